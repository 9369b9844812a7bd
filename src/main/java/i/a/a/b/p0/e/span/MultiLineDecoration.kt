/*
 * Draws a background across several lines in pieces. One cap runs from the span start to the first
 * line's edge, a middle piece covers each inner line, and another cap runs from the last line's
 * edge to the span end. Paragraph direction is read from startLine only.
 */
package i.a.a.b.p0.e.span

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout

internal class MultiLineDecoration(
  horizontalMargin: Int,
  verticalPadding: Int,
  val drawableLeft: Drawable,
  val drawableMid: Drawable,
  val drawableRight: Drawable
) : LineDecoration(horizontalMargin, verticalPadding) {

  override fun draw(
      canvas: Canvas,
      layout: Layout,
      startLine: Int,
      endLine: Int,
      leftX: Int,
      rightX: Int
  ) {
    val paragraphDir = layout.getParagraphDirection(startLine)
    // LTR example: line right 300, margin 8 and leftX 120 give startLeft 308, so drawableLeft
    // fills 120..308. In RTL, leftX usually lies right of startLeft, so drawableRight is used.
    val startLeft = if (paragraphDir == Layout.DIR_LEFT_TO_RIGHT) {
      layout.getLineRight(startLine) + horizontalMargin
    } else {
      layout.getLineLeft(startLine) - horizontalMargin
    }.toInt()
    var bottom = getLineBottomOffset(layout, startLine)
    var top = getLineTopOffset(layout, startLine)
    if (leftX > startLeft) {
      drawableRight.setBounds(startLeft, top, leftX, bottom)
      drawableRight.draw(canvas)
    } else {
      drawableLeft.setBounds(leftX, top, startLeft, bottom)
      drawableLeft.draw(canvas)
    }
    // until excludes endLine, so a two-line span gets only the two caps.
    for (i in startLine + 1 until endLine) {
      top = getLineTopOffset(layout, i)
      bottom = getLineBottomOffset(layout, i)
      drawableMid.setBounds(
          layout.getLineLeft(i)
              .toInt() - horizontalMargin,
          top,
          layout.getLineRight(i).toInt() + horizontalMargin,
          bottom
      )
      drawableMid.draw(canvas)
    }
    val stopLeft = if (paragraphDir == Layout.DIR_LEFT_TO_RIGHT) {
      layout.getLineLeft(endLine) - horizontalMargin
    } else {
      layout.getLineRight(endLine) + horizontalMargin
    }.toInt()
    bottom = getLineBottomOffset(layout, endLine)
    top = getLineTopOffset(layout, endLine)
    if (stopLeft > rightX) {
      drawableLeft.setBounds(rightX, top, stopLeft, bottom)
      drawableLeft.draw(canvas)
    } else {
      drawableRight.setBounds(stopLeft, top, rightX, bottom)
      drawableRight.draw(canvas)
    }
  }
}
