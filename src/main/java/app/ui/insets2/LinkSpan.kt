package app.ui.insets2

import android.text.Selection
import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * This class is a span for link text
 * We just provide custom listener and remove text selection on click
 */
class LinkSpan(
        private val holder: Pair<String, View.OnClickListener?>
) : ClickableSpan() {

    /**
     * Throws ClassCastException if the view is not a TextView or its text is not Spannable.
     */
    override fun onClick(view: View) {
        (view as TextView).let { textView ->
            Selection.setSelection(
                    textView.text as Spannable,
                    0
            )
            // The caret moves to 0 and the view redraws before the listener runs, so the highlight
            // is gone.
            view.invalidate()
            holder.second?.onClick(view)
        }
    }
}
