/*
 * Navigation directions from the welcome screen: the factory builds an action to the sign-up
 * topics screen whose arguments bundle carries container_id, which defaults to -1.
 */
package presentation.ui.auth.welcome

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class WelcomeDirections private constructor() {
  data class ActionWelcomeFragmentToSignUpTopicsFragment(
    val containerId: Int = -1
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_welcomeFragment_to_signUpTopicsFragment

    override fun getArguments(): Bundle = Bundle().apply {
      this.putInt("container_id", this@ActionWelcomeFragmentToSignUpTopicsFragment.containerId)
    }
  }

  companion object {
    fun actionWelcomeFragmentToSignUpTopicsFragment(containerId: Int = -1):
        ActionWelcomeFragmentToSignUpTopicsFragment =
        ActionWelcomeFragmentToSignUpTopicsFragment(containerId)
  }
}
