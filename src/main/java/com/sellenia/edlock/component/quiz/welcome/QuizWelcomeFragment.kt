/*
 * Shows the quiz welcome screen. The title first shows the count of correct answers, and
 * achievement messages from the shared quiz view model later replace it. Both view models come
 * from the host's shared scope, and each LiveData is observed against the view lifecycle in
 * onViewReady. Tip targets from the view model are posted onto the menu view's queue.
 * showMenuTooltip builds and shows the matching tooltip and keeps it in a field, so a later call
 * or onPause can dismiss it. Titles from the player view model are passed on to the host activity
 * when the host implements ResultCallback.
 */
package com.sellenia.edlock.component.quiz.welcome

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.edplus.times.tables.R
import app.account.ui.QuizBaseFragment
import app.ui.callback.ResultCallback
import app.quiz.QuizViewModel
import app.quiz.TipRequestCoroutine
import app.quiz.welcome.AnimatorCancelRunnable
import app.quiz.welcome.WelcomeStartRunnable
import app.quiz.welcome.WelcomeStateCallbacks
import app.quiz.question.TopicQuizQuestionViewModel
import app.ui.flow.NavigationTarget
import com.sellenia.edlock.data.model.sources.network.Player
import app.ui.binding.QuizWelcomeBaseBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import it.sephiroth.android.library.xtooltip.ClosePolicy
import it.sephiroth.android.library.xtooltip.Tooltip

