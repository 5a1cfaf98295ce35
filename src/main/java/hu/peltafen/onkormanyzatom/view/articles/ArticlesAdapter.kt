/*
 * Shows articles in a list whose rows alternate between two data-binding layouts, and on tap may
 * slide a row's image aside before passing the article to the listener. getItemViewType picks the
 * layout by position parity and returns its resource id. onCreateViewHolder inflates that id
 * directly, and onBindViewHolder passes it into bind so the holder knows which way to slide.
 * ArticleDiffUtil compares submitted lists field by field to decide which rows rebind.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.data.preferences.DashboardPreferences
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.context

class ArticlesAdapter(
    val listener: OnItemClickListener<Article>
) : ListAdapter<Article, ArticlesAdapter.ArticleViewHolder>(ArticleDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The view type is itself a layout resource id, so both accepted branches inflate it as
        // is, and any other value throws.
        val binding = when (viewType) {
            R.layout.list_item_article_odd ->
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType, parent, false
                )
            R.layout.list_item_article_even ->
                DataBindingUtil.inflate<ViewDataBinding>(
                    layoutInflater,
                    viewType, parent, false
                )
            else -> throw IllegalArgumentException("not defined holder type")
        }

        return ArticleViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, getItemViewType(position))
    }

    /**
     * Position 0 gives the odd layout and position 1 the even one, so the first row uses the odd
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            R.layout.list_item_article_odd
        } else {
            R.layout.list_item_article_even
        }
    }

    class ArticleViewHolder(
        val binding: ViewDataBinding,
        val listener: OnItemClickListener<Article>
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(article: Article, viewType: Int) {
            binding.setVariable(4, article)
            // Comparing with true means any other preference result, including null, turns
            // animation off. The article also needs a thumbnail or a headline image.
            val canAnimate: Boolean =
                DashboardPreferences.getIsPremiumEnabled(context) == true
                        && (!article.thumbnail.isNullOrEmpty() || !article.headlineImage.isNullOrEmpty())

            itemView.setOnClickListener { view ->
                if (canAnimate) {

                    val cont: View = itemView.findViewById(R.id.image_container)

                    // On an odd row 1080 wide with a 360-wide image container, the container
                    // slides to x 720, its right edge. On an even row it slides to x 0.
                    val endPos: Float =
                        if (viewType == R.layout.list_item_article_odd)
                            (view.width - cont.width).toFloat()
                        else
                            0f

                    // The listener is called only after the first slide ends. 300 ms later the
                    // container slides back, to 0 on odd rows and to the right edge on even rows,
                    // while the shadow fades back in.
                    slide(endPos, true) {
                        listener.onItemClick(article)
                        Handler().postDelayed(
                            {
                                val newEndPos =
                                    if (viewType == R.layout.list_item_article_odd)
                                        0f
                                    else
                                        (view.width - cont.width).toFloat()

                                slide(newEndPos, false)
                            },
                            300
                        )
                    }

                } else {
                    listener.onItemClick(article)
                }
            }
        }

        /**
         * Animates the image container's x from its current position to x over 300 ms and runs
         * after when the animation ends. With fadeIn the shadow's alpha falls from 1 to 0;
         * otherwise it rises from 0 to 1.
         */
        private fun slide(x: Float, fadeIn: Boolean, after: (() -> Unit)? = null) {
            val cont: View = itemView.findViewById(R.id.image_container)
            val overlay: View = itemView.findViewById(R.id.shadow)

            ValueAnimator.ofFloat(cont.x, x).apply {
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        after?.invoke()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                addUpdateListener {
                    cont.x = it.animatedValue as Float
                }
                addUpdateListener {
                    overlay.alpha = if (fadeIn) 1f - it.animatedFraction else it.animatedFraction
                }
            }.start()
        }
    }

    /**
     * Items count as the same only when they are equal as whole objects. Matching contents also
     * need every listed field, the images and the category to agree.
     */
    class ArticleDiffUtil : DiffUtil.ItemCallback<Article>() {
        override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean {
            return oldItem == newItem &&
                    oldItem.title == newItem.title &&
                    oldItem.lead == newItem.lead &&
                    oldItem.headlineImage == newItem.headlineImage &&
                    oldItem.thumbnail == newItem.thumbnail &&
                    oldItem.article == newItem.article &&
                    oldItem.created == newItem.created &&
                    oldItem.type == newItem.type &&
                    oldItem.youtubeLink == newItem.youtubeLink &&
                    oldItem.link == newItem.link &&
                    areImagesTheSame(oldItem, newItem) &&
                    areCategoriesTheSame(oldItem.category, newItem.category)
        }

        /**
         * A null list and an empty list count as equal. Otherwise both lists must have the same
         * size and the same URLs in the same order.
         */
        private fun areImagesTheSame(oldItem: Article, newItem: Article): Boolean {
            if (oldItem.images.isNullOrEmpty() != newItem.images.isNullOrEmpty()) return false
            if (oldItem.images.isNullOrEmpty() && newItem.images.isNullOrEmpty()) return true

            // Both lists are non-null here, because the two checks above return whenever either
            // list is null or empty.
            val oldImages: List<String> = oldItem.images!!
            val newImages: List<String> = newItem.images!!

            if (oldImages.size != newImages.size) return false

            return oldImages.indices.all { oldImages[it] == newImages[it] }
        }

        /**
         * Categories match only when they are equal and their id, name and both colors agree.
         */
        private fun areCategoriesTheSame(
            oldItem: Article.Category,
            newItem: Article.Category
        ): Boolean {
            return oldItem == newItem &&
                    oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.backgroundColor == newItem.backgroundColor &&
                    oldItem.textColor == newItem.textColor
        }
    }
}
