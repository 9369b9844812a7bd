package util.text.span.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.widget.TextView

/** Underlines the phrases of [spans] at [indexes] where they occur in the text. */
fun TextView.setClickableSpans(spans: Array<String>, vararg indexes: Int) {
    val spannable = SpannableString(text)
    for (i in indexes) {
        val start = spannable.indexOf(spans[i])
        if (start != -1) spannable.setSpan(UnderlineSpan(), start, start + spans[i].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    setText(spannable, TextView.BufferType.SPANNABLE)
}
