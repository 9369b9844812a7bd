/*
 * Adapts a (View, MotionEvent) -> Boolean lambda into a View.OnTouchListener, passing on its
 * result.
 */
package app.quiz.camera.holder

import android.view.MotionEvent
import android.view.View

class LambdaTouchListener(private val listener: (View, MotionEvent) -> Boolean) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return listener(v, event)
    }
}
