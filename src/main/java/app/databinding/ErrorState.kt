package app.databinding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

/**
 * Global directions of the main graph, under the names their callers use.
 */
object ErrorState {
    /** A guest who wants to redeem a code is taken to create an account (link the guest account). */
    fun errorStateActivation(): NavDirections = ActionOnlyNavDirections(R.id.action_global_linkAccountFragment)
    /** The home screen's connection notice (and its error tab) opens the connected-apps screen. */
    fun defaultError(): NavDirections = ActionOnlyNavDirections(R.id.action_menu_thirdPartyAppFragment)
    /** The home screen's create-account notice goes to linking the guest account. */
    fun accountError(): NavDirections = ActionOnlyNavDirections(R.id.action_global_linkAccountFragment)
    /** The home screen's empty tab lets the user choose topics. */
    fun emptyError(): NavDirections = ActionOnlyNavDirections(R.id.action_global_changeTopicsFragment)
}
