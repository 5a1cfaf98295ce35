/*
 * Shows a paged list of YouTube videos for the channel or playlist id stored in
 * MunicipalityDBHelper, and opens a tapped video full screen. The scroll listener calls onNext to
 * ask the view model for the next page. Swipe-to-refresh resets both the listener and the view
 * model. Every emission of the view model's list then clears the loading flag and the refresh
 * spinner and hands the list to the adapter. The view model is scoped to the activity, so the list
 * it has already loaded outlives this fragment's view.
 */
package hu.peltafen.onkormanyzatom.view.youtube

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import hu.peltafen.onkormanyzatom.R
import hu.peltafen.onkormanyzatom.data.database.MunicipalityDBHelper
import hu.peltafen.onkormanyzatom.data.model.youtube.SnippetWithId
import hu.peltafen.onkormanyzatom.data.model.youtube.YoutubeVideoState
import hu.peltafen.onkormanyzatom.databinding.FragmentYoutubeBinding
import hu.peltafen.onkormanyzatom.util.OnItemClickListener
import hu.peltafen.onkormanyzatom.util.PagingScrollListener
import hu.peltafen.onkormanyzatom.util.applyFasterImageLoading
import hu.peltafen.onkormanyzatom.view.base.BaseFragment
import hu.peltafen.onkormanyzatom.view.custom.SpaceItemDecoration
import hu.peltafen.onkormanyzatom.view.youtube_fullscreen.YoutubeFullscreenActivity

class YoutubeFragment : BaseFragment<FragmentYoutubeBinding>(), OnItemClickListener<SnippetWithId> {

    /**
     * Read lazily, so only when the view model factory first runs. It throws NullPointerException
     * if the helper still holds null then.
     */
    val isChannel by lazy { MunicipalityDBHelper.youtubeIsChannel!! }
    val youtubeId by lazy { MunicipalityDBHelper.youtubeId!! }

    /**
     * The factory runs only if the activity has no YoutubeViewModel yet, so the id and flags from
     * the first creation stay in effect.
     */
    private val viewModel by activityViewModels<YoutubeViewModel> { YoutubeViewModelFactory(isChannel, youtubeId, getString(R.string.google_credential_key)) }

    private val adapter by lazy { YoutubeAdapter(this) }

    override fun getLayoutResId() = R.layout.fragment_youtube

    private val scrollListener by lazy {
        PagingScrollListener(
            onLoadMore = this::onNext
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.applyFasterImageLoading(cacheSize = 10)

        binding.adapter = adapter
        binding.itemDecoration = SpaceItemDecoration()
        binding.recyclerView.addOnScrollListener(scrollListener)

        // loading is set after reset() so the scroll listener requests no extra page while the
        // fresh first page is fetched.
        binding.swipeRefresh.setOnRefreshListener {
            scrollListener.reset()
            scrollListener.loading = true
            viewModel.reset()
        }

        observeData()
    }

    private fun observeData() {
        // A failed fetch still emits, through an empty append, so the spinner and loading flag are
        // cleared on errors too.
        viewModel.videos.observe(viewLifecycleOwner) {
            scrollListener.loading = false
            binding.swipeRefresh.isRefreshing = false
            adapter.submitList(it)
            // A null or empty list shows the empty text.
            binding.emptyText.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The listener is told there are no more items once the view model reports none, instead of
     * starting a fetch.
     */
    private fun onNext() {
        if (!viewModel.hasMoreItems) {
            scrollListener.noMoreItems()
            return
        }
        scrollListener.loading = true
        binding.swipeRefresh.isRefreshing = true
        viewModel.fetchVideos()
    }

    override fun onItemClick(item: SnippetWithId) {
        startActivity(
            Intent(requireContext(), YoutubeFullscreenActivity::class.java)
                .putExtra("video_state", YoutubeVideoState(item.videoId!!))
        )
    }

    companion object {
        const val TAG = "YoutubeFragment"

        fun newInstance() = YoutubeFragment()
    }
}
