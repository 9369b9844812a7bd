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

        override val actionId: Int
            get() = R.id.action_homeTopicContainerFragment_to_homeCourseFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("courseID", courseID)
                putInt("activeCourse", activeCourse)
            }
    }

    data class ActionHomeTopicContainerFragmentSelf(
        val topicID: Int,
        val title: String
    ) : NavDirections {
        constructor() : this(-1, "")

        override val actionId: Int
            get() = R.id.action_homeTopicContainerFragment_self

        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("topicID", topicID)
                putString("title", title)
            }
    }

    companion object

}
