/*
 * Draws one drawable behind a span that stays on a single line, between its horizontal ends and
 * the line's padded vertical bounds.
 */
package i.a.a.b.p0.e.span

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import kotlin.math.max
import kotlin.math.min

internal class SingleLineDecoration(
  horizontalMargin: Int,
  verticalPadding: Int,
  val drawable: Drawable
) : LineDecoration(horizontalMargin, verticalPadding) {

  override fun draw(
      canvas: Canvas,
      layout: Layout,
      startLine: Int,
      endLine: Int,
      leftX: Int,
      rightX: Int
  ) {
    val top = getLineTopOffset(layout, startLine)
    val bottom = getLineBottomOffset(layout, startLine)
    // min and max put the ends in order, because in RTL leftX exceeds rightX: 200 and 80 become
    // bounds 80..200.
    drawable.setBounds(min(leftX, rightX), top, max(leftX, rightX), bottom)
    drawable.draw(canvas)
  }
}
