package app.camera

import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.model.entity.input.PermissionState

/**
 * Shared between the question screen and CameraPermissionsFragment, which posts the result of the
 * camera and microphone permission request here.
 */
class RecordingViewModel : ErrorHandlingViewModel() {
    val recordEvents = MutableLiveData<PermissionState>()
}
