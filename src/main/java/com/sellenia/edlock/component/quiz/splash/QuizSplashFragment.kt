/*
 * Drives the splash step before a quiz round by asking UserViewModel for the current player. When
 * the player arrives, it starts a topic fetch if the player has a topic ID, navigates to the
 * welcome screen and prepares the round. The submit button reads the play state from the shared
 * TopicQuizQuestionViewModel. Depending on that state, it either sends a success broadcast and
 * ends the activity, or opens the unlock screen. All three view models are activity-shared and
 * lazily created.
 */
package com.sellenia.edlock.component.quiz.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import app.base.fragment.BaseViewModelFragment
import app.ui.binding.ButtonBaseBinding
import app.databinding.QuizNavDirections
import app.quiz.QuizViewModel
import app.quiz.question.fetchTopic
import app.quiz.question.TopicQuizQuestionViewModel
import app.quiz.splash.SkipButtonRevealer
import app.user.UserViewModel
import app.utils.sendQuizSuccessBroadcast
import com.edplus.times.tables.R
import com.sellenia.edlock.component.quiz.unlock.UnlockAction
import com.sellenia.edlock.data.model.sources.network.Player
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Splash screen shown before a quiz round.
 */
class QuizSplashFragment : BaseViewModelFragment<ButtonBaseBinding, QuizViewModel>(R.layout.fragment_quiz_splash) {
    // View model of this screen.
    private val stateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Activity-shared QuizViewModel, returned as screenViewModel below.
        getSharedViewModel<QuizViewModel>()
    }

    // Configure topics and questions used for a round.
    val quizPresenter by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<TopicQuizQuestionViewModel>()
    }

    // Loads the current player.
    private val playerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UserViewModel>()
    }

    /**
     * Posts the unlock direction with the default unlock action, passing forceUnlock through
     * unchanged.
     */
    fun navigateToUnlock(forceUnlock: Boolean) {
        screenViewModel.postDirection(QuizNavDirections.actionToUnlock(forceUnlock, UnlockAction.DEFAULT))
    }

    // Leaves the quiz or opens the unlock screen depending on the play state.
    private fun handleUnlockState() {
        // The no-game and no-topic states both report success and close the quiz, and any state
        // not listed leaves the tap with no effect.
        when (quizPresenter.playState) {
            QuizCommand.QuizPlayState.INACTIVE_NO_GAME -> {
                sendQuizSuccessBroadcast(requireActivity())
                requireActivity().finish()
            }
            QuizCommand.QuizPlayState.INACTIVE_NO_TOPIC -> {
                sendQuizSuccessBroadcast(requireActivity())
                requireActivity().finish()
            }
            QuizCommand.QuizPlayState.INACTIVE_NO_QUESTIONS -> {
                navigateToUnlock(false)
            }
            QuizCommand.QuizPlayState.START_QUIZ -> {
                navigateToUnlock(true)
            }
            else -> {}
        }
    }

    // Once the player is loaded, fetches its topic and opens the welcome screen.
    override fun onViewReady() {
        playerViewModel.playerLiveData.observe(viewLifecycleOwner, Observer {
            val player = it as Player
            // Without a topic ID no fetch starts, but navigation and round preparation still run.
            player.topicID?.let { topicId ->
                quizPresenter.launchInScope { quizPresenter.fetchTopic(topicId) }
            }
            screenViewModel.postDirection(ActionOnlyNavDirections(R.id.action_quizSplashFragment_to_quizWelcomeFragment))
            quizPresenter.prepareRound()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Requests the player here, and the observer registered in onViewReady reacts when
        // playerLiveData emits.
        playerViewModel.fetchCurrentPlayer()
        binding.submitButton.setOnClickListener {
            handleUnlockState()
        }
        launchScoped { SkipButtonRevealer(this@QuizSplashFragment).reveal() }
    }

    override val screenViewModel: QuizViewModel get() = stateViewModel

    override fun releaseResources() = Unit
}
