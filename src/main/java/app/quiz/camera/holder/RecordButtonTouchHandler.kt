/*
 * Handles press-and-hold recording on the camera holder's shutter button. Pressing shows the halo,
 * the pressed icon and both animations, then starts recording to the current item's file name.
 * Releasing or cancelling reverses those visuals and stops recording.
 */
package app.quiz.camera.holder

import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.edplus.times.tables.R

class RecordButtonTouchHandler(private val holder: CameraViewHolder) : (View, MotionEvent) -> Boolean {

    override fun invoke(p1: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting the gesture, so a scroll cannot take over the
                // touch while the button is held.
                holder.binding.root.parent.requestDisallowInterceptTouchEvent(true)
                holder.binding.cameraController.cameraCaptureButtonHolo.visibility = View.VISIBLE
                holder.binding.cameraController.cameraCaptureButton.setImageDrawable(
                        ContextCompat.getDrawable(p1.context, R.drawable.ic_shutter_pressed_button)
                )
                holder.holoAnimator.show()
                holder.scaleAnimator.show()
                // The recording state is checked, so a second press cannot start a second
                // recording.
                if (!holder.camera.isRecording()) {
                    holder.camera.startRecording(holder.currentItem.fileName)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                holder.holoAnimator.hide()
                holder.scaleAnimator.hide()
                holder.binding.cameraController.cameraCaptureButtonHolo.visibility = View.GONE
                holder.binding.cameraController.cameraCaptureButton.setImageDrawable(
                        ContextCompat.getDrawable(p1.context, R.drawable.ic_shutter_normal_button)
                )
                // A release with no recording running only resets the visuals.
                if (holder.camera.isRecording()) {
                    holder.camera.stopRecording()
                }
            }
        }
        // Every event is consumed, including moves, so the button receives the gesture through to
        // ACTION_UP.
        return true
    }
}
