/*
 * Shows the main screen and, once its view exists, may start the lock service. In onAttach it
 * keeps the host context as a ToolbarConfigurator and a DrawerNavigator when the host implements
 * them, and onDetach drops both. onViewCreated uses them to set up the toolbar and enable the
 * drawer. It then checks the locker state in MainViewModel's prefs and whether usage-stats access
 * is allowed. The Koin-provided MainViewModel also serves as the base class's screenViewModel.
 */
package com.sellenia.edlock.component.study

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.base.model.ErrorHandlingViewModel
import app.base.fragment.BaseViewModelFragment
import app.ui.flow.lock.LockStatus
import app.ui.binding.MainBindingBase
import app.main.DrawerNavigator
import app.main.MainViewModel
import app.main.ToolbarConfigurator
import app.utils.startLockService
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseViewModelFragment<ViewDataBinding, ErrorHandlingViewModel>(R.layout.fragment_main) {
    private var toolbarConfigurator: ToolbarConfigurator? = null
    private var drawerNavigator: DrawerNavigator? = null
    private val mainViewModel: MainViewModel by viewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each interface is checked separately, so a host that implements only one still gets used
        // for that one.
        if (context is ToolbarConfigurator) {
            toolbarConfigurator = context
        }
        if (context is DrawerNavigator) {
            drawerNavigator = context
        }
    }

    override fun onDetach() {
        // Clearing both references stops the fragment from holding on to a detached host context.
        super.onDetach()
        toolbarConfigurator = null
        drawerNavigator = null
    }

    /**
     * The base class gets the same MainViewModel instance that onViewCreated reads prefs from.
     */
    override val screenViewModel: ErrorHandlingViewModel get() {
        return mainViewModel
    }

    override fun releaseResources() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws ClassCastException if the layout's binding isn't a MainBindingBase.
        val viewBinding = binding as MainBindingBase

        if (toolbarConfigurator != null) {
            toolbarConfigurator!!.configureToolbar(viewBinding.toolbar)
        }
        if (drawerNavigator != null) {
            drawerNavigator!!.setDrawerEnabled(true)
        }
        // The service starts only when both hold: the locker state isn't LOCKED (an identity
        // comparison), and usage access is granted.
        if (mainViewModel.prefs.lockerState !== LockStatus.LOCKED && !missingStatsPermission(
                requireContext()
            )
        ) {
            startLockService()
        }
    }

    // True when usage access has not been granted to this app (or the app info can't be read).
    private fun missingStatsPermission(context: Context): Boolean {
        return try {
            val applicationInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            val manager = context.getSystemService("appops") as AppOpsManager
            // From API 29 on, unsafeCheckOpNoThrow is used; older releases use checkOpNoThrow.
            // Both return the app-op mode without throwing.
            val mode = if (Build.VERSION.SDK_INT >= 29) {
                manager.unsafeCheckOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
            } else {
                manager.checkOpNoThrow(
                    "android:get_usage_stats",
                    applicationInfo.uid,
                    applicationInfo.packageName
                )
            }
            // Any mode other than MODE_ALLOWED counts as missing, including MODE_DEFAULT and
            // MODE_IGNORED.
            mode != AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {}
}
