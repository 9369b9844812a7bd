/*
 * Describes navigation from the splash screen to sign-up topics, carrying a single container id
 * argument.
 */
package app.splash

import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import android.os.Bundle
import com.edplus.times.tables.R

class SplashDirections private constructor() {
    class SignUpTopicsAction(@param:IdRes private val containerId: Int = -1) :
        NavDirections {
        override fun getActionId(): Int {
            return R.id.action_splashFragment_to_signUpTopicsFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The id travels in the bundle under container_id; when no id is given, -1 is sent.
            result.putInt("container_id", containerId)
            return result
        }

        /**
         * Two actions are equal exactly when their container ids match, and hashCode returns that
         * id, so two actions built with -1 compare equal and both hash to -1.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val that = other as SignUpTopicsAction
            return if (containerId != that.containerId) false else true
        }

        override fun hashCode(): Int {
            return containerId
        }

        override fun toString(): String {
            return "ActionSplashFragmentToSignUpTopicsFragment(containerId=" + containerId + ")"
        }
    }

    companion object {
    }
}
