/*
 * Shows a paged list of publications in a RecyclerView, fetching further pages as the user scrolls
 * and restarting from scratch on swipe-to-refresh. The view model is scoped to the activity, so
 * its loaded results outlive this fragment's view. Each emission of the publications LiveData ends
 * the loading state, submits the list, toggles the empty text and, on an IOException, stops paging
 * and shows a toast. Tapping an item opens its PDF, or shows a dialog when it has none.
 */
package hu.peltafen.onkormanyzatom.view.publications

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Publication
import hu.peltafen.onkormanyzatom.databinding.FragmentPublicationsBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.util.systemBottom
import hu.peltafen.onkormanyzatom.util.publicationsDirectory
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.dialog.showMessageDialog
import hu.peltafen.onkormanyzatom.view.pdf.PdfFragment
import hu.peltafen.onkormanyzatom.view.view_model.PublicationsViewModelFactory
import java.io.IOException

/**
 *  [Fragment] responsible for getting the paged result of publications and for displaying them in a RecyclerView.
 */
class PublicationsFragment : BaseFragment<FragmentPublicationsBinding>(), OnItemClickListener<Publication> {

    val adapter: PublicationsAdapter by lazy { PublicationsAdapter(this) }
    val itemDecoration: SpaceItemDecoration by lazy { SpaceItemDecoration() }
    /**
     * activityViewModels shares one instance with other fragments of the same activity, and the
     * factory is used only when that instance is first created.
     */
    private val viewModel: PublicationsViewModel by activityViewModels {
        PublicationsViewModelFactory(publicationsDirectory(requireContext()))
    }
    private val pagingListener: PagingScrollListener by lazy {
        PagingScrollListener(5, ::onNextPage)
    }

    override fun getLayoutResId() = R.layout.fragment_publications

    /**
     * Connects the RecyclerView to its adapter and sets proper listeners.
     * Also settup up observers for listening to data and for showing errors to user.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let {
            it.adapter = adapter
            it.itemDecoration = itemDecoration
        }
        setupViews()
        observeData()
    }

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.root.apply {
            // Only the bottom padding changes, set to the system bottom inset; the existing left,
            // top and right padding are kept.
            setPadding(paddingLeft, paddingTop, paddingRight, insets.systemBottom)
        }
    }

    /**
     * Settup listeners for swipe for refresh and RecyclerView's onScrollListener.
     */
    private fun setupViews() {
        binding.recyclerView.applyFasterImageLoading()
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            // Both the scroll listener and the view model are reset, so paging starts again from
            // the first page.
            pagingListener.reset()
            viewModel.reset()
        }
    }

    /**
     * Observe publication [LiveData]-s and proper actions depending the state of the result.
     */
    private fun observeData() {
        viewModel.publications.observe(viewLifecycleOwner) {
            // Clears the loading flag that onNextPage sets before a fetch, so the listener can ask
            // for the next page again.
            pagingListener.loading = false
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it.result)
            binding.emptyText.visibility = if (it.result.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (it.error is IOException) {
                // A connection error stops paging until a swipe-to-refresh resets the listener.
                pagingListener.noMoreItems()
                Toast.makeText(requireContext(), R.string.error_no_connection, Toast.LENGTH_LONG)
                    .show()
            }
        }
    }

    private fun onNextPage() {
        // When the view model reports no further pages, the listener is told to stop instead of
        // starting a fetch.
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            pagingListener.loading = true
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchPublications()
        }
    }

    override fun onItemClick(item: Publication) {
        // The detail stat is sent only when a PDF is actually opened.
        if (item.pdf != null) {
            replaceFragment(PdfFragment.newInstance(item), "PdfFragment")
            viewModel.sendDetailStat(item.id)
        } else {
            showMessageDialog(requireContext(), message = R.string.publications_empty_pdf)
        }
    }

    companion object {
        const val TAG: String = "PublicationsFragment"

        fun newInstance(): PublicationsFragment {
            return PublicationsFragment()
        }
    }
}
