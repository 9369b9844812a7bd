/*
 * When the wrong-pattern shake ends, clears the fragment's drawn pattern so a new one can be
 * entered.
 */
package app.account.ui

import android.view.animation.Animation

class ShakeAnimationListener(private val unlockFragment: BaseUnlockFragment) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        unlockFragment.binding.lockPatternView.clearPattern()
    }

    override fun onAnimationStart(animation: Animation) {
    }
}
