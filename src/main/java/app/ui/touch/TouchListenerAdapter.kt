/*
 * Adapts a Kotlin lambda to View.OnTouchListener, returning the lambda's result as onTouch's
 * result.
 */
package app.ui.touch

import android.view.MotionEvent
import android.view.View

class TouchListenerAdapter(val callback: (View, MotionEvent) -> Boolean) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean = callback(v, event)

}
