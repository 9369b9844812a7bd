package app.quiz.camera.holder

import app.ui.binding.BaseCameraBinding
import app.ui.binding.ControlBarBaseBinding

// The camera row's views under the ids of layout_item_camera and layout_camera_controller, as the
// holder names them; the binding classes keep them under their slot names.

val BaseCameraBinding.cameraController get() = cameraStatus
val BaseCameraBinding.exoControllerLayout get() = controls
val BaseCameraBinding.quizVideoView get() = playerView
val BaseCameraBinding.cameraView get() = previewView
val BaseCameraBinding.dimBackground get() = overlayView
val BaseCameraBinding.errorIcon get() = imageView

val ControlBarBaseBinding.cameraCaptureButtonHolo get() = thirdIcon
val ControlBarBaseBinding.cameraCaptureButtonLayout get() = headerLayout
val ControlBarBaseBinding.cameraCaptureButtonBackground get() = secondIcon
val ControlBarBaseBinding.cameraCaptureButton get() = firstIcon
val ControlBarBaseBinding.cameraCaptureHint get() = titleText
val ControlBarBaseBinding.cameraControllerLayout get() = contentLayout
// binding_1, whose click calls onListeningStart, which switches the camera.
val ControlBarBaseBinding.cameraSwitch get() = playButton
