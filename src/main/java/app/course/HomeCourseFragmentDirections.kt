/*
 * Navigation action from the course fragment to the topic container that carries a topic id and
 * title.
 */
package app.course

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class HomeCourseFragmentDirections {
  data class ActionToHomeTopicContainer(val topicID: Int = -1, val title: String = "") : NavDirections {
    /**
     * Builds a fresh Bundle on each call; the key strings must match the destination's argument
     * names or the values are not found.
     */
    override fun getArguments(): Bundle = Bundle().apply {
        putInt("topicID", this@ActionToHomeTopicContainer.topicID)
        putString("title", this@ActionToHomeTopicContainer.title)
      }
    override fun getActionId(): Int = R.id.action_homeCourseFragment_to_homeTopicContainerFragment

    override fun toString(): String =
      "ActionHomeCourseFragmentToHomeTopicContainerFragment(topicID=$topicID, title=$title)"
  }

  companion object {
    /**
     * Returns the action typed as NavDirections, using -1 and an empty title when arguments are
     * omitted.
     */
    fun actionToHomeTopicContainer(topicID: Int = -1, title: String = ""): NavDirections = ActionToHomeTopicContainer(topicID, title)
  }
}
