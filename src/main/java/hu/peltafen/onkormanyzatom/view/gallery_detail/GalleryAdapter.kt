/*
 * Shows each image of a list as a full-size, zoomable page that loads the image's full URL with a
 * placeholder, and reports taps on any page to the supplied listener. One gesture detector is
 * built per adapter and shared by every page. Each PhotoView's touch listener passes events both
 * to that detector and to the view's own zoom handling, so tap detection and pinch-zoom work side
 * by side. List updates are diffed by comparing images with ==.
 */
package hu.peltafen.onkormanyzatom.view.gallery_detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Unsplash
import hu.peltafen.onkormanyzatom.util.load

class GalleryAdapter(
    context: Context,
    listener: OnImageInteractListener
) : ListAdapter<Unsplash.Image, GalleryAdapter.ImageViewHolder>(ImageItemCallback()) {
    /**
     * One object acts as both the gesture listener and the double-tap listener, so both kinds of
     * tap reach a single listener.
     */
    private val gestureListener = GestureListener(listener)
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
        .apply { setOnDoubleTapListener(gestureListener) }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The touch listener goes on each PhotoView and hands every event on to its own zoom
        // handling as well.
        return ImageViewHolder(
            PhotoView(parent.context).apply {
                // Each page fills the pager, and FIT_CENTER shows the whole image scaled to fit
                // before any zoom is applied.
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
                background = null
            }.also { view ->
                view.setOnTouchListener { v, event ->
                    gestureDetector.onTouchEvent(event)
                    // The detector's return value is ignored. Only the zoom handler decides
                    // whether the event is consumed, so tap detection never blocks zooming or
                    // panning.
                    view.attacher.onTouch(v, event)
                }
            }
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position).urls.full)
    }

    interface OnImageInteractListener {
        fun onImageTapped()
        fun onImageDoubleTapped()
    }

    private class GestureListener(val listener: OnImageInteractListener) : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning false leaves the event unclaimed, but the touch listener above never reads
         * this result.
         */
        override fun onDoubleTap(e: MotionEvent?): Boolean {
            listener.onImageDoubleTapped()
            return false
        }

        /**
         * The detector calls this only once it is sure no second tap follows, so a double tap does
         * not also toggle the UI through a single tap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            listener.onImageTapped()
            return false
        }
    }

    /**
     * Two images count as the same item only when == holds for them, so any difference makes the
     * diff treat them as separate items rather than rebinding in place.
     */
    private class ImageItemCallback : DiffUtil.ItemCallback<Unsplash.Image>() {
        override fun areItemsTheSame(oldItem: Unsplash.Image, newItem: Unsplash.Image): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: Unsplash.Image, newItem: Unsplash.Image): Boolean =
            oldItem == newItem && oldItem.id == newItem.id && oldItem.width == newItem.width && oldItem.height == newItem.height && oldItem.color == newItem.color && oldItem.description == newItem.description && oldItem.urls == newItem.urls
    }

    class ImageViewHolder(
        val photoView: PhotoView
    ) : RecyclerView.ViewHolder(photoView) {
        /**
         * Each bind loads into a recycled view, and the placeholder shows until the full image
         * arrives.
         */
        fun bind(url: String) {
            photoView.load(url) {
                placeholder(R.drawable.ic_placeholder)
            }
        }
    }
}
