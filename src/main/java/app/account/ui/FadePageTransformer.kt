/*
 * Page transformer that fades pages moving in from the right and records each transformed page as
 * the fragment's overlayView, so that field ends up holding the last page transformed.
 */
package app.account.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class FadePageTransformer(private val activity: QuizFragment) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        activity.overlayView = page
        when {
            position <= 0 -> page.alpha = 1f
            position < -1 -> page.alpha = 0.2f
            // A page between 0 and 1 gets alpha 1 minus position, floored at 0.2: position 0.5
            // gives 0.5, and 0.9 gives 0.2.
            position <= 1 ->
                page.alpha =
                    (1 - abs(position)).let { if (0.2f < it) it else 0.2f }
            else -> page.alpha = 1f
        }
    }
}
