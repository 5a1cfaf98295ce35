/*
 * Extension helpers that shorten common Android view chores: loading images through the shared
 * Picasso singleton, telling a RecyclerView adapter about a reload, writing relative post dates,
 * swapping password masking without losing the cursor, editing compound drawables, insets and
 * margins, and small animations. Each helper acts only on its receiver and keeps no state of its
 * own. Some of the image loaders cancel any pending Picasso request for the same view first, so an
 * older request cannot land on a reused view later. The resource-id overload of
 * updateCompoundDrawables turns ids into drawables and passes them to the Drawable overload.
 */
package hu.peltafen.onkormanyzatom.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EdgeEffect
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.ViewDataBinding
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.view.custom.PlaceholderImageView

import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * newSize defaults to the current itemCount, so call this after the data is replaced. The
 * overlapping range is reported as changed and the rest as inserted or removed. Example: oldSize
 * 5, newSize 3 marks 0..2 changed and removes 2 items from position 3. Example: oldSize 2, newSize
 * 6 marks 2 changed and inserts 4 at position 2.
 */
fun RecyclerView.Adapter<*>.notifyReload(oldSize: Int, newSize: Int = itemCount) {
    val changedSize = minOf(oldSize, newSize)
    if (changedSize > 0) {
        notifyItemRangeChanged(0, changedSize)
    }
    if (newSize > changedSize) {
        notifyItemRangeInserted(changedSize, newSize - changedSize)
    }
    if (oldSize > changedSize) {
        notifyItemRangeRemoved(changedSize, oldSize - changedSize)
    }
}

/**
 * A null file returns without touching the view or cancelling an earlier request. The request
 * lambda runs on the RequestCreator before into(), so options such as placeholders are applied to
 * this load.
 */
fun ImageView.load(file: File?, request: (RequestCreator.() -> Unit)? = null) {
    if(file != null){
        Picasso
            .get()
            .load(file)
            .apply {
                request?.let { it() }
            }
            .into(this)
    }
}

fun ImageView.load(uri: Uri?, request: (RequestCreator.() -> Unit)? = null) {
    if(uri != null){
        Picasso
            .get()
            .load(uri)
            .apply {
                request?.let { it() }
            }
            .into(this)
    }
}

fun ImageView.load(url: String?, request: (RequestCreator.() -> Unit)? = null) {
    // The cancel comes before the empty check, so a null or empty url still stops a pending load,
    // but the current image stays.
    Picasso.get().cancelRequest(this)
    if (url.isNullOrEmpty()) return
    Picasso
        .get()
        .load(url)
        .apply {
            request?.let { it() }
        }
        .into(this)
}

fun ImageView.load(@DrawableRes res: Int?, request: (RequestCreator.() -> Unit)? = null) {
    Picasso.get().cancelRequest(this)
    if(res != null){
        Picasso
            .get()
            .load(res)
            .apply {
                request?.let { it() }
            }
            .into(this)
    } else {
        // A null resource clears the image instead of keeping the old one.
        this.setImageDrawable(null)
    }
}

fun PlaceholderImageView.load(url: String?, request: (RequestCreator.() -> Unit)? = null) {
    // The Target cast makes Picasso cancel and deliver through the view's Target callbacks rather
    // than treating it as a plain ImageView.
    Picasso.get().cancelRequest(this as Target)
    if (url.isNullOrEmpty()) return
    Picasso
        .get()
        .load(url)
        .apply {
            request?.let { it() }
        }.into(this as Target)
}

fun PlaceholderImageView.load(uri: Uri?, request: (RequestCreator.() -> Unit)? = null) {
    Picasso.get().cancelRequest(this as Target)
    if (uri != null) {
        Picasso
            .get()
            .load(uri)
            .apply {
                request?.let { it() }
            }.into(this as Target)
    }
}


fun YouTubePlayerView.getYouTubePlayerWhenReady(callback: (YouTubePlayer) -> Unit) {
    // Adapts the Kotlin lambda to the library's single-method callback interface.
    getYouTubePlayerWhenReady(object : YouTubePlayerCallback {
        override fun onYouTubePlayer(youTubePlayer: YouTubePlayer) {
            callback(youTubePlayer)
        }
    })
}
fun WebView.loadHtml(html: String?) {
    if (html != null) {
        // The base and history URLs are null, so relative links in the markup have no base to
        // resolve against.
        this.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }
}

