/*
 * Quiz variant of the profile screen that maps the same actions to its own navigation ids. The
 * privacy action leaves the navigation graph and restarts MainActivity with a "LINK" extra of 1.
 */
package com.sellenia.edlock.component.profile

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import app.profile.ui.ProfileFragment
import com.edplus.times.tables.R
import com.sellenia.edlock.component.main.MainActivity

class QuizPlayerProfileFragment : ProfileFragment() {

    override fun onAvatarClick() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_avatarDialogFragment))
    }

    override fun openLogoutDialog() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(
                        R.id.action_quizPlayerProfileFragment_to_playerProfileLanguageFragment))
    }

    override fun openAccountSettings() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_playerProfileNameFragment))
    }

    override fun openNotificationSettings() {
        screenViewModel.postDirection(
                ActionOnlyNavDirections(R.id.action_playerProfileFragment_to_themeDialog))
    }

    override fun openPrivacySettings() {
        // Returns without doing anything when the fragment is detached, since building the Intent
        // needs a context.
        val context = context ?: return
        val intent = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TOP reuses an existing MainActivity, finishing the activities above it,
            // instead of stacking a new copy.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("LINK", 1)
        }
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
