/*
 * Builds the NavDirections for the three actions that leave the topic container screen. One
 * reopens the same screen with another container id, and the others go to the sign-up topics
 * screen or a topic course screen with an id and a title. Each action pairs an action resource id
 * with a fresh Bundle built on every getArguments call. They use the same "container_id" key that
 * TopicContainerFragmentArgs reads.
 */
package app.topics.container

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

/**
 * The private constructor means the class is never instantiated; only the nested actions and the
 * companion factories are used.
 */
class TopicContainerFragmentDirections private constructor() {
    /**
     * Defaults to -1, the same value fromBundle uses for a missing id, so reopening without an id
     * reaches the same no-id case.
     */
    data class ActionTopicContainerFragmentSelf(
        val containerId: Int = -1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_topicContainerFragment_self
        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putInt("container_id", this.containerId)
            return result
        }
    }

    data class ActionTopicContainerFragmentToSignUpTopicsFragment(
        val containerId: Int,
        val title: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_topicContainerFragment_to_signUpTopicsFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putInt("container_id", this.containerId)
                // A null title is still stored under "title", so the receiving side finds the key
                // present with a null value.
                result.putString("title", this.title)
            return result
        }
    }

    data class ActionTopicContainerFragmentToTopicCourseFragment(
        val containerId: Int,
        val title: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_topicContainerFragment_to_topicCourseFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
                result.putInt("container_id", this.containerId)
                result.putString("title", this.title)
            return result
        }
    }

    /**
     * The factories return the NavDirections interface, so callers never depend on the concrete
     * data classes.
     */
    companion object {
        fun actionTopicContainerFragmentSelf(containerId: Int = -1): NavDirections = ActionTopicContainerFragmentSelf(containerId)

        fun actionTopicContainerFragmentToSignUpTopicsFragment(containerId: Int, title: String?): NavDirections =
            ActionTopicContainerFragmentToSignUpTopicsFragment(containerId, title)

        fun actionTopicContainerFragmentToTopicCourseFragment(containerId: Int, title: String?): NavDirections =
            ActionTopicContainerFragmentToTopicCourseFragment(containerId, title)
    }
}
