/*
 * Shows one camera question item in a list, switching between a live camera preview for recording
 * an answer and playback of an already recorded video through the shared QuizView player. When the
 * item's URL is blank and permissions are granted, prepareCapture sets up the preview and
 * registers the VideoCallback. A saved recording that passes the duration check is written into
 * currentItem.url, after which the holder switches to playback. The cameraActive flag records
 * which mode is in effect, and the redo dialog or onHintShown clear the recording and return to
 * capture. bindItem must run before any other method, since they all read the lateinit
 * currentItem.
 */
package app.quiz.camera.holder

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import app.base.list.BindingViewHolder
import app.camera.CameraController
import app.camera.VideoCallback
import app.camera.state.SpeechUiCallback
import app.dialog.ConfirmationDialog
import app.dialog.DialogCallback
import app.dialog.OptionDialog
import app.media.player.QuizControls
import app.media.player.QuizView
import app.quiz.callback.QuizCallbacks
import app.task.ViewUtils
import app.ui.animation.PulseAnimator
import app.ui.animation.ScaleAnimator
import app.ui.binding.BaseCameraBinding
import com.edplus.times.tables.R
import com.sellenia.edlock.component.camera.CameraPermissionsFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import quiz.answer.model.item.QuestionView as QuestionMediaView
import java.io.File
import kotlin.coroutines.CoroutineContext

