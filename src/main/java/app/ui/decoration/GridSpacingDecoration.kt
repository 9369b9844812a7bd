/*
 * Adds spacing around RecyclerView items in one of three layouts: a vertical list, a horizontal
 * list, or a grid whose column comes from the adapter position. Passing -1 as the orientation
 * defers the choice to the first getItemOffsets call. That call inspects the layout manager and
 * keeps the result for all later calls.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spacing: Int, private val edgeSpacing: Int, private var orientation: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // adapterPosition can be NO_POSITION (-1), for example for an item being removed; it then
        // matches neither the first nor the last position.
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        // -1: pick the orientation from the layout manager on first use
        if (orientation == -1) {
            orientation = if (layoutManager is GridLayoutManager) GRID
            else if (layoutManager != null && !layoutManager.canScrollHorizontally())
                VERTICAL
            else
                HORIZONTAL
        }
        when (orientation) {
            VERTICAL -> {
                outRect.right = edgeSpacing
                outRect.left = edgeSpacing
                outRect.top = spacing
                // Every item gets spacing on top, and only the last one also gets it on the
                // bottom, so each gap and both ends are spacing wide.
                outRect.bottom = if (position == itemCount - 1) spacing else 0
            }
            HORIZONTAL -> {
                // The first item starts with edgeSpacing and the last ends with it. Inner
                // neighbours each add spacing, so inner gaps are twice spacing; for example, 8
                // gives 16.
                outRect.left = if (position == 0) edgeSpacing else spacing
                outRect.right = if (position == itemCount - 1) edgeSpacing else spacing
                outRect.bottom = spacing
                outRect.top = spacing
            }
            // If the resolved value is GRID but the layout manager is not a GridLayoutManager,
            // outRect is left as it was passed in.
            GRID -> if (layoutManager is GridLayoutManager) {
                // With spanCount 3, position 4 falls in column 1 and position 5 in column 2, the
                // last column.
                val column = position % layoutManager.spanCount
                // Column 0 gets edgeSpacing on the left and the last column gets it on the right. Other
                // sides get half the spacing, so neighbours add up to spacing, e.g. 8 gives 4 + 4.
                outRect.left = if (column == 0) edgeSpacing else spacing / 2
                outRect.right = if (column == layoutManager.spanCount - 1) edgeSpacing else spacing / 2

                outRect.bottom = spacing / 2
                outRect.top = spacing / 2
            }
        }
    }

    companion object {

        const val VERTICAL = 1

        const val HORIZONTAL = 0

        const val GRID = 2
    }

}
