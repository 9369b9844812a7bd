/*
 * Runs a dialog that cannot be cancelled and leads the user through two system permissions in a
 * fixed order, usage access first and then drawing over other apps. onViewCreated picks the first
 * missing one, mode records which prompt is shown, and onPermissionGranted opens the matching
 * settings screen with its request code while the view model starts watching for the change.
 * onActivityResult rechecks on return and either moves on to the overlay prompt or finishes by
 * starting the lock service and dismissing. isFirstPrompt decides whether finishing or denying
 * also calls grantAccess, which updates the shared ApplicationViewModel.
 */
package com.sellenia.edlock.component.permission

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.binding.DialogAcceptBinding
import app.ui.flow.PermissionType
import i.a.a.b.hint.HintTipView
import app.permission.PermissionViewModel
import app.permission.PermissionWatchCallbacks
import app.ui.applications.home.ApplicationViewModel
import app.ui.applications.home.loadApplicationsCoroutine
import app.ui.fragment.dialog.BaseViewModelDialogFragment
import app.utils.startLockService
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PermissionFragment :
    BaseViewModelDialogFragment<DialogAcceptBinding, PermissionViewModel>(R.layout.fragment_permission),
        PermissionWatchCallbacks {

    private val viewModel: PermissionViewModel by viewModel()
    private val applicationViewModel: ApplicationViewModel by sharedViewModel()

    /**
     * Built on first use from requireContext, so it must first be touched while attached;
     * onViewCreated's cancel does that.
     */
    private val toast: Toast by lazy {
        createToast(this)
    }

    /**
     * True by default and cleared only when overlay is requested right after usage access was
     * granted; while false, finishing or denying calls grantAccess once and resets it.
     */
    private var isFirstPrompt = true

    /**
     * Switched to OVERLAY only by showOverlayRequest.
     */
    private var mode = PermissionType.USAGE

    override fun onPermissionGranted() {
        when (mode) {
            PermissionType.USAGE -> {
                toast.show()
                // If the settings intent cannot be started, the error toast is shown and the usage
                // watch is never started.
                try {
                    startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), REQUEST_USAGE)
                    viewModel.apply {
                        startUsageWatch(requireContext())
                    }
                } catch (exception: Exception) {
                    Toast.makeText(requireContext(), R.string.error_usage_stats, Toast.LENGTH_SHORT).show()
                }
            }
            PermissionType.OVERLAY -> {
                // Below API 23 and when detached, this branch does nothing; the package URI opens
                // this app's own overlay page.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    context?.apply {
                        startActivityForResult(
                            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")),
                            REQUEST_HEAD_OVERLAY
                        )
                        viewModel.startOverDrawWatch(this)
                    }
                }
            }
        }
    }

    override fun onPermissionDenied() {
        // A denial after usage access was granted still grants access before the dialog is
        // dismissed, which happens in every case.
        if (!isFirstPrompt) {
            isFirstPrompt = true
            grantAccess()
        }
        dismiss()
    }

    override val screenViewModel: PermissionViewModel get() = viewModel

    private fun grantAccess() {
        applicationViewModel.preferences.setAdminMode(false)
        applicationViewModel.preferences.setActive(true)
        applicationViewModel.apply {
            // Reloads asynchronously; a null result sets applications to null, and
            // usageAccessGranted is set before the reload may finish.
            launchInScope { applications.value = loadApplicationsCoroutine(true)?.toMutableList()?.also { sortApplications(it) } }
        }
        applicationViewModel.usageAccessGranted.setValue(true)
    }

    override fun releaseResources() = Unit

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        toast.cancel()
        when {
            // A usage result counts only if access is now granted; otherwise the dialog stays
            // open. With overlay missing, the flag is cleared and the overlay prompt is shown.
            // With both granted, grantAccess runs and the flag is reset before finishing, so it is
            // not called twice.
            requestCode == REQUEST_USAGE && hasUsageAccess() -> {
                if (!canDrawOverlays()) {
                    isFirstPrompt = false
                    showOverlayRequest()
                } else {
                    grantAccess()
                    isFirstPrompt = true
                    finishPermissionFlow()
                }
            }
        }
        // An overlay result without the permission leaves the dialog showing the overlay prompt.
        if (requestCode == REQUEST_HEAD_OVERLAY) {
            if (canDrawOverlays()) {
                finishPermissionFlow()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        toast.cancel()
        binding.presenter = this
        isCancelable = false
        // When both permissions are already present, the dialog dismisses at once, and because
        // isFirstPrompt is still true, grantAccess is not called.
        if (!hasUsageAccess()) {
            mode = PermissionType.USAGE
            showDialog(
                getString(R.string.title_usage_access),
                getString(R.string.dialog_usage_description),
                getString(R.string.selection_continue)
            )
        } else if (!canDrawOverlays()) {
            showOverlayRequest()
        } else {
            finishPermissionFlow()
        }
    }

    // The overlay permission is only checked from Android Q on
    private fun canDrawOverlays(): Boolean {
        val context = requireContext()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.canDrawOverlays(context)
        } else {
            true
        }
    }

    /**
     * Checks the usage-stats app op for this app's own uid. Only MODE_ALLOWED counts, so a default
     * or denied mode, or a package lookup failure, gives false.
     */
    private fun hasUsageAccess(): Boolean =
        (requireContext()
            .getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
            .let { appOpsManager ->
                try {
                    val applicationInfo =
                        requireContext().packageManager.getApplicationInfo(requireContext().packageName, 0)

                    val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        appOpsManager.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid,
                            applicationInfo.packageName
                        )
                    } else {
                        appOpsManager.checkOpNoThrow(
                            AppOpsManager.OPSTR_GET_USAGE_STATS,
                            applicationInfo.uid,
                            applicationInfo.packageName
                        )
                    }
                    mode == AppOpsManager.MODE_ALLOWED
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
            }

    /**
     * The lock service is started before any access grant and before the dialog closes.
     */
    private fun finishPermissionFlow() {
        startLockService()
        if (!isFirstPrompt) {
            isFirstPrompt = true
            grantAccess()
        }
        dismiss()
    }

    private fun showDialog(
        title: String,
        description: String,
        acceptButton: String
    ) {
        binding.apply {
            dialogTitle.text = title
            dialogButton.text = acceptButton
            dialogDescription.text = description
            imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.drawable_on_top))
        }
    }

    private fun showOverlayRequest() {
        mode = PermissionType.OVERLAY
        showDialog(
            getString(R.string.title_overlay),
            getString(R.string.dialog_overlay_description),
            getString(R.string.overlay_continue)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_USAGE = 1
        const val REQUEST_HEAD_OVERLAY = 2

        /**
         * The hint view fills the screen through Gravity.FILL and stays up for the long duration
         * unless onActivityResult cancels it.
         */
        private fun createToast(fragment: PermissionFragment): Toast {
            val context = fragment.requireContext()
            return Toast(context).apply {
                setView(HintTipView(context))
                duration = Toast.LENGTH_LONG
                setGravity(Gravity.FILL, 0, 0)
            }
        }
    }
}
