/*
 * Runs a practice quiz round on top of QuizFragment and answers its lifecycle hooks with
 * navigation through the practice view model. That view model comes from sharedViewModel, so it is
 * the activity-scoped instance that PracticeWelcomeFragment also uses, and state written there,
 * such as the generated round, is visible here. The menu, tip and restart hooks each call
 * onCancelled before they navigate. The toolbar title flows from titleLiveData to the host's
 * ResultCallback, which is attached in onAttach and cleared in onDetach.
 */
package com.sellenia.edlock.component.practice

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.ActionOnlyNavDirections
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import app.account.ui.QuizFragment
import app.navigation.command.NavCommand.Finish
import app.ui.callback.ResultCallback
import app.ui.practice.PracticeQuestionNavigation as PracticeQuestionFragmentDirections
import app.ui.practice.PracticeQuestionFragment as PracticeViewModel
import app.ui.practice.navigate
import app.ui.practice.sendNavCommand
import com.sellenia.edlock.component.quiz.question.BaseQuizQuestionViewModel
import app.quiz.question.fetchTopicDetails
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PracticeQuestionFragment : QuizFragment() {

    private val viewModel by sharedViewModel<PracticeViewModel>()
    private var listener: ResultCallback? = null

    override val screenViewModel: BaseQuizQuestionViewModel get() = viewModel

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

        // Hides the menu items of the base class's dialog, and does nothing when that dialog is
        // null.
        dialog?.hideMenuItems()
    }

    override fun onRoundEnd() {
        // Divides questionCount by answerIndex and scales the result by 100; with 4 and 8 this
        // gives 4 / 8 * 100 = 50. questionCount is converted first, so the division is done in
        // Float.
        val input: Float = viewModel.questionCount.toFloat() / viewModel.answerIndex * 100
        viewModel.navigate(PracticeQuestionFragmentDirections.actionQuizQuestionFragmentToDemoLoadingFragment(input))
    }

    override fun onViewReady() {
        super.onViewReady()
        // The observer is tied to the view's lifecycle rather than the fragment's.
        viewModel.titleLiveData.observe(viewLifecycleOwner, Observer { toolbarTitle ->
            listener?.onResult(toolbarTitle)
        })
    }

    override fun onQuizStart() {
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_practiceQuestionFragment_to_cameraPermissionsFragment))
    }

    override fun onQuizPaused() = Unit

    override fun onPlayerLoaded(player: Player) {
        super.onPlayerLoaded(player)

        // setSelectedIndex receives topicID even when it is null, but topic details are fetched
        // only for a non-null id, inside the view model's scope.
        viewModel.setSelectedIndex(player.topicID)
        player.topicID?.let { topicId ->
            viewModel.launchInScope { viewModel.fetchTopicDetails(topicId) }
        }
    }

    override fun onRestart() {
        onCancelled()
        // Finish is sent after onCancelled, so the cancellation runs first.
        viewModel.sendNavCommand(Finish)
    }

    override fun onShowTip() {
        onCancelled()
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_settingsVideoFragment))
    }

    override fun onMenuOpened() {
        onCancelled()

        // Both ids go to the feedback destination as nullable strings; a missing answer or
        // question id yields null rather than the text "null".
        val answerId: String? = this.answerId?.toString()
        val questionId: String? = viewModel.currentQuestion?.questionId?.toString()
        viewModel.navigate(PracticeQuestionFragmentDirections.actionQuizQuestionFragmentToQuizFeedbackFragment(questionId, answerId))
    }

    override fun onMenuClosed() {
        onCancelled()
        viewModel.navigate(ActionOnlyNavDirections(R.id.action_practiceQuestionFragment_to_playerProfileFragment))
    }
}
