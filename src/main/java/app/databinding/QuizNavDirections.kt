package app.databinding

import androidx.navigation.NavDirections
import app.NavGraphDirections
import app.prefs.LockSettings
import app.ui.flow.lock.ProtectionState
import com.sellenia.edlock.component.quiz.unlock.UnlockAction
import org.koin.core.context.KoinContextHandler

/** quiz_nav's global action to quizUnlockFragment, as the quiz splash calls it. */
class QuizNavDirections private constructor() {
    companion object {
        /**
         * The unlock screen shows the pattern or the PIN pad as the stored protection is, as
         * ProtectionFragment reads it; forceUnlock (a question is ready) does not choose the pad.
         */
        fun actionToUnlock(forceUnlock: Boolean, type: UnlockAction = UnlockAction.DEFAULT): NavDirections =
            NavGraphDirections.ActionGlobalQuizUnlockFragment(
                KoinContextHandler.get().get<LockSettings>().protectionState == ProtectionState.PATTERN_LOCK, type
            )
    }
}
