/*
 * Asks for camera and microphone access inside a dialog and reports the outcome through
 * recordEvents on a RecordingViewModel shared with the activity. If both permissions are already
 * held, onViewCreated dismisses at once without posting any state. Otherwise it requests them with
 * code 10. The result callback reduces the grant array to a single GRANTED or DENIED, posts it,
 * then dismisses, so observers hear only from that path.
 */
package com.sellenia.edlock.component.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.camera.RecordingViewModel
import app.model.entity.input.PermissionState
import app.ui.binding.BaseRootBinding
import app.ui.fragment.dialog.BaseViewModelDialogFragment
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CameraPermissionsFragment :
    BaseViewModelDialogFragment<BaseRootBinding, RecordingViewModel>(
        R.layout.fragment_camera_permission
    ) {

    private val viewModel: RecordingViewModel by sharedViewModel()

    override val screenViewModel: RecordingViewModel
        get() = viewModel

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val result = when (requestCode) {
            // Only request code 10, the one passed below, is handled. Every result must be
            // granted; an empty array is treated as DENIED.
            10 -> if (grantResults.isNotEmpty() &&
                grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            ) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            else -> return
        }

        // Both branches post a state before dismissing, so the outcome is set even though the
        // dialog closes right after.
        when (result) {
            PackageManager.PERMISSION_GRANTED -> {
                viewModel.recordEvents.value = PermissionState.GRANTED

                dismiss()
            }
            else -> {
                viewModel.recordEvents.value = PermissionState.DENIED

                dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (hasPermissions(requireContext())) {
            dismiss()
        } else {
            // The fragment form of requestPermissions sends the result back to this fragment's
            // onRequestPermissionsResult rather than to the activity.
            requestPermissions(
                PERMISSIONS,
                10
            )
        }
    }

    override fun releaseResources() {

    }

    companion object {
        val PERMISSIONS: Array<String> = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )

        /**
         * True only when every entry is granted. For example, camera granted but audio not gives
         * false, and the request is made again.
         */
        fun hasPermissions(context: Context) = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
