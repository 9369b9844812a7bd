/*
 * Provides the sign-up topic picker's only navigation action, which goes to the gift screen and
 * takes no arguments.
 */
package app.signup.topic

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class SignUpTopicSelectFragmentDirections private constructor() {
    companion object {
        fun actionSignUpTopicsFragmentToGiftFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_signUpTopicsFragment_to_giftFragment)
    }
}
