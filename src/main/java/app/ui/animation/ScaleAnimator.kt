/*
 * Animates a view's scale without tracking any state: show shrinks scaleX and scaleY to 0 over 300
 * ms, and hide grows them back to 1. There is no hidden flag, so each call starts its animator
 * again even if it is already in that state.
 */
package app.ui.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

class ScaleAnimator(private val view: View) : ScaleController {

    private val showAnimator = lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 0.0f),
            PropertyValuesHolder.ofFloat("scaleY", 0.0f)
        ).apply {
            duration = 300L
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        }
    }

    private val hideAnimator = lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f)
        ).apply {
            duration = 300L
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        }
    }

    override fun hide() {
        val showAnimator = getShowAnimator()
        // Stopping the show animator first keeps two animators from driving the same scale
        // properties at once.
        showAnimator.end()
        showAnimator.cancel()
        hideAnimator.value.start()
    }

    override fun show() {
        getShowAnimator().start()
    }

    fun getShowAnimator(): ValueAnimator {
        return showAnimator.value
    }

    companion object

}
