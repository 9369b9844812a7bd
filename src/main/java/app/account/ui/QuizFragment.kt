package app.account.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.answer.view.AnswerListener
import app.camera.CameraController
import app.camera.RecordingViewModel
import app.dialog.ConfirmationDialog
import app.media.player.ExoPlayerController
import app.quiz.question.uploadFile
import app.model.entity.input.InputMethod
import app.model.entity.input.PermissionState
import app.prefs.SettingsStore
import app.quiz.question.QuizQuestionCallbacks
import app.ui.binding.QuizBinding
import app.ui.flow.NavigationTarget
import app.ui.quiz.Answer
import app.ui.quiz.DictionState
import app.ui.quiz.ViewState
import app.user.UserViewModel
import app.utils.TooltipHelper
import com.edplus.times.tables.R
import com.sellenia.edlock.component.camera.CameraPermissionsFragment
import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import com.sellenia.edlock.data.model.sources.network.Player
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import quiz.answer.model.item.QuestionView
import quiz.question.adapter.QuestionAdapter
import quiz.question.adapter.QuestionListener
import java.io.File
import java.util.Date

/**
 * Base of the question screens (quiz gate and practice): shows each question of the view model,
 * checks the chosen, typed or spoken answer, submits it and ends the round after questionCount
 * correct answers.
 */
