/*
 * Builds the NavDirections for the two destinations reached from the practice question screen. One
 * goes to feedback with optional question and media ids. The other goes to demo loading with an
 * accuracy. Each class pairs a navigation action id with a Bundle, and the receiving destination
 * must read the Bundle keys under the same names. The companion factories only construct these
 * classes, keeping the same defaults.
 */
package app.ui.practice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class PracticeQuestionNavigation {

    data class PracticeQuestionToFeedbackArgs(
        val questionId: String? = null,
        val questionMediaId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_practiceQuestionFragment_to_feedbackFragment

        /**
         * Makes a new Bundle on each call and always writes both keys, storing null when an id is
         * absent.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("questionID", this.questionId)
                result.putString("questionMediaID", this.questionMediaId)
                return result
            }

        /**
         * Replaces the generated data-class text so that it shows the Bundle key names instead of
         * the property names.
         */
        override fun toString(): String =
            "ActionPracticeQuestionFragmentToFeedbackFragment(questionID=$questionId, questionMediaID=$questionMediaId)"
    }

    /**
     * With no argument, accuracy is -1f, and that value is put into the Bundle unchanged.
     */
    data class PracticeQuestionToDemoLoadingArgs(
        val accuracy: Float = -1f
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_practiceQuestionFragment_to_demoLoadingFragment

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putFloat("accuracy", this.accuracy)
                return result
            }

        override fun toString(): String =
            "ActionPracticeQuestionFragmentToDemoLoadingFragment(accuracy=$accuracy)"
    }

    companion object {
        fun actionQuizQuestionFragmentToDemoLoadingFragment(accuracy: Float = -1f): NavDirections =
            PracticeQuestionToDemoLoadingArgs(accuracy)

        fun actionQuizQuestionFragmentToQuizFeedbackFragment(questionId: String? = null, questionMediaId: String? = null): NavDirections =
            PracticeQuestionToFeedbackArgs(questionId, questionMediaId)
    }
}
