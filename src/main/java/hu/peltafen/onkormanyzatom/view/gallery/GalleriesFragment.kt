/*
 * Hosts the gallery list and wires GalleriesAdapter and a paging scroll listener to the
 * RecyclerView, fed by the activity-scoped GalleriesViewModel. Scrolling near the end or pulling
 * to refresh marks the listener as loading and asks the view model for data. Each new list from
 * galleries clears that flag and the refresh spinner. Tapping an image opens GalleryDetailActivity
 * with the whole current list and the tapped position.
 */
package hu.peltafen.onkormanyzatom.view.gallery

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.model.Unsplash.Image
import hu.peltafen.onkormanyzatom.databinding.FragmentGalleriesBinding
import hu.peltafen.onkormanyzatom.util.OnItemPositionClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.gallery_detail.GalleryDetailActivity

/**
 * Fragment class of the galleries screen.
 */
class GalleriesFragment : BaseFragment<FragmentGalleriesBinding>(), OnItemPositionClickListener<Image> {

    companion object {
        const val TAG: String = "GalleriesFragment"
        fun newInstance() = GalleriesFragment()
    }

    override fun getLayoutResId() = R.layout.fragment_galleries

    private val adapter by lazy {
        GalleriesAdapter(this)
    }

    /**
     * Scoped to the activity, so loaded pages survive recreation of this fragment.
     */
    private val viewModel by activityViewModels<GalleriesViewModel>()

    override fun onWindowInsetChanged(insets: WindowInsetsCompat) {
        super.onWindowInsetChanged(insets)
        binding.swipeRefresh.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bottom system-bar inset becomes the refresh layout's bottom margin, so the last
            // items stay clear of the navigation bar.
            bottomMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.adapter = adapter
        binding.itemSpace = SpaceItemDecoration()
        setupViews()
        observeData()
    }

    private val pagingListener by lazy {
        PagingScrollListener(5) {
            onNextPage()
        }
    }

    private fun setupViews() {
        binding.recyclerView.setItemViewCacheSize(10)
        binding.recyclerView.addOnScrollListener(pagingListener)
        binding.swipeRefresh.setOnRefreshListener {
            pagingListener.reset()
            // Loading is set before the reset so the scroll listener requests no page while the
            // first page reloads.
            pagingListener.loading = true
            viewModel.reset()
        }
    }

    private fun observeData() {
        viewModel.galleries.observe(viewLifecycleOwner, { list ->
            adapter.submitList(list)
            // Every emission ends the loading state, including the unchanged list posted after a
            // failed fetch.
            pagingListener.loading = false
            binding.swipeRefresh.isRefreshing = false
        })
    }

    private fun onNextPage() {
        if (!viewModel.hasMoreItems) {
            pagingListener.noMoreItems()
        } else {
            pagingListener.loading = true
            binding.swipeRefresh.isRefreshing = true
            viewModel.fetchGalleries()
        }
    }

    override fun onItemClick(position: Int, item: Image) {
        startActivity(
                Intent(requireContext(), GalleryDetailActivity::class.java)
                        .putExtra("images", ArrayList(viewModel.galleries.value ?: listOf()))
                        .putExtra("selected_position", position)
        )
    }
}
