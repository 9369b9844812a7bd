/*
 * Practice start screen that shows the current player's topic, lets the user pick a quiz frequency
 * of 3, 5 or 10 on a three-step slider, and starts a round. Player data arrives from the
 * activity-scoped UserViewModel. It starts a topic fetch in the shared practice view model and is
 * bound into a lazily built QuizDialog. The fragment is the binding's presenter and implements
 * QuizListener and PracticeListener, and most menu and tip actions dismiss the dialog through
 * onCancelled before they navigate. Starting practice resets progress and builds a round in the
 * shared view model before moving to the question screen.
 */
package com.sellenia.edlock.component.practice

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import app.navigation.command.NavCommand.NavigateUp
import app.base.fragment.BaseViewModelFragment
import app.prefs.settings.SettingsSource
import app.ui.binding.QuizSettingsBaseBinding
import app.ui.callback.ResultCallback
import app.dialog.QuizDialog
import app.dialog.QuizListener
import app.ui.practice.PracticeListener
import app.ui.practice.PracticeSeekBarListener
import app.ui.practice.PracticeQuestionFragment as PracticeViewModel
import app.ui.practice.PracticeWelcomeNavigation as PracticeWelcomeFragmentDirections
import app.quiz.question.fetchTopicDetails
import app.ui.practice.generatePracticeRound
import app.ui.practice.navigate
import app.ui.practice.resetProgress
import app.ui.practice.sendNavCommand
import app.ui.practice.quizFrequency
import app.user.UserViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Date

class PracticeWelcomeFragment : BaseViewModelFragment<QuizSettingsBaseBinding, PracticeViewModel>(R.layout.fragment_practice_welcome),
        QuizListener,
        PracticeListener {

    /**
     * Activity-scoped through sharedViewModel, so PracticeQuestionFragment works on this same
     * instance.
     */
    private val viewModel by sharedViewModel<PracticeViewModel>()
    private val sharedViewModel by sharedViewModel<UserViewModel>()
    /**
     * Settings source that the sound toggle writes into and that the dialog is built with.
     */
    private val tracker by inject<SettingsSource>()
    private var listener: ResultCallback? = null
    /**
     * Built on first access and cached by lazy, including a null result if no context is attached
     * at that moment; create() and hideMenuItems() run only once, at construction.
     */
    private val frequencyDialog by lazy {
        context?.let { context ->
            QuizDialog(context, tracker, this@PracticeWelcomeFragment).apply {
                create()
                hideMenuItems()
            }
        }
    }

    override val screenViewModel: PracticeViewModel get() = viewModel

    override fun onCancelled() {
        // Dismisses only a dialog that is showing; a null dialog makes this a no-op.
        frequencyDialog?.takeIf { dialog -> dialog.isShowing }?.dismiss()
    }

    override fun onRestart() {
        onCancelled()
        viewModel.sendNavCommand(NavigateUp)
    }

    override fun onPlayPressed() = Unit

    override fun onPracticeStarted() {
        // Current time in milliseconds as a string, so each start gets a new session id.
        viewModel.sessionId = Date().time.toString()
        viewModel.resetProgress()
        // Progress is reset and the round generated before navigating, so the question screen,
        // which shares this view model, opens on a fresh round.
        viewModel.generatePracticeRound()

        viewModel.navigate(ActionOnlyNavDirections(R.id.action_practiceWelcomeFragment_to_practiceQuestionFragment))
    }

    override fun onBackPressed() = Unit

    override fun onPracticeFinished() {
        // Shows the dialog only while a context is attached and only when it is not already
        // visible, so repeated calls do not open it twice.
        context?.let {
            frequencyDialog?.takeIf { dialog -> !dialog.isShowing }?.show()
        }
    }

    override fun onMenuOpened() {
        onCancelled()
        viewModel.navigate(PracticeWelcomeFragmentDirections.actionPracticeWelcomeFragmentToQuizFeedbackFragment(null, null))
    }

    override fun onMenuClosed() {
        onCancelled()
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_practiceWelcomeFragment_to_playerProfileFragment2))
    }

    override fun onReset() = Unit

    override fun onShowTip() {
        onCancelled()
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_settingsVideoFragment))
    }

    override fun onSoundToggled(checked: Boolean) {
        tracker.isSoundEnabled = checked
    }

    override fun onViewReady() {
        sharedViewModel.playerLiveData.observe(viewLifecycleOwner, Observer { player ->
            showPlayer(player)
        })

        // Resets the correct-answer count each time the view becomes ready, before any round is
        // started from here.
        viewModel.correctAnswerCount = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ResultCallback) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.frequencySlider) {
            // Slider positions 0 to 2 stand for frequencies 3, 5 and 10; setFrequency holds the
            // reverse mapping.
            max = 2

            val progress = when (viewModel.quizInfo.quizFrequency) {
                3 -> 0
                5 -> {
                    1
                }
                10 -> {
                    2
                }
                else -> {
                    // Any other stored frequency, for example 7, is rewritten to 5, and the slider
                    // is placed on position 1.
                    setFrequency(1)
                    1
                }
            }

            setProgress(progress)
            // setProgress runs before the listener is attached, so the initial position is not
            // reported to it.
            setOnSeekBarChangeListener(PracticeSeekBarListener(this@PracticeWelcomeFragment))
        }

        binding.quizFrequencyHint.text = getString(R.string.practice_frequency_goal)
        binding.quizDelayHint.text = getString(R.string.practice_frequency_correct_answers)

        viewModel.loadUserData()

        binding.presenter = this
        // Notifies the host through ResultCallback; skipped if the host does not implement it.
        listener?.onToggle(true)
    }

    private fun showPlayer(player: Player) {
        viewModel.let {
            // Topic details are fetched only for a non-null topicID, while setSelectedIndex below
            // receives the id even when it is null.
            player.topicID?.let { topicId ->
                it.launchInScope { it.fetchTopicDetails(topicId) }
            }
            it.setSelectedIndex(player.topicID)
        }

        binding.frequencyTopic.text = player.formattedTopicName
        // Keeps the dialog's player in step with the latest emission; skipped when the dialog
        // could not be built.
        frequencyDialog?.bindPlayer(player)
    }

    fun setFrequency(progress: Int) {
        // Values outside 0 to 2 leave quizFrequency unchanged.
        when (progress) {
            0 -> viewModel.quizInfo.quizFrequency = 3
            1 -> viewModel.quizInfo.quizFrequency = 5
            2 -> viewModel.quizInfo.quizFrequency = 10
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseResources() {}
}