class CameraViewHolder(
    binding: BaseCameraBinding,
    private val multimediaPlayer: QuizView,
    val camera: CameraController,
    private val callback: FileSaveListener?
) : BindingViewHolder<QuestionMediaView, BaseCameraBinding>(binding), QuizCallbacks, QuizControls,
    SpeechUiCallback, CoroutineScope {

    /**
     * A fresh Job with the IO dispatcher, so coroutines launched by the callbacks start off the
     * main thread and must switch to Main before touching views.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * Set in bindItem; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentItem: QuestionMediaView.QuestionCameraView

    private val context = binding.root.context

    /**
     * The last recording that passed isValidVideo; onHintShown hands it to the callback, and
     * resetCapture clears it.
     */
    private var recordedFile: File? = null

    /**
     * True while the preview mode is in effect. pausePlayerView sets it and showVideoPlayback
     * clears it, so each transition runs once per mode change.
     */
    private var cameraActive = false

    /**
     * Both dialogs are built on first use, and create() runs only then.
     */
    private val redoDialog by lazy {
        ConfirmationDialog(context).apply { create() }
    }

    private val errorDialog by lazy {
        OptionDialog(context).apply { create() }
    }

    val holoAnimator by lazy {
        PulseAnimator(binding.cameraController.cameraCaptureButtonHolo)
    }

    val scaleAnimator by lazy {
        ScaleAnimator(binding.cameraController.cameraCaptureButtonBackground)
    }

    /**
     * Registered in prepareCapture and unregistered on a valid save or on detach, so only one
     * holder at a time gets camera events.
     */
    private val listener = object : VideoCallback {

        override fun onVideoSaved(file: File) {
            launch {
                withContext(Dispatchers.Main) {
                    // Runs on Main after an IO launch. For example, a duration of 250 ms shows the
                    // error dialog, while 1200 ms is accepted.
                    if (isValidVideo(file)) {
                        recordedFile = file
                        currentItem.url = Uri.fromFile(file).toString()
                        // The camera is released and unsubscribed before switching to playback, so
                        // no further camera events reach this holder.
                        camera.release()
                        camera.setCallback(null)
                        showCaptureControls()
                        showVideoPlayback()
                    } else {
                        errorDialog?.let {
                            it.configure(
                                title = it.context.getString(R.string.error_title_whoops),
                                description = it.context.getString(R.string.error_broken_video),
                                acceptButton = it.context.getString(R.string.tip_dialog_got_button)
                            )
                            // The isShowing check keeps repeated failures from opening the dialog
                            // again while it is already up.
                            if (!it.isShowing) {
                                it.show()
                            }
                        }
                    }
                }
            }

        }

        override fun onError(message: String?, throwable: Throwable?) {
            launch {
                // When throwable is null, a Throwable built from message is recorded instead, so
                // every error reaches Crashlytics.
                FirebaseCrashlytics.getInstance().recordException(throwable ?: Throwable(message))
            }
        }

        override fun onCameraReady(isReady: Boolean) {
            // Shows the camera switch button only once the camera reports that it is ready.
            binding.cameraController.cameraSwitch.visibility = if (isReady) View.VISIBLE else View.GONE
        }
    }

    override fun bindItem(position: Int) {
        // Throws ClassCastException if the bound item is any other QuestionMediaView subtype.
        currentItem = item as QuestionMediaView.QuestionCameraView
        binding.setCameraPresenter(this)
        binding.setStatePresenter(this)

        if (currentItem.isPlay) {
            multimediaPlayer.onUnlockFailed()
        }
    }

    override fun onLoadStart() {
        multimediaPlayer.refresh()
    }

    override fun onLoadError() {
        multimediaPlayer.onUnlockFailed()
    }

    /**
     * Picks capture or playback each time the holder is attached, based on whether currentItem.url
     * is blank.
     */
    override fun onAttached() {
        multimediaPlayer.onUnlockSuccess()
        prepareCapture()
    }

    override fun onDetached() {
        pausePlayerView()
        camera.release()
        camera.setCallback(null)
    }

    fun showVideoPlayback() {
        // Does nothing unless preview mode is active, so a second call does not reset the player.
        if (cameraActive) {
            multimediaPlayer.setControls(this)
            multimediaPlayer.detachView(binding.quizVideoView)
            multimediaPlayer.updateStatus(currentItem.url, pause = false)
            binding.quizVideoView.visibility = View.VISIBLE
            binding.cameraView.visibility = View.GONE
            cameraActive = false
        }
    }

    private fun prepareCapture() {
        // A non-blank URL means a recording already exists, so the holder goes straight to
        // playback.
        if (currentItem.url.isNotBlank()) {
            showCaptureControls()
            showVideoPlayback()
        } else {
            multimediaPlayer.showHint()

            // Without camera permissions, only the dim overlay is shown. No preview or callback is
            // set up, and cameraActive stays unchanged.
            if (!CameraPermissionsFragment.hasPermissions(context)) {
                binding.dimBackground.visibility = View.VISIBLE
            } else {
                // pausePlayerView runs first so the player is given quizVideoView before the
                // camera takes over. The flag is then forced to true.
                pausePlayerView()
                showCameraControls()
                onComplete()
                hideControls()
                cameraActive = true
                binding.dimBackground.visibility = View.GONE
                binding.cameraView.visibility = View.VISIBLE

                // Deferred until cameraView has been laid out. The preview is attached a further
                // 300 ms later.
                binding.cameraView.post {

                    // ACTION_DOWN starts a capture and ACTION_UP only hides the scale animation.
                    // Returning true consumes every touch event on the icon.
                    val touchParams = { _: View, motion: MotionEvent ->
                        if (motion.action == MotionEvent.ACTION_DOWN) {
                            holoAnimator.hide()
                            camera.acquireImageCapture()
                        }
                        if (motion.action == MotionEvent.ACTION_UP) {
                            scaleAnimator.hide()
                        }
                        true
                    }

                    binding.cameraController.firstIcon.setOnTouchListener(
                        LambdaTouchListener(touchParams)
                    )

                    binding.cameraView.postDelayed(
                        { camera.attachPreview(binding.cameraView) },
                        300L
                    )
                }

                // Registered right away, before the delayed attachPreview runs.
                camera.setCallback(listener)
            }
        }
    }

    private fun resetCapture() {
        recordedFile = null
        // Blanking the URL makes the prepareCapture call below take the capture branch.
        currentItem.url = ""
        multimediaPlayer.onUnlockSuccess()
        pausePlayerView()
        showCameraControls()
        prepareCapture()
        // Set after prepareCapture, so the preview is made visible even when permissions are
        // missing.
        binding.cameraView.visibility = View.VISIBLE
        binding.quizVideoView.visibility = View.GONE
        onComplete()
    }

    fun pausePlayerView() {
        // Attaches the player view only when leaving playback mode. Repeated calls do nothing
        // until showVideoPlayback clears the flag.
        if (!cameraActive) {
            multimediaPlayer.attachView(binding.quizVideoView)
            cameraActive = true
        }
    }

    fun showCameraControls() {
        binding.cameraController.cameraCaptureButtonLayout.visibility = View.VISIBLE
        binding.cameraController.cameraCaptureHint.visibility = View.VISIBLE
        binding.cameraController.cameraSwitch.visibility = View.VISIBLE
        binding.cameraController.cameraControllerLayout.visibility = View.GONE
    }

    fun showRetryControls() {
        binding.dimBackground.visibility = View.VISIBLE
        binding.exoControllerLayout.controllerRefreshContent.visibility = View.VISIBLE
        binding.exoControllerLayout.controllerShuffle.visibility = View.GONE
        binding.exoControllerLayout.controllerShare.visibility = View.GONE
    }

    fun showCaptureControls() {
        binding.cameraController.cameraCaptureButtonLayout.visibility = View.GONE
        binding.cameraController.cameraCaptureHint.visibility = View.GONE
        binding.cameraController.cameraSwitch.visibility = View.GONE
        binding.cameraController.cameraControllerLayout.visibility = View.VISIBLE
    }

    override fun onListeningStart() {
        // Switches camera only when permissions are granted, since otherwise no camera was set up.
        if (CameraPermissionsFragment.hasPermissions(context)) {
            camera.switchCamera()
        }
    }

    override fun onListeningEnd() {
        val title = context.getString(R.string.redo_dialog_title)
        val description = context.getString(R.string.redo_dialog_description)
        val answer = context.getString(R.string.redo_dialog_button)
        // Accepting discards the recording through resetCapture. Declining keeps the recording and
        // the current mode.
        val callback = object : DialogCallback {
            override fun onAccept() {
                resetCapture()
            }

            override fun onDecline() {
                // Do nothing
            }
        }
        redoDialog?.let {
            it.configure(title, description, answer, callback = callback)
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun onHintShown() {
        // The file is reported before resetCapture clears recordedFile. When nothing was recorded,
        // only the reset happens.
        recordedFile?.let {
            callback?.onFileReady(it)
        }
        resetCapture()
    }

    override fun onHintHidden() {
        multimediaPlayer.onUnlockFailed()
    }

    override fun onCancel() {
        binding.errorIcon.visibility = View.GONE
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
        hideControls()
    }

    override fun onPlay() {}

    override fun onStop2() {}

    override fun onRetry() {
        binding.errorIcon.visibility = View.GONE
        showRetryControls()
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
    }

    override fun onSkip() {
        binding.exoControllerLayout.controllerPlay.visibility = View.VISIBLE
        hideControls()
    }

    override fun onComplete() {
        // The error icon reflects connectivity: it is shown offline and hidden online.
        binding.errorIcon.visibility = if (!ViewUtils.isConnected(context)) View.VISIBLE else View.GONE
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
    }

    fun hideControls() {
        binding.dimBackground.visibility = View.GONE
        binding.exoControllerLayout.controllerRefreshContent.visibility = View.GONE
        binding.exoControllerLayout.controllerShuffle.visibility = View.GONE
        binding.exoControllerLayout.controllerShare.visibility = View.GONE
    }

    override fun onSubmit() {
        binding.errorIcon.visibility = if (!ViewUtils.isConnected(context)) View.VISIBLE else View.GONE
        showRetryControls()
    }

    companion object {

        // A recording counts as valid only if its duration is over 300 ms
        private fun CameraViewHolder.isValidVideo(file: File): Boolean {
            return try {
                val retriever = MediaMetadataRetriever()
                // The retriever is released in finally even when reading fails. A missing duration
                // returns false, and a non-numeric one throws and is caught as false.
                try {
                    retriever.setDataSource(binding.root.context, Uri.fromFile(file))
                    val time =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    time != null && time.toLong() > 300
                } finally {
                    retriever.release()
                }
            } catch (throwable: Throwable) {
                false
            }
        }
    }
}
