package app.camera

import androidx.camera.view.PreviewView

/**
 * The camera recorder for video answers. The camera is a device and is not rebuilt here (CameraX
 * is not served): this keeps the callback and whether a recording runs, and stops where the
 * device would answer (onCameraReady, onVideoSaved) through the callback.
 */
class CameraController {

    private var callback: VideoCallback? = null

    private var recording = false

    fun setCallback(callback: VideoCallback?) {
        this.callback = callback
    }

    fun attachPreview(view: PreviewView) {}

    fun acquireImageCapture() {}

    fun switchCamera() {}

    fun isRecording() = recording

    fun startRecording(fileName: String) {
        recording = true
    }

    fun stopRecording() {
        recording = false
    }

    fun release() {
        recording = false
    }
}
