/*
 * Navigation directions from the player profile screen to the change-topics screen, passing a
 * container id that defaults to -1 and is stored in the bundle under the key container_id.
 */
package app.profile.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.edplus.times.tables.R

class ProfileFragmentDirections private constructor() {
  data class ActionPlayerProfileFragmentToChangeTopicsFragment(val containerId: Int = -1) : NavDirections {
    override fun getActionId(): Int = R.id.action_playerProfileFragment_to_changeTopicsFragment

    override fun getArguments(): Bundle = Bundle().apply {
      putInt("container_id", containerId)
    }
  }

  companion object {
  }
}
