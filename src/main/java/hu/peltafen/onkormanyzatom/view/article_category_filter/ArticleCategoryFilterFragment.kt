/*
 * Hosts the category list as a swipe-refreshable screen backed by the activity-scoped
 * ArticlesViewModel, so the selection and categories are shared with other users of that view
 * model. onViewCreated hands the adapter and spacing to the binding, then wires refresh and
 * observation. Each categories result is shown with the ALL entry first, and picking a category
 * stores it in the view model and leaves the screen.
 */
package hu.peltafen.onkormanyzatom.view.article_category_filter

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Article
import hu.peltafen.onkormanyzatom.databinding.FragmentArticleCategoryFilterBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.view.articles.ArticlesViewModel
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import java.io.IOException

class ArticleCategoryFilterFragment : BaseFragment<FragmentArticleCategoryFilterBinding>(), OnItemClickListener<Article.Category> {

    private val viewModel: ArticlesViewModel by activityViewModels()

    /**
     * Built on first use in onViewCreated, so the view model's selected category must already hold
     * a value by then, or the !! throws.
     */
    private val adapter: ArticleCategoryAdapter by lazy {
        ArticleCategoryAdapter(viewModel.selectedCategoryLiveData.value!!.id, this)
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)

        binding.root.apply {
            // Only the bottom padding changes, to the inset reported by systemBottom, and the
            // other sides keep their current padding.
            setPadding(paddingLeft, paddingTop, paddingRight, insets.systemBottom)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            adapter = this@ArticleCategoryFilterFragment.adapter
            itemDecoration = SpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.dp32))
        }

        setupViews()
        observeData()
    }

    private fun setupViews() {
        binding.swipeRefresh.apply {
            setOnRefreshListener { viewModel.fetchCategories() }
        }
    }

    private fun observeData() {
        viewModel.categories.observe(viewLifecycleOwner, Observer { result ->
            binding.swipeRefresh.isRefreshing = false

            // ALL is always placed first so it lands at position 0, which the adapter draws with
            // its plain layout; a null result adds nothing after it.
            val newList = mutableListOf<Article.Category>()
            newList.add(Article.Category.ALL)
            newList.addAll(result.result.orEmpty())
            adapter.submitList(newList)

            // The list is submitted even when the result carries an error, and only an IOException
            // shows the no-connection toast.
            if (result.error is IOException) {
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG).show()
            }
        })
    }

    override fun onItemClick(item: Article.Category) {
        // Runs after the adapter row's click; the selection goes to the shared view model before
        // the screen is left.
        viewModel.setSelectedCategory(item)
        onBackPressed()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_article_category_filter
    }

    companion object {
        fun newInstance() =
            ArticleCategoryFilterFragment()

        const val TAG = "ArticleCategoryFilterFragment"
    }
}
