package app.databinding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

/**
 * Global directions of the main graph, under the names their callers use.
 */
object ErrorState {
    /** The third-party apps' "terms" link: link the guest account. */
    fun ProfileStateFalse(isFromVideo: Boolean): NavDirections = app.NavGraphDirections.ActionPlayerProfileFragmentToLoginActivity(isFromVideo)

    /** A guest who wants to redeem a code is taken to create an account (link the guest account). */
    fun errorStateActivation(): NavDirections = ActionOnlyNavDirections(R.id.action_global_linkAccountFragment)
}
