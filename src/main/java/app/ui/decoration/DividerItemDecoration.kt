/*
 * Draws the theme's listDivider drawable between RecyclerView items: along the bottom of each item
 * when vertical, or along the right edge of each item otherwise. The constructor reads the
 * drawable from the context theme and validates the orientation. getItemOffsets reserves room
 * equal to the drawable's intrinsic height or width, and onDraw paints the drawable inside that
 * reserved strip. A null divider turns both methods into no-ops, and dividerInset shortens
 * vertical dividers at both ends.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerItemDecoration(
    context: Context, orientation: Int, private val dividerInset: Int
) : RecyclerView.ItemDecoration() {

    /**
     * This is public and nullable. Setting it to null removes both the offsets and the drawing,
     * because both methods read it on every call.
     */
    var divider: Drawable? = null

    private var orientation = 0

    /**
     * A scratch rect reused for each child's decorated bounds, so the draw loop allocates nothing
     * per child.
     */
    private val bounds = Rect()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider
        if (divider == null) {
            outRect.set(0, 0, 0, 0)
            return
        }

        if (orientation == VERTICAL) {
            // Reserves space at the bottom of every item, the last one included, to match the
            // strip that onDraw paints.
            outRect.set(0, 0, 0, divider.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider.intrinsicWidth, 0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == VERTICAL) {
            canvas.save()

            val left: Int
            val right: Int
            // When the list clips to its padding, the canvas is clipped so that dividers never
            // draw into the top or bottom padding.
            if (parent.clipToPadding) {
                left = dividerInset
                right = parent.width - parent.paddingRight - dividerInset
                canvas.clipRect(
                    left, parent.paddingTop, right, parent.height - parent.paddingBottom
                )
            } else {
                left = dividerInset
                right = parent.width - dividerInset
            }

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                parent.getDecoratedBoundsWithMargins(child, bounds)
                // Adding translationY keeps the divider attached to an item while it animates. For
                // example, a bounds bottom of 200 with translationY 10.4 gives 210, so a divider 2
                // px high fills 208 to 210.
                val bottom = bounds.bottom + child.translationY.roundToInt()
                val drawable = divider
                if (drawable != null) {
                    drawable.setBounds(
                        left, bottom - drawable.intrinsicHeight, right, bottom
                    )
                    drawable.draw(canvas)
                }
            }
            // Matches the save above and removes the clip before later drawing.
            canvas.restore()
        } else {
            canvas.save()

            val top: Int
            val bottom: Int
            if (parent.clipToPadding) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom
                canvas.clipRect(
                    parent.paddingLeft, top, parent.width - parent.paddingRight, bottom
                )
            } else {
                top = 0
                bottom = parent.height
            }

            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                if (parent.layoutManager != null) {
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                }
                // Takes the right edge of the decorated bounds plus translationX; the divider
                // fills the intrinsicWidth pixels that end there.
                val width = bounds.right + child.translationX.roundToInt()
                val drawable = divider
                if (drawable != null) {
                    drawable.setBounds(
                        width - drawable.intrinsicWidth, top, width, bottom
                    )
                    drawable.draw(canvas)
                }
            }
            canvas.restore()
        }
    }

    companion object {

        /**
         * A single-attribute array, which is why init reads the drawable at index 0.
         */
        private val ATTRS = intArrayOf(android.R.attr.listDivider)

        private const val HORIZONTAL = 0

        private const val VERTICAL = 1

    }

    init {
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        a.recycle()
        // Here orientation is the constructor argument, which shadows the property. Any value
        // other than 0 or 1 throws IllegalArgumentException before the property is assigned.
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw IllegalArgumentException(
                "Invalid orientation. It should be either HORIZONTAL or VERTICAL"
            )
        }
        this.orientation = orientation
    }
}
