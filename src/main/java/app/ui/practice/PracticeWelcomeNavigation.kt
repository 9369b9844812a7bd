/*
 * Builds the NavDirections for the practice welcome screen's one outgoing action, to feedback.
 */
package app.ui.practice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class PracticeWelcomeNavigation {

    data class PracticeWelcomeToFeedbackArgs(
        val questionId: String? = null,
        val questionMediaId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_practiceWelcomeFragment_to_feedbackFragment

        /**
         * Both keys are always written, as null when the ids are missing, so the receiver finds
         * the keys in every case.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("questionID", this.questionId)
                result.putString("questionMediaID", this.questionMediaId)
                return result
            }

        override fun toString(): String =
            "ActionPracticeWelcomeFragmentToFeedbackFragment(questionID=$questionId, questionMediaID=$questionMediaId)"
    }

    companion object {
        /**
         * Both ids default to null, so calling this with no arguments still yields a Bundle
         * containing both keys.
         */
        fun actionPracticeWelcomeFragmentToQuizFeedbackFragment(questionId: String? = null, questionMediaId: String? = null): NavDirections =
            PracticeWelcomeToFeedbackArgs(questionId, questionMediaId)
    }
}