/**
 * A null date leaves the text unchanged. A different year or more than 7 days back gives "year.
 * month-name day." in the default locale. On the same day, the same clock hour shows the
 * under-an-hour string, and otherwise the difference in clock hours, e.g. posted at 9, now 14
 * gives 5. Because only hours are compared, 9:59 against 10:01 also gives 1. The previous day
 * shows "yesterday", and any other case shows the day difference, which is 2 to 7.
 */
fun TextView.setFlexibleDateText(date: Date?) {
    if (date != null) {
        val postCal = Calendar.getInstance().apply { time = date }
        val nowCal = Calendar.getInstance()
        if (postCal.get(Calendar.YEAR) != nowCal.get(Calendar.YEAR)
                || (nowCal.get(Calendar.DAY_OF_YEAR) - postCal.get(Calendar.DAY_OF_YEAR)) > 7) {
            text = "${postCal.get(Calendar.YEAR)}. " +
                    "${postCal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())} "  +
                    "${postCal.get(Calendar.DATE)}."
        } else if (nowCal.get(Calendar.DAY_OF_YEAR) == postCal.get(Calendar.DAY_OF_YEAR)) {
            if (nowCal.get(Calendar.HOUR_OF_DAY) == postCal.get(Calendar.HOUR_OF_DAY)) {
                setText(R.string.time_less_than_1_hour)
            } else {
                setText(
                    context.getString(
                        R.string.time_d_hour,
                        nowCal.get(Calendar.HOUR_OF_DAY) - postCal.get(Calendar.HOUR_OF_DAY)
                    )
                )
            }
        } else if (nowCal.get(Calendar.DAY_OF_YEAR) - 1 == postCal.get(Calendar.DAY_OF_YEAR)) {
            setText(R.string.time_yesterday)
        } else {
            setText(
                context.getString(
                    R.string.time_d_day,
                    nowCal.get(Calendar.DAY_OF_YEAR) - postCal.get(Calendar.DAY_OF_YEAR)
                )
            )
        }
    }
}

/**
 * Each callback is optional and is skipped when null. The SeekBar is passed as the lambda's
 * receiver.
 */
fun SeekBar.setOnSeekBarChangeListener(
    onStartTrackingTouch: (SeekBar?.() -> Unit)? = null,
    onStopTrackingTouch: (SeekBar?.() -> Unit)? = null,
    onProgressChanged: (SeekBar?.(progress: Int, fromUser: Boolean) -> Unit)? = null
) {
    setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            onProgressChanged?.invoke(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            onStartTrackingTouch?.invoke(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onStopTrackingTouch?.invoke(seekBar)
        }

    })
}

fun View.addRipple() = with (TypedValue()) {
    // resolveRefs is true, so resourceId holds the theme's ripple drawable rather than an
    // attribute reference.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, this, true)
    setBackgroundResource(resourceId)
}

var EditText.adaptingTransformationMethod: TransformationMethod?
    get() = transformationMethod
    set(name) {
        // Changing the transformation method can move the cursor, so the selection is read first
        // and restored afterwards. A value of -1 means there was none to restore.
        val start: Int = selectionStart
        val end: Int = selectionEnd
        transformationMethod = name
        if (start != -1) {
            if (end != -1) {
                setSelection(start, end)
            } else {
                setSelection(start)
            }
        }
    }

fun EditText.swapPasswordTransformationMethod() {
    // Toggles between masked and plain text. null removes the masking.
    adaptingTransformationMethod =
        if (transformationMethod is PasswordTransformationMethod) {
            null
        } else {
            PasswordTransformationMethod()
        }
}

fun ImageView.setWeatherSource(source: String?) {
    // The drawable name is built from source, so a null source looks up "ic_weather_null".
    // getIdentifier returns 0 when no drawable matches, and then the fixed fallback icon is used.
    val resId = context.resources.getIdentifier("ic_weather_$source", "drawable", context.packageName)
    setImageResource(if(resId == 0) R.drawable.ic_weather_02d else resId)
}

fun RecyclerView.applyFasterImageLoading(cacheSize: Int = 5) {
    // Declares that item changes never resize the RecyclerView, and keeps cacheSize off-screen
    // holders ready for reuse.
    setHasFixedSize(true)
    setItemViewCacheSize(cacheSize)
}

