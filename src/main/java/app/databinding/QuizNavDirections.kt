package app.databinding

import androidx.navigation.NavDirections
import app.NavGraphDirections
import com.sellenia.edlock.component.quiz.unlock.UnlockAction

/** quiz_nav's global action to quizUnlockFragment, as the quiz splash calls it. */
class QuizNavDirections private constructor() {
    companion object {
        fun actionToUnlock(isPatternLock: Boolean, type: UnlockAction = UnlockAction.DEFAULT): NavDirections =
            NavGraphDirections.ActionGlobalQuizUnlockFragment(isPatternLock, type)
    }
}
