/*
 * Wraps a lambda as a View.OnTouchListener. The lambda's Boolean result tells Android whether the
 * touch event was consumed.
 */
package i.a.a.b.touch

import android.view.MotionEvent
import android.view.View

class TouchListenerAdapter(
    private val callback: (v: View, event: MotionEvent) -> Boolean
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return callback(v, event)
    }

}
