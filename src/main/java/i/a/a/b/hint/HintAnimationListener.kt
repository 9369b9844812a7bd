/*
 * Starts the hint's looping slide-and-fade animation once the layout has been measured. On the
 * first global layout it reads the switcher's width, creates three infinitely repeating animators,
 * stores them on the tip view's fields, plays them together as one set, and then unregisters
 * itself.
 */
package i.a.a.b.hint

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.ViewIds

/**
 * Registered by HintTipView's init; it fills that view's animator fields.
 */
class HintAnimationListener(val hintView: HintTipView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Width minus half the width with integer division, roughly half rounded up: a width of
        // 101 gives 101 - 50 = 51. Widths are only known after layout, which is why this runs
        // here.
        val maxTranslationX: Float =
            ((hintView.findCachedView(ViewIds.hintSwitcher) as AppCompatImageView).width
                    - (hintView.findCachedView(ViewIds.hintSwitcher) as AppCompatImageView).width / 2).toFloat()

        // Hand and thumb get the same range and the same set duration, so they slide in step.
        hintView.handAnimator = ObjectAnimator.ofFloat(hintView.findCachedView(ViewIds.hintHand) as AppCompatImageView, "translationX", 0f, maxTranslationX)
        hintView.handAnimator?.repeatMode = ValueAnimator.RESTART
        hintView.handAnimator?.repeatCount = ValueAnimator.INFINITE

        hintView.thumbAnimator = ObjectAnimator.ofFloat(hintView.findCachedView(ViewIds.hintThumb) as AppCompatImageView, "translationX", 0f, maxTranslationX)
        hintView.thumbAnimator?.repeatMode = ValueAnimator.RESTART
        hintView.thumbAnimator?.repeatCount = ValueAnimator.INFINITE

        // The keyframes 0.2, 0.2, 1 keep the switcher dim for the first half of each cycle, then
        // brighten it to full.
        hintView.alphaAnimator = ObjectAnimator.ofFloat(hintView.findCachedView(ViewIds.hintSwitcher) as AppCompatImageView, "alpha", 0.2f, 0.2f, 1f)
        hintView.alphaAnimator?.repeatMode = ValueAnimator.RESTART
        hintView.alphaAnimator?.repeatCount = ValueAnimator.INFINITE

        val set = AnimatorSet()
        set.playTogether(hintView.handAnimator, hintView.thumbAnimator, hintView.alphaAnimator)
        // The set's duration applies to each child, so every cycle is 1500 ms, and infinite
        // repeats keep the set running.
        set.duration = 1500
        // After starting, the listener removes itself from the thumb's observer, so later layout
        // passes do not build another set.
        set.start()

        (hintView.findCachedView(ViewIds.hintThumb) as AppCompatImageView).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
