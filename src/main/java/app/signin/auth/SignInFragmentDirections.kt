/*
 * Navigation directions for the sign-in screen. The companion factory builds an action toward the
 * sign-up topics destination, with the container id in the argument bundle under container_id.
 */
package app.signin.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class SignInFragmentDirections private constructor() {

    /**
     * containerId defaults to -1 when the caller passes none.
     */
    class ActionSignInFragmentToSignUpTopicsFragment(
        val containerId: Int = -1
    ) : NavDirections {

        override fun getActionId(): Int = R.id.action_signInFragment_to_signUpTopicsFragment

        override fun getArguments(): Bundle {
            return Bundle().apply {
                putInt("container_id", containerId)
            }
        }

        /**
         * Equality and hash depend only on containerId, so two actions with the same id compare
         * equal and hash alike.
         */
        override fun equals(other: Any?): Boolean {
            return when {
                this === other -> true
                other !is ActionSignInFragmentToSignUpTopicsFragment -> false
                containerId != other.containerId -> false
                else -> true
            }
        }

        override fun hashCode(): Int = containerId

        override fun toString(): String =
            "ActionSignInFragmentToSignUpTopicsFragment(containerId=$containerId)"
    }

    companion object {
        fun actionSignInFragmentToSignUpTopicsFragment(containerId: Int = -1): NavDirections =
            ActionSignInFragmentToSignUpTopicsFragment(containerId)
    }
}
