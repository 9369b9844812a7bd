/*
 * Base class for span backgrounds drawn per text line. Subclasses supply draw, using
 * horizontalMargin for width. The two helpers give a line's vertical bounds: spacing and layout
 * padding are trimmed, then verticalPadding widens them outward.
 */
package i.a.a.b.p0.e.span

import android.graphics.Canvas
import android.text.Layout

internal abstract class LineDecoration(
  val horizontalMargin: Int,
  val verticalPadding: Int
) {

  abstract fun draw(
      canvas: Canvas,
      layout: Layout,
      startLine: Int,
      endLine: Int,
      leftX: Int,
      rightX: Int
  )

  fun getLineBottomOffset(layout: Layout, line: Int): Int {
    var baseline: Int = layout.getLineBottom(line)

    // Line spacing is added below every line except the last one, so it is removed here
    val lineEnd = layout.lineCount - 1 == line
    var lineSpace: Float = layout.spacingAdd
    val spaceModifier: Float = layout.spacingMultiplier
    if (lineSpace != 0F || spaceModifier != 1F) {
      if (!lineEnd) {
        val lineHeight: Float =
          (layout.getLineTop(line + 1) - layout.getLineTop(line)).toFloat()
        if (spaceModifier != 1F) {
          // Recovers the spacing share of the line height. H=60, spacingAdd=6 and multiplier 1.5
          // give 60 - (60-6)/1.5 = 24, so the bottom moves up 24 px.
          lineSpace = lineHeight - (lineHeight - lineSpace) / spaceModifier
        }
        baseline = (baseline - lineSpace).toInt()
      }
    }
    if (line == layout.lineCount - 1) baseline -= layout.bottomPadding
    return baseline + verticalPadding
  }

  fun getLineTopOffset(layout: Layout, line: Int): Int {
    var baseline: Int = layout.getLineTop(line)
    if (line == 0) baseline -= layout.topPadding
    return baseline - verticalPadding
  }
}
