/*
 * Waits one second without blocking, then shows the splash fragment's submit button, so it must be
 * called from a coroutine.
 */
package app.quiz.splash

import android.view.View
import com.sellenia.edlock.component.quiz.splash.QuizSplashFragment
import kotlinx.coroutines.delay

class SkipButtonRevealer(private val fragment: QuizSplashFragment) {
    suspend fun reveal() {
        delay(1_000)
        fragment.binding.submitButton.visibility = View.VISIBLE
    }
}
