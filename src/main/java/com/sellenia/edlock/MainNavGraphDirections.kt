package com.sellenia.edlock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class MainNavGraphDirections private constructor() {
    companion object {
        /** The course is reloaded from the splash screen, which routes to the home screens again. */
        fun actionGlobalCourseLoading(): NavDirections = ActionOnlyNavDirections(R.id.action_global_splashFragment)

        fun actionGlobalTermsBottomDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_termsBottomDialog)

        /** The course list is the container picker (from its root, container_id -1), which leads on to a course's topic picker. */
        fun actionGlobalCourseList(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_topicContainerFragment)
    }
}
