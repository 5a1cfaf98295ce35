/*
 * RecyclerView scroll listener that asks for more items when the last visible row nears the end of
 * the list. Setting loading to true blocks repeat requests until the caller sets it back to false
 * or calls reset, and noMoreItems stops requests until reset. Layout managers other than linear or
 * staggered grid never trigger a load.
 */
package hu.peltafen.onkormanyzatom.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PagingScrollListener(
        private val visibleThreshold: Int = 5,
        private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {
    var loading = false
    private var hasMoreItems = true

    fun reset() {
        hasMoreItems = true
        loading = false
    }

    fun noMoreItems() {
        hasMoreItems = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (loading || !hasMoreItems) return
        val layoutManager = recyclerView.layoutManager
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: return
            else -> return
        }
        // With 20 items and threshold 5, last visible position 14 triggers, since 14 + 5 >= 19.
        if (lastVisible + visibleThreshold >= layoutManager.itemCount - 1) {
            loading = true
            onLoadMore()
        }
    }
}
