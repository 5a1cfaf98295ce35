/*
 * Adds spacing around RecyclerView items and chooses linear, grid or staggered-grid rules from the
 * parent's layout manager. getItemOffsets only dispatches, and each helper fills all four insets
 * of outRect from the item's adapter position and, in grids, its span index. Inner edges get space
 * / 2, so two neighbouring items add up to a full space gap. The first and last item or row
 * instead take firstSpace and lastSpace, which default to space.
 */
package hu.peltafen.onkormanyzatom.view.custom

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class SpaceItemDecoration(val space: Int = 30,
                          val firstSpace: Int = space,
                          val lastSpace: Int = space) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        parent.layoutManager.run {
            // GridLayoutManager extends LinearLayoutManager, so it must be matched first or grids
            // would get linear spacing; any other manager leaves the zero insets set by super.
            when (parent.layoutManager) {
                is GridLayoutManager -> applyGridSpace(outRect, view, parent, parent.layoutManager as GridLayoutManager, state)
                is LinearLayoutManager -> applyLinearSpace(outRect, view, parent, parent.layoutManager as LinearLayoutManager, state)
                is StaggeredGridLayoutManager -> applyStaggeredGridSpace(outRect, view, parent, parent.layoutManager as StaggeredGridLayoutManager, state)
            }
        }
    }

    private fun applyLinearSpace(outRect: Rect, view: View, parent: RecyclerView, manager: LinearLayoutManager, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        when (manager.orientation) {
            // Example with space = 30 and three items: item 0 gets firstSpace on the left and 15
            // on the right, item 1 gets 15 on both sides, and item 2 gets 15 on the left and
            // lastSpace on the right. A single item gets both firstSpace and lastSpace.
            RecyclerView.HORIZONTAL ->
                outRect.set(if (pos == 0) firstSpace else space / 2, 0,
                        if (pos == manager.itemCount - 1) lastSpace else space / 2, 0)
            // Same rule as the horizontal case, moved to top and bottom.
            RecyclerView.VERTICAL ->
                outRect.set(0, if (pos == 0) firstSpace else space / 2,
                        0, if (pos == manager.itemCount - 1) lastSpace else space / 2)
        }
    }

    private fun applyGridSpace(outRect: Rect, view: View, parent: RecyclerView, manager: GridLayoutManager, state: RecyclerView.State) {
        // First and last rows use firstSpace / lastSpace, outer span edges get no spacing
        val pos = parent.getChildAdapterPosition(view)
        val columnCount = manager.spanCount
        // Rows are found from position alone. Example: spanCount = 3 and itemCount = 10 mark
        // positions 0–2 as the first row and positions 7–9 as the last row.
        val isFirstRow = pos < columnCount
        val isLastRow = pos >= manager.itemCount - columnCount

        when (manager.orientation) {
            // Horizontally, the spans stack top to bottom, so the first and last "rows" set the
            // left and right insets, while the span index sets top and bottom.
            RecyclerView.HORIZONTAL -> {
                val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                // With space = 30 and three spans, span 0 gets 0 on top and 15 below, span 1 gets
                // 15 on both sides, and span 2 gets 15 on top and 0 below.
                outRect.set(if (isFirstRow) firstSpace else space / 2,
                        if (column != 0) space / 2 else 0,
                        if (isLastRow) lastSpace else space / 2,
                        if (column != columnCount - 1) space / 2 else 0)
            }
            RecyclerView.VERTICAL -> {
                val column = (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex
                // Vertically, the span index sets left and right, and the row test sets top and
                // bottom.
                outRect.set(if (column != 0) space / 2 else 0,
                        if (isFirstRow) firstSpace else space / 2,
                        if (column != columnCount - 1) space / 2 else 0,
                        if (isLastRow) lastSpace else space / 2)
            }
        }
    }

    private fun applyStaggeredGridSpace(outRect: Rect, view: View, parent: RecyclerView, manager: StaggeredGridLayoutManager, state: RecyclerView.State) {
        // First and last rows use firstSpace / lastSpace, outer span edges get no spacing
        val pos = parent.getChildAdapterPosition(view)
        val columnCount = manager.spanCount
        // Uses the same position-based row test as applyGridSpace.
        val isFirstRow = pos < columnCount
        val isLastRow = pos >= manager.itemCount - columnCount

        when (manager.orientation) {
            RecyclerView.HORIZONTAL -> {
                // The staggered layout params supply the span the item was placed in, and the
                // insets follow the same pattern as in the grid.
                val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex

                outRect.set(if (isFirstRow) firstSpace else space / 2,
                        if (column != 0) space / 2 else 0,
                        if (isLastRow) lastSpace else space / 2,
                        if (column != columnCount - 1) space / 2 else 0)
            }
            RecyclerView.VERTICAL -> {
                val column = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
                outRect.set(if (column != 0) space / 2 else 0,
                        if (isFirstRow) firstSpace else space / 2,
                        if (column != columnCount - 1) space / 2 else 0,
                        if (isLastRow) lastSpace else space / 2)
            }
        }
    }
}
