/*
 * Sets a rounded text view's alignment one time, just before it draws, using the line count from
 * the finished layout.
 */
package app.quiz.camera.holder

import android.view.View
import android.view.ViewTreeObserver
import com.sellenia.edlock.component.widget.view.text.RoundedBgTextView

class PreDrawAlignListener(val view: RoundedBgTextView) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Removed first, so the check runs only once per registration.
        view.viewTreeObserver.removeOnPreDrawListener(this)
        // Multi-line text is start-aligned, a single line is centered
        if (view.lineCount > 1) {
            view.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        } else {
            view.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }
        // Returning false cancels this draw pass, so the view draws again with the new alignment.
        return false
    }
}
