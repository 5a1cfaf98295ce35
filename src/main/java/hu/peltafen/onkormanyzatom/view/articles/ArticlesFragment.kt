/*
 * Shows a paged, category-filtered list of articles and opens a detail screen for a tapped or
 * preloaded article. The scroll listener calls onNextPage, which asks the activity-scoped view
 * model for more articles. The articles observer then clears the loading and refresh flags,
 * submits the list, and shows the empty text or a connection toast. A category change sets
 * scrollToStart, so the next submitted list jumps to the top. Pull-to-refresh resets both the
 * pager and the view model.
 */
package hu.peltafen.onkormanyzatom.view.articles

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticlesBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.article_category_filter.ArticleCategoryFilterFragment
import hu.peltafen.onkormanyzatom.view.article_category_filter.drawCategoryDrawable
import hu.peltafen.onkormanyzatom.view.article_detail.ArticleDetailActivity
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.base.ToolbarExtraProvider
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import java.io.IOException

class ArticlesFragment : BaseFragment<FragmentArticlesBinding>(), OnItemClickListener<Article>, ToolbarExtraProvider {

    companion object {
        const val TAG = "ArticlesFragment"
        private const val ARTICLE_ID = "article_id"

        fun newInstance() = ArticlesFragment()

        /**
         * Once its view is created, a fragment built this way loads and opens the article with
         * this id a single time.
         */
        fun newInstance(id: Long) = ArticlesFragment().apply {
            arguments = bundleOf(ARTICLE_ID to id)
        }
    }

    /**
     * Scoped to the hosting activity, so the selected category and loaded pages outlive this
     * fragment's view.
     */
    private val viewModel: ArticlesViewModel by activityViewModels()
    private val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration(1) }
    private val adapter: ArticlesAdapter by lazy { ArticlesAdapter(this) }
    private val pagingListener: PagingScrollListener by lazy { PagingScrollListener(5) { onNextPage() } }
    /**
     * Set on a category change and cleared in the submitList commit callback, so the scroll
     * happens only after the new list is applied.
     */
    private var scrollToStart = false

    override fun getLayoutResId() = R.layout.fragment_articles

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        // Padding by the bottom system-bar inset keeps the last items clear of the navigation bar.
        binding.root.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity-scoped view model would otherwise keep the previous category, so each new
        // fragment starts from ALL.
        viewModel.setSelectedCategory(Article.Category.ALL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemDecoration = itemDecoration
        setupViews()
        observeData()
        if (arguments?.containsKey(ARTICLE_ID) == true) {
            getDetailById(requireArguments().getLong(ARTICLE_ID))
            // Removing the key stops the detail from reopening when the view is recreated, for
            // example on return from the back stack.
            requireArguments().remove(ARTICLE_ID)
        }
    }

    private fun setupViews() {
        binding.recyclerView.applyFasterImageLoading()
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Both the pager and the view model restart; the view model's reset fetches the first
            // page again.
            pagingListener.reset()
            viewModel.reset()
        }
    }

    private fun observeData() {
        // Every emission, including the one caused by onCreate, shows the spinner until the
        // matching article list arrives.
        viewModel.selectedCategoryLiveData.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = true
            scrollToStart = true
        }
        viewModel.articles.observe(viewLifecycleOwner) { articles ->
            pagingListener.loading = false
            binding.swipeRefresh.isRefreshing = false
            // The commit callback runs after the diff is applied, so position 0 refers to the new
            // list.
            adapter.submitList(articles.result) {
                if (scrollToStart) {
                    binding.recyclerView.scrollToPosition(0)
                    scrollToStart = false
                }
            }
            // The empty text is shown for both a null and an empty result.
            binding.emptyText.isGone = !articles.result.isNullOrEmpty()
            // Only an IOException stops paging, until a refresh resets the listener, so scrolling
            // does not repeat a failing fetch.
            if (articles.error is IOException) {
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun onNextPage() {
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            pagingListener.loading = true
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchArticles()
        }
    }

    override fun onItemClick(item: Article) {
        // The context check skips navigation if the fragment is already detached, so
        // requireContext inside cannot throw.
        context?.let {
            startActivity(Intent(requireContext(), ArticleDetailActivity::class.java)
                    .putExtra(ArticleDetailActivity.ARTICLE, item as Parcelable))
        }
    }

    fun getDetailById(id: Long) {
        binding.swipeRefresh.isRefreshing = true
        viewModel.getArticleById(id) { response ->
            binding.swipeRefresh.isRefreshing = false
            // A transport failure shows the no-connection dialog.
            response.onFailure {
                showMessageDialog(requireContext(), message = R.string.error_no_connection)
            }
            response.onSuccess {
                // Success requires both a successful HTTP status and a non-null result; anything
                // else shows the detail-loading error.
                if (it.isSuccessful && it.body()?.result != null) {
                    onItemClick(it.body()!!.result!!)
                } else {
                    showMessageDialog(requireContext(), message = R.string.articles_error_loading_detail)
                }
            }
        }
    }

    // ToolbarExtraProvider
    override val extraIcon: Drawable? get() {
        // The !! relies on onCreate having set a category before the toolbar asks for the icon.
        return viewModel.selectedCategoryLiveData.value!!.drawCategoryDrawable(requireContext())
    }

    override fun onExtraClick() {
        replaceFragment(ArticleCategoryFilterFragment.newInstance(), "ArticleCategoryFilterFragment")
    }
}
