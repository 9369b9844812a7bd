/*
 * A text view that makes all non-blank text bold and draws span backgrounds beneath it through a
 * SpanDecorator. The decorator is built once from styled attributes. Each draw paints it in a
 * canvas shifted by the paddings before the normal text drawing. setColor tints every decorator
 * drawable and redraws.
 */
package com.sellenia.edlock.component.widget.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import i.a.a.b.p0.e.span.SpanDecorator
import com.edplus.times.tables.R
import app.task.ViewUtils
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view with different backgrounds behind sections of text (a.k.a. spans).
 */
class RoundedBgTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    private val backgroundHelper: SpanDecorator

    init {
        // Attributes are read by position: 0 to 3 are the start, middle, end and solo drawables, 4
        // is the horizontal padding and 5 is the top margin, and both dimensions default to 0.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextRoundedBgHelper, 0, R.style.RoundedBgTextView)
        val horizontalPadding = typedArray.getDimensionPixelSize(4, 0)
        val topMargin = typedArray.getDimensionPixelSize(5, 0)
        val startBackground = ViewUtils.getDrawable(typedArray, 0)
        val middleBackground = ViewUtils.getDrawable(typedArray, 1)
        val endBackground = ViewUtils.getDrawable(typedArray, 2)
        val soloBackground = ViewUtils.getDrawable(typedArray, 3)
        typedArray.recycle()

        backgroundHelper = SpanDecorator(
                horizontalPadding,
                topMargin,
                startBackground,
                middleBackground,
                endBackground,
                soloBackground)
    }

    override fun onDraw(canvas: Canvas) {
        // Plain text, or no layout yet, gets only the normal text drawing.
        if (text is Spanned && layout != null) {
            // Draw the span backgrounds below the text, offset by the paddings.
            val dx = totalPaddingLeft.toFloat()
            val dy = totalPaddingTop.toFloat()
            // restoreToCount in finally keeps the translation out of super.onDraw even if
            // drawSpans throws. For example, with totalPaddingLeft 16 and totalPaddingTop 8, a
            // span at layout x 0 is drawn at (16, 8).
            val translated = canvas.save()
            canvas.translate(dx, dy)
            try {
                backgroundHelper.drawSpans(canvas, text as Spanned, layout)
            } finally {
                canvas.restoreToCount(translated)
            }
        }
        // Runs after the backgrounds, so the text is painted on top of them.
        super.onDraw(canvas)
    }

    fun setColor(color: Int) = backgroundHelper.run {

        drawables.forEach {
            // SRC_ATOP colours only the drawable's opaque pixels and keeps its transparency.
            it.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }

        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {

        // Null or blank text passes through unchanged. Anything else is bold over its whole
        // length, so "7 x 8" gets a span from 0 to 5. This also makes the text Spanned, which
        // enables the backgrounds in onDraw.
        val input: CharSequence? = if (text == null || text.isBlank()) {
            text
        } else {
            SpannableString.valueOf(text).apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        super.setText(input, type)
    }
}
