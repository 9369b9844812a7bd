/*
 * Offers two argument-free navigation actions from the protection screen, one to restoring
 * protection and one to the applications list.
 */
package com.sellenia.edlock.component.unlock

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class ProtectionFragmentDirections private constructor() {
    companion object {
        /**
         * Each call returns a new ActionOnlyNavDirections holding only the action id.
         */
        fun actionProtectionFragmentToRestoreProtectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_protectionFragment_to_restoreProtectionFragment)

        fun actionProtectionFragmentToApplicationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_protectionFragment_to_applicationsFragment)
    }
}
