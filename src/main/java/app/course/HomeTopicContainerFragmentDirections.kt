/*
 * Defines the two navigation actions out of the topic container: one to the course screen,
 * carrying courseID and activeCourse, and one back to the container itself, carrying topicID and
 * title. Each action puts its fields into a fresh Bundle under those exact keys, and the receiving
 * side's argument classes read them by the same names. Factory defaults are -1, with a single
 * space as the title.
 */
package app.course

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class HomeTopicContainerFragmentDirections {

    data class ActionHomeTopicContainerFragmentToHomeCourseFragment(
        val courseID: Int,
        val activeCourse: Int
    ) : NavDirections {
        constructor() : this(-1, -1)

        override fun getActionId(): Int = R.id.action_homeTopicContainerFragment_to_homeCourseFragment

        /**
         * The keys must match the names the course screen reads, or the receiver falls back to its
         * defaults.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("courseID", courseID)
                putInt("activeCourse", activeCourse)
            }
    }

    data class ActionHomeTopicContainerFragmentSelf(
        val topicID: Int,
        val title: String
    ) : NavDirections {
        constructor() : this(-1, "")

        override fun getActionId(): Int = R.id.action_homeTopicContainerFragment_self

        override fun getArguments(): Bundle = Bundle().apply {
                putInt("topicID", topicID)
                putString("title", title)
            }
    }

    companion object {
        /**
         * The playerId parameter is stored as activeCourse.
         */
        fun actionToHomeCourseFragment(courseId: Int = -1, playerId: Int = -1): NavDirections =
            ActionHomeTopicContainerFragmentToHomeCourseFragment(courseId, playerId)

        /**
         * The default title here is a single space, whereas the no-argument constructor uses an
         * empty string.
         */
        fun actionSelf(id: Int = -1, title: String = " "): NavDirections = ActionHomeTopicContainerFragmentSelf(id, title)
    }

}
