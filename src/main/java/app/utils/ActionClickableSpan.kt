/*
 * Clickable text span that runs the given callback on every tap.
 */
package app.utils

import android.text.style.ClickableSpan
import android.view.View

class ActionClickableSpan(private val action: () -> (Unit)) : ClickableSpan() {

    override fun onClick(textView: View) {
        action.invoke()
    }

}
