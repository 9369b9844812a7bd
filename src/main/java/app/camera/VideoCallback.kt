package app.camera

import java.io.File

/**
 * What the camera reports back to the holder that set it with CameraController.setCallback.
 */
interface VideoCallback {
    fun onVideoSaved(file: File)
    fun onError(message: String?, throwable: Throwable?)
    fun onCameraReady(isReady: Boolean)
}
