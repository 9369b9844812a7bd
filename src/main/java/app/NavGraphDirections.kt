/*
 * Builds the NavDirections for the graph's global actions. Two data classes carry arguments in a
 * Bundle under fixed keys. The companion factories return either one of those classes or an
 * argument-free ActionOnlyNavDirections. The key strings have to match the argument names that the
 * destination declares.
 */
package app

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R
import com.sellenia.edlock.component.quiz.unlock.UnlockAction

/** Global actions: of quiz_nav (the quiz menu) and of main_nav_graph (sign-up and profile). */
class NavGraphDirections private constructor() {
    /**
     * type defaults to UnlockAction.DEFAULT, so a caller that passes only the flag still gets a
     * bundle with both keys.
     */
    data class ActionGlobalQuizUnlockFragment(val isPatternLock: Boolean, val type: UnlockAction = UnlockAction.DEFAULT) :
        NavDirections {
        override fun getActionId(): Int = R.id.action_global_quizUnlockFragment

        override fun getArguments(): Bundle = Bundle().apply {
            putBoolean("isPatternLock", isPatternLock)
            // putSerializable takes a Serializable, so UnlockAction must stay Serializable for
            // this to compile.
            putSerializable("type", type)
        }
    }

    /** Opens the link-account screen (the global action to linkAccountFragment). */
    data class ActionPlayerProfileFragmentToLoginActivity(val isFromVideo: Boolean = false) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_linkAccountFragment

        /**
         * isFromVideo defaults to false, so the key is present even when the no-argument
         * constructor is used.
         */
        override fun getArguments(): Bundle = Bundle().apply { putBoolean("isFromVideo", isFromVideo) }
    }

    companion object {
        /**
         * The async argument is stored as isPatternLock; the two differ only in name.
         */
        fun unlock(async: Boolean, unlockAction: UnlockAction = UnlockAction.DEFAULT): NavDirections =
            ActionGlobalQuizUnlockFragment(async, unlockAction)

        /**
         * These factories carry no arguments, so each one is just the action id.
         */
        fun actionGlobalQuizSettingsFrequencyFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_quizSettingsFrequencyFragment)

        fun actionGlobalPlayerProfileFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_playerProfileFragment)

        fun actionGlobalFeedbackQuizFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_global_feedbackQuizFragment)

        fun actionGlobalSettingsVideoFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_global_settingsVideoFragment2)

        /** After sign-up topics comes the main screen. */
        fun actionGlobalNext(): NavDirections = ActionOnlyNavDirections(R.id.action_global_mainFragment)
    }
}
