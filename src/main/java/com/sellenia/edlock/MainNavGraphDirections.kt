package com.sellenia.edlock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class MainNavGraphDirections private constructor() {
    companion object {
        /** The course is reloaded from the splash screen, which routes to the home screens again. */
        fun actionGlobalCourseLoading(): NavDirections = ActionOnlyNavDirections(R.id.action_global_splashFragment)

        fun actionGlobalTermsBottomDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_termsBottomDialog)

        /** The course list is the topic picker; its container_id and title come from the graph defaults. */
        fun actionGlobalCourseList(): NavDirections = ActionOnlyNavDirections(R.id.action_global_changeTopicsFragment)
    }
}