class QuizWelcomeFragment :QuizBaseFragment<QuizWelcomeBaseBinding, QuizViewModel>(R.layout.fragment_quiz_welcome),
    WelcomeStateCallbacks {

    private var tooltip: Tooltip? = null

    /**
     * Set in onAttach only when the host context implements ResultCallback, and cleared in
     * onDetach so the fragment keeps no reference to a detached host; while null, titles are
     * dropped.
     */
    var listener: ResultCallback? = null

    /**
     * Both view models are shared with the host's scope, so other fragments of the same host see
     * the same instances.
     */
    override val screenViewModel: QuizViewModel by sharedViewModel()
    private val playerViewModel : TopicQuizQuestionViewModel by sharedViewModel()

    /**
     * Set to true by every message from screenViewModel.messages, even one with no achievement
     * type.
     */
    private var achievementReceived:Boolean = false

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


    override fun onPause() {
        super.onPause()
        // The binding's viewModel variable holds this fragment only while it is resumed. The
        // tooltip is dismissed so it does not stay over a paused screen.
        binding.viewModel = null
        tooltip?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        binding.viewModel = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // welcome_correct is filled with countCorrectAnswered; a later achievement message with
        // ordinal 0 to 2 overwrites this title.
        binding.emojiInclude.quizTitle.text = resources.getString(R.string.welcome_correct,
            getQuizViewModel().countCorrectAnswered)
    }

    override fun onViewReady() {

        alertViewModel.playerLiveData.observe(viewLifecycleOwner, Observer {  player ->
            bindPlayer(player)
        })

        screenViewModel.messages.observe(viewLifecycleOwner, Observer { messageData ->
            achievementReceived = true

            // A message with a null achievement type still sets achievementReceived but leaves the
            // title and icon as they were.
            val achievementType = messageData.achievementType
            if (achievementType != null) {
                // The achievement type's position selects the title text and icon.
                when (achievementType.ordinal) {
                    // Ordinal 0 shows the topic name, while ordinals 1 and 2 show the achievement
                    // name. A null name becomes an empty title, and any other ordinal changes
                    // nothing.
                    0 -> {
                        binding.emojiInclude.apply {
                            quizTitle.text = messageData.topicFormattedName ?: ""
                            // When the fragment is detached, context is null and only the title
                            // changes.
                            context?.let {
                                iconImage.setImageDrawable(
                                    ContextCompat.getDrawable(it,
                                        R.drawable.ic_avatar_pencil)
                                )
                            }
                        }
                    }
                    1 -> {
                        binding.emojiInclude.apply {
                            quizTitle.text = messageData.achievementName ?: ""
                            context?.let {
                                iconImage.setImageDrawable(
                                    ContextCompat.getDrawable(it,
                                        R.drawable.ic_avatar_music_note)
                                )
                            }
                        }
                    }
                    2 -> {
                        binding.emojiInclude.apply {
                            quizTitle.text = messageData.achievementName ?: ""
                            context?.let {
                                iconImage.setImageDrawable(
                                    ContextCompat.getDrawable(it,
                                        R.drawable.ic_avatar_x)
                                )
                            }
                        }
                    }
                }
            }
        })

        screenViewModel.tipsState.observe(viewLifecycleOwner, Observer{ target ->
            scheduleTooltip(target)
        })

        val titleLiveData = playerViewModel.titleLiveData
        titleLiveData.observe(viewLifecycleOwner, Observer { string ->
            listener?.onResult(string)
        })
    }

    override fun releaseResources() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStartQuiz() {
        // Navigation to the video screen goes through the view model's direction stream rather
        // than being performed here.
        screenViewModel.postDirection(
            QuizWelcomeFragmentDirections.actionQuizWelcomeFragmentToQuizVideoFragment()
        )
    }

    private fun bindPlayer(player: Player) {
        binding.quizTopic.text = player.formattedTopicName
        // dialog may be null, in which case only the topic text is updated.
        dialog?.bindPlayer(player)
    }

    /** WelcomeStateCallbacks */


    override fun onContinue() {
        showDialog()
    }

    override fun onDismiss() {
        onCancelled()
    }

    /** Posts showing the intro tooltip to the menu button. */
    private fun scheduleTooltip(target: NavigationTarget) {
        // View.post queues the runnable on the UI thread, so the tooltip work runs after the
        // current observer callback returns rather than inside it.
        binding.dialogMenu.post(WelcomeStartRunnable(this, target))
    }

    /*
     * Show the intro menu tooltip, with an automatic dismiss timer.
     */
    fun showMenuTooltip(target: NavigationTarget, context: Context, height: Int) {
        // Common tooltip settings.
        val builder = Tooltip.Builder(context)
        with(builder) {
            // The tooltip is at most half of height wide, e.g. a height of 1200 gives a maximum
            // width of 600.
            maxWidth(height / 2)
            styleId(R.style.ToolTipAltStyle)
            arrow(true)
            floatingAnimation(Tooltip.Animation.DEFAULT)
            closePolicy(ClosePolicy.TOUCH_ANYWHERE_CONSUME)
            overlay(false)
        }

        // Any earlier tooltip is dismissed before it is replaced, so at most one is held.
        tooltip?.dismiss()
        // Only MENU yields a tooltip; any other target leaves the field null and nothing is shown.
        tooltip = when (target) {
            NavigationTarget.MENU -> {
                // These fields keep the values set here for later calls as well.
                tooltipPosition = Tooltip.Gravity.LEFT
                tooltipCenterOnAnchor = false
                builder.anchor(binding.dialogMenu, 0, 0, true)
                builder.text(R.string.menu_tip)
                builder.create()
            }
            else -> null
        }

        tooltip?.let { tip ->
            tip.show(binding.welcomeRoot, tooltipPosition, tooltipCenterOnAnchor)
            // After 2000 ms an AnimatorCancelRunnable receives the shown tooltip; the handler is
            // bound to the looper of the thread that created the fragment.
            handler.postDelayed(AnimatorCancelRunnable(tip), 2000L)
        }

        val viewModel = screenViewModel
        // A pending tip request is started through launchInScope whether or not a tooltip was
        // shown.
        viewModel.tipController.selected?.let { pending ->
            viewModel.launchInScope { TipRequestCoroutine(pending, viewModel).requestTip() }
        }
    }

    private var tooltipPosition = Tooltip.Gravity.BOTTOM
    private var tooltipCenterOnAnchor = true
    private val handler = Handler()
}
