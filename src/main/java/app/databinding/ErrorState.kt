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
}
