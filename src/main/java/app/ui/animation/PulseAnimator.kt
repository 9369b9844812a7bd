/*
 * Runs an endless pulse on a view and then settles it back to normal size. A hidden flag guards
 * both calls, so a repeated show or hide does nothing. show starts the repeating animator, and
 * hide stops it and starts a one-shot scale back to 1.
 */
package app.ui.animation

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View

class PulseAnimator(private val view: View) : ScaleController {

    /**
     * Scales to 2x over 300 ms. REVERSE with INFINITE repeats plays it back down, so the view
     * swings between its start scale and 2x until it is stopped.
     */
    private val repeatAnimator = lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 2.0f),
            PropertyValuesHolder.ofFloat("scaleY", 2.0f)
        ).apply {
            duration = 300L
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
    }

    private val scaleAnimator = lazy {
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1.0f),
            PropertyValuesHolder.ofFloat("scaleY", 1.0f)
        ).apply {
            duration = 300L
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
        }
    }

    /**
     * Starts as true, so the first show runs and a hide before any show is ignored.
     */
    private var hidden = true

    override fun hide() {
        if (!hidden) {
            val repeatAnimator = getRepeatAnimator()
            // Ending and cancelling the infinite animator stops it from fighting the scale-back
            // animation, which drives the same scaleX and scaleY properties.
            repeatAnimator.end()
            repeatAnimator.cancel()
            scaleAnimator.value.start()
            hidden = true
        }
    }

    override fun show() {
        if (hidden) {
            getRepeatAnimator().start()
            hidden = false
        }
    }

    fun getRepeatAnimator(): ValueAnimator {
        return this.repeatAnimator.value
    }

    companion object

}