abstract class QuizFragment :
    QuizBaseFragment<QuizBinding, BaseQuizQuestionViewModel>(R.layout.fragment_quiz_question),
    QuizQuestionCallbacks, AnswerListener, QuestionListener {

    private val playerViewModel: UserViewModel by viewModel()

    /** The camera permission dialog posts its result here. */
    private val recordingViewModel: RecordingViewModel by sharedViewModel()

    val settingsStore: SettingsStore get() = getQuizViewModel()

    /** Set once the user has accepted the camera confirmation, so it is asked once per screen. */
    var hasCameraPermission = false

    /** Asks before the camera and microphone permission is requested (StageCallback). */
    private val cameraDialog by lazy {
        context?.let { ConfirmationDialog(it).apply { create() } }
    }

    /** The page the video pager transformed last. */
    var overlayView: View? = null

    /** The id of the last answer given, null before the first one. */
    var answerId: Int? = null

    val tooltipHelper = TooltipHelper()

    val delayHandler = Handler(Looper.getMainLooper())

    private var questionStart = Date()

    /** The question's media pages (text, image, video, camera) in the video pager. */
    private lateinit var questionAdapter: QuestionAdapter

    abstract fun onQuizStart()

    abstract fun onRoundEnd()

    open fun onQuestionAdvanced() {}

    open fun onQuizPaused() {
        delayHandler.removeCallbacksAndMessages(null)
    }

    open fun onPlayerLoaded(player: Player) {
        dialog?.bindPlayer(player)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoViewPager.setPageTransformer(FadePageTransformer(this))
        questionAdapter = QuestionAdapter(ExoPlayerController(requireContext()), CameraController(), delayHandler, this)
        binding.videoViewPager.adapter = questionAdapter
        binding.videoViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                onPageShown(position)
            }
        })
        binding.answerView.setListener(this)
        playerViewModel.fetchCurrentPlayer()
        // The quiz splash prepares the first question on the same view model; practice clears it.
        if (screenViewModel.currentQuestion == null) {
            screenViewModel.getNextQuestionWithDelay()
        }
    }

    override fun onViewReady() {
        playerViewModel.playerLiveData.observe(viewLifecycleOwner, Observer { onPlayerLoaded(it) })
        screenViewModel.questionLiveData.observe(viewLifecycleOwner, Observer { showQuestion(it) })
        screenViewModel.topicStateEvent.observe(viewLifecycleOwner, Observer { showTip(it) })
        recordingViewModel.recordEvents.observe(viewLifecycleOwner, Observer { onPermissionResult(it) })
    }

    override fun onResume() {
        super.onResume()
        binding.setQuizListener(this)
        binding.setQuizViewModel(screenViewModel)
    }

    override fun onPause() {
        super.onPause()
        binding.setQuizListener(null)
        onQuizPaused()
    }

    override fun releaseResources() {
        binding.answerView.setListener(null)
        cameraDialog?.takeIf { it.isShowing }?.dismiss()
        tooltipHelper.tooltip?.dismiss()
    }

    private fun showQuestion(question: app.ui.quiz.Question) {
        questionStart = Date()
        binding.quizTitle.text = question.questionText
        binding.answerView.setQuestion(question.questionText)
        binding.answerView.setQuestionItem(question)
        questionAdapter.items = question.questionMedia
        questionAdapter.notifyDataSetChanged()
    }

    /** A camera page reached without the camera permission first asks whether to allow it. */
    private fun onPageShown(position: Int) {
        val context = context ?: return
        if (questionAdapter.items.getOrNull(position) is QuestionView.QuestionCameraView &&
            !hasCameraPermission && !CameraPermissionsFragment.hasPermissions(context)
        ) {
            cameraDialog?.apply {
                configure(
                    getString(R.string.camera_dialog_title),
                    getString(R.string.camera_dialog_description),
                    getString(R.string.camera_dialog_button),
                    callback = StageCallback(this@QuizFragment)
                )
                if (!isShowing) show()
            }
        }
    }

    /** Granted: the camera page is bound again and opens the camera; denied: back to the question. */
    private fun onPermissionResult(state: PermissionState) {
        if (state == PermissionState.GRANTED) {
            questionAdapter.notifyDataSetChanged()
        } else {
            scrollToFirstPage(this)
        }
    }

    /** Only the topic tip has a place on this screen: the title, which names the topic. */
    private fun showTip(target: NavigationTarget) {
        if (target != NavigationTarget.TOPIC) return
        context?.let {
            tooltipHelper.show(it, binding.quizTitle.width, binding.quizTitle,
                getString(R.string.tooltip_active_topic), true)
            delayHandler.post(QuizRefreshRunnable(this))
        }
    }

    /** Colours the answers right or wrong, submits the answer and moves on. */
    override fun onAnswerReady(answer: Answer) {
        answerId = answer.answerID
        answer.viewViewState = ViewState.SELECTED
        binding.answerView.resetAnswers()
        screenViewModel.insertOutput(questionStart, answer)
        screenViewModel.answerIndex++
        if (answer.isAutomaticallyCorrect()) {
            screenViewModel.correctAnswerCount++
            onQuestionAdvanced()
        }
        if (screenViewModel.correctAnswerCount >= screenViewModel.questionCount) {
            onRoundEnd()
        } else {
            screenViewModel.getNextQuestionWithDelay(ANSWER_SHOWN_MILLIS)
        }
    }

    /** A disputed or repeated dictation answer is only submitted. */
    override fun onResult(answer: Answer, config: DictionState?) {
        screenViewModel.insertOutput(questionStart, answer)
    }

    override fun onViewStateChanged(state: InputMethod) {
        screenViewModel.settings.quizControllerInput = state
    }

    override fun onSpeechError() {}

    override fun release() {}

    /** Submits the typed answer. */
    override fun onSubmitClicked() {
        binding.answerView.submitPending = true
        binding.answerView.onShow()
    }

    override fun onQuizRootClicked() {
        showDialog()
    }

    override fun onFirstButtonClicked() {
        showDialog()
    }

    override fun onSecondButtonClicked() {}

    override fun onThirdButtonClicked() {}

    override fun onLoadStart() {}

    override fun onLoadError() {}

    override fun onPlay() {}

    override fun onStop2() {}

    override fun onClapped(id: Long, count: Int) {}

    /** A recorded answer video is uploaded and shown first among the question's media. */
    override fun onFileReady(file: File?) {
        file?.let { screenViewModel.launchInScope { screenViewModel.uploadFile(it) } }
    }

    override fun onQuestionLoaded() {}

    override fun onQuestionError() {}

    override fun onSubmitSuccess() {}

    override fun onStatisticsUpdated() {}

    override fun onDataChanged() {}

    companion object {

        private const val ANSWER_SHOWN_MILLIS = 1500L

        fun scrollToFirstPage(fragment: QuizFragment) {
            fragment.binding.videoViewPager.currentItem = 0
        }

        fun notifyReloading(fragment: QuizFragment) {
            fragment.screenViewModel.getNextQuestionWithDelay()
        }
    }
}
