/*
 * Chooses the screen that follows the applications splash from stored state and posts exactly one
 * navigation event when the fragment is created. An app-list restore that is in progress or has
 * failed goes to the protection screen. Otherwise, the permissions-badge flag chooses between the
 * set-protection screen and the applications screen.
 */
package com.sellenia.edlock.presentation.ui.applications.splash

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.navigation.ActionOnlyNavDirections
import app.base.fragment.BaseViewModelFragment
import app.base.model.ErrorHandlingViewModel
import app.navigation.command.NavigationCommand
import app.settings.SettingsViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashApplicationsFragment : BaseViewModelFragment<ViewDataBinding, ErrorHandlingViewModel>(R.layout.fragment_splash_applications) {

    private val viewModel: SettingsViewModel by viewModel()

    override val screenViewModel: ErrorHandlingViewModel get() = viewModel

    /**
     * Navigation is decided in onCreate rather than after the view exists, so a new event is
     * posted each time the fragment instance is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val restoreStatus = viewModel.protectionPreferences.getRestoreAppListStatus()
        when (restoreStatus) {
            // IN_PROGRESS and FAILED share one target, so a restore that has not finished cleanly
            // always goes to protection, whatever the badge flag says.
            RestoreAppListStatus.IN_PROGRESS,
            RestoreAppListStatus.FAILED       -> viewModel.postEvent(NavigationCommand.Direction(ActionOnlyNavDirections(R.id.action_splashApplicationsFragment_to_protectionFragment)))
            RestoreAppListStatus.NEED_RESTORE,
            RestoreAppListStatus.RESTORED,
            RestoreAppListStatus.INITIAL      -> {
                // A true badge flag sends NEED_RESTORE, RESTORED and INITIAL alike to
                // set-protection; false sends them to the applications list.
                if (viewModel.preferences.isPermissionsBadgeShower()) {
                    viewModel.postEvent(NavigationCommand.Direction(ActionOnlyNavDirections(R.id.action_splashApplicationsFragment_to_setProtectionFragment)))
                } else {
                    viewModel.postEvent(NavigationCommand.Direction(ActionOnlyNavDirections(R.id.action_splashApplicationsFragment_to_applicationsFragment)))
                }
            }

        }
    }

    /**
     * Nothing in this fragment holds resources that need releasing.
     */
    override fun releaseResources() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
