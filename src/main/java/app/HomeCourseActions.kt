package app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

/** Directions to the home course screen, under the name ChangeTopicSelectFragment calls. */
object HomeCourseActions {
    fun toHomeCourse(): NavDirections = ActionOnlyNavDirections(R.id.action_global_mainFragment)
}
