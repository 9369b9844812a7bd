/*
 * Routes the profile screen's actions to navigation destinations by posting directions through
 * screenViewModel instead of navigating directly. Each override maps one action to a fixed action
 * id. The privacy action opens the topics screen with -1, and a profile change opens the login
 * activity with false. The create-account button and title show only for anonymous Firebase users:
 * onViewCreated seeds createAccountVisible from the current user, and onViewReady observes it to
 * toggle the binding.
 */
package com.sellenia.edlock.component.profile

import android.os.Bundle
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.NavGraphDirections
import app.ui.binding.ToolbarRecyclerBinding
import app.profile.ui.ProfileFragment
import app.profile.ui.ProfileFragmentDirections
import com.edplus.times.tables.R
import com.google.firebase.auth.FirebaseAuth

class PlayerProfileFragment : ProfileFragment() {

    override fun onAvatarClick() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_avatarDialogFragment2))
    }

    /**
     * Opens the player language screen, not a logout dialog.
     */
    override fun openLogoutDialog() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_playerProfileLanguageFragment))
    }

    override fun openAccountSettings() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_playerProfileNameFragment2))
    }

    /**
     * Opens the theme dialog.
     */
    override fun openNotificationSettings() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_themeDialogFragment))
    }

    override fun openPrivacySettings() {
        screenViewModel.postDirection(
                ProfileFragmentDirections.ActionPlayerProfileFragmentToChangeTopicsFragment(-1))
    }

    override fun onViewReady() {
        super.onViewReady()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again for a new view.
        screenViewModel.createAccountVisible.observe(viewLifecycleOwner) { isAnonymous -> binding.setCreateAccountVisible(isAnonymous) }
    }

    override fun onProfileChanged() {
        screenViewModel.postDirection(
                NavGraphDirections.ActionPlayerProfileFragmentToLoginActivity(false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no signed-in user, currentUser is null and the flag falls back to false, which
        // hides the button and title.
        screenViewModel.createAccountVisible.value =
                FirebaseAuth.getInstance().currentUser?.isAnonymous ?: false
    }

    /**
     * GONE rather than INVISIBLE, so the hidden button and title give up their layout space.
     */
    private fun ToolbarRecyclerBinding.setCreateAccountVisible(isVisible: Boolean) {
        if (isVisible) {
            button.visibility = View.VISIBLE
            titleView.visibility = View.VISIBLE
        } else {
            button.visibility = View.GONE
            titleView.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