inline fun <reified T : RecyclerView.ViewHolder> RecyclerView.forEachVisibleHolder(
    action: (T) -> Unit
) {
    // Only attached children are visited. The cast is unchecked per child, so every visible holder
    // must be a T, or a ClassCastException is thrown.
    for (i in 0 until childCount) {
        action(getChildViewHolder(getChildAt(i)) as T)
    }
}

fun RecyclerView.setEdgeEffectFactory(producer: (RecyclerView, Int) -> EdgeEffect) {
    // Wraps the lambda as a factory. direction is one of RecyclerView's edge direction constants.
    edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
        override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
            return producer(view, direction)
        }
    }
}

/**
 * Hides the view, then detaches it when its parent is a ViewGroup.
 */
fun View.remove() {
    visibility = View.GONE
    (parent as? ViewGroup)?.removeView(this)
}

fun View.isClickInView(ev: MotionEvent): Boolean {
    val viewRect = Rect()
    // The event's x and y are truncated to ints and tested against the view's visible rectangle in
    // global coordinates.
    this.getGlobalVisibleRect(viewRect)
    return viewRect.contains(ev.x.toInt(), ev.y.toInt())
}

fun View.setElevationDepending(px: Float) {
    // Elevation is left untouched when the premium flag reads false. A CardView gets cardElevation
    // so its own shadow drawing is used.
    if (DashboardPreferences.getIsPremiumEnabled(context) == false) return
    if (this is CardView) cardElevation = px
    else ViewCompat.setElevation(this, px)
}

val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun RecyclerView.ViewHolder.getString(@StringRes resId: Int): String = context.getString(resId)

/** Wrapper for [Context.getString] with formatArgs */
fun RecyclerView.ViewHolder.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    context.getString(resId, *formatArgs)

fun TextView.updateCompoundDrawables(
    @DrawableRes left: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes right: Int = 0,
    @DrawableRes bottom: Int = 0
) {
    // An id of 0 becomes null, which the Drawable overload treats as "keep the current drawable".
    fun Int.drawableOrNull() = if(this == 0) null else ContextCompat.getDrawable(context, this)
    updateCompoundDrawables(left.drawableOrNull(), top.drawableOrNull(), right.drawableOrNull(), bottom.drawableOrNull())
}

fun TextView.updateCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null
) {
    // compoundDrawables is ordered left, top, right, bottom. A null argument keeps the existing
    // drawable on that side, so this cannot clear a side.
    val drawables = compoundDrawables
    setCompoundDrawablesWithIntrinsicBounds(
        left ?: drawables[0],
        top ?: drawables[1],
        right ?: drawables[2],
        bottom ?: drawables[3],
    )
}

/**
 * Returns system bars insets. Shortcut for [WindowInsetsCompat.getInsets].
 */
val WindowInsetsCompat.systemBars: Insets
    /**
     * Reads insets for the combined system-bars type mask. The lint check on the type constant is
     * suppressed.
     */
    @SuppressLint("WrongConstant")
    get() = WindowInsetsCompat.Type.systemBars().let { getInsets(it) }
val WindowInsetsCompat.systemTop get() = systemBars.top
val WindowInsetsCompat.systemBottom get() = systemBars.bottom

val View.inflater: LayoutInflater get() = LayoutInflater.from(context)

fun TextView.setTextColorResource(@ColorRes res: Int) =
    setTextColor(ContextCompat.getColor(context, res))

fun TextView.setCompoundDrawableTint(@ColorInt tint: Int) {
    // Applies one colour to every drawable state.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tint))
}

fun TextView.setCompoundDrawableTintResource(@ColorRes id: Int) {
    setCompoundDrawableTint(ContextCompat.getColor(context, id))
}

fun View.shake() {
    // The view starts 15 pixels to the left and springs back to 0. The damping ratio below 1 lets
    // it overshoot and oscillate before settling, which gives the shake.
    translationX = -15F
    SpringAnimation(this, SpringAnimation.TRANSLATION_X, 0F).apply {
        spring = SpringForce(0F).apply {
            stiffness = 1500F
            dampingRatio = 0.2F
        }
    }.start()
}

fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // Nothing happens unless the layout params are MarginLayoutParams. Reassigning the params
        // makes the new margins take effect through a layout request.
        block.invoke(it)
        layoutParams = it
    }
}

/**
 * id is a data-binding variable id. setVariable returns false when the binding has no such
 * variable.
 */
fun ViewDataBinding.set(id: Int, value: Any?) = setVariable(id, value)
