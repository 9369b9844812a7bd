package i.a.a.b.p0.e.span

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spanned
import android.text.style.StyleSpan

internal class SpanDecorator(
    val offset: Int,
    verticalPadding: Int,
    drawable: Drawable,
    drawableLeft: Drawable,
    drawableMid: Drawable,
    drawableRight: Drawable
) {

    /**
     * Order is single, left, middle, right, as passed in.
     */
    val drawables = listOf(drawable, drawableLeft, drawableMid, drawableRight)

    /**
     * Built on the first draw of that kind; both decorations use offset as their horizontal
     * margin.
     */
    private val singleDecoration: LineDecoration by lazy {
        SingleLineDecoration(offset, verticalPadding, drawable)
    }

    private val multiDecoration: LineDecoration by lazy {
        MultiLineDecoration(offset, verticalPadding, drawableLeft, drawableMid, drawableRight)
    }

    fun drawSpans(canvas: Canvas, spanned: Spanned, layout: Layout) {
        // Only StyleSpan ranges get decorated; other span types are ignored.
        val spans =
            spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        //iterate over all spans we have to decorate
        for (span in spans) {

            //fetch start and end position of span
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)

            //fetch line of start and end offset
            val lineStart: Int = layout.getLineForOffset(start)
            // An end offset at the start of a wrapped line resolves to that following line.
            val lineEnd: Int = layout.getLineForOffset(end)

            //left and right specify the area around the text which
            //should be covered by the line decoration
            //getPrimaryHorizontal(start/end) gives the exact offset
            //on the line, widened by our offset in paragraph direction
            val left: Int = (layout.getPrimaryHorizontal(start) + offset * -1 * layout.getParagraphDirection(lineStart)).toInt()
            // getParagraphDirection gives 1 or -1, so offset widens outward: left to right, offset
            // 8, x 100 to 200 gives left 92 and right 208.
            val right: Int = (layout.getPrimaryHorizontal(end) + offset * layout.getParagraphDirection(lineEnd)).toInt()

            //depending on area between start and end line use the right decoration
            (if (lineStart == lineEnd) singleDecoration else multiDecoration).draw(
                    canvas,
                    layout,
                    lineStart,
                    lineEnd,
                    left,
                    right
            )
        }
    }
}
