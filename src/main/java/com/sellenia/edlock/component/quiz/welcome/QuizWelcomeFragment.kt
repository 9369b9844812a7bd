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
import app.quiz.question.TopicQuizQuestionViewModel
import app.ui.flow.NavigationTarget
import com.sellenia.edlock.data.model.sources.network.Player
import app.ui.binding.QuizWelcomeBaseBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import z.a.a.a.a.c
import z.a.a.a.a.f

class QuizWelcomeFragment :QuizBaseFragment<QuizWelcomeBaseBinding, QuizViewModel>(R.layout.fragment_quiz_welcome),
    WelcomeStateCallbacks {

    /**
     * Kept so an open tooltip can be closed on pause or before the next one replaces it.
     */
    private var tooltip: f? = null

    var listener: ResultCallback? = null

    override val screenViewModel: QuizViewModel by viewModel()
    private val playerViewModel : TopicQuizQuestionViewModel by viewModel()

    private var achievementReceived:Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a host implementing ResultCallback is kept; otherwise the listener stays null and
        // titles from titleLiveData are dropped.
        if (context is ResultCallback) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a host it has left.
        listener = null
    }


    override fun onPause() {
        super.onPause()
        // Set only between onResume and onPause, so binding callbacks reach this fragment only
        // while it is resumed.
        binding.viewModel = null
        tooltip?.b()
    }

    override fun onResume() {
        super.onResume()
        binding.viewModel = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emojiInclude.quizTitle.text = resources.getString(R.string.welcome_correct,
            quizViewModel.correctAnswers())
    }

    override fun onViewReady() {

        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again for a new one.
        alertViewModel.playerLiveData.observe(viewLifecycleOwner, Observer {  player ->
            bindPlayer(player)
        })

        screenViewModel.messages.observe(viewLifecycleOwner, Observer { messageData ->
            achievementReceived = true

            val achievementType = messageData.achievementType
            // A null type, or an ordinal other than 0 to 2, leaves the title set in onViewCreated
            // and the current icon as they are. Reordering the enum constants changes which case
            // runs.
            if (achievementType != null) {
                // The achievement type's position selects the title text and icon.
                when (achievementType.ordinal) {
                    0 -> {
                        binding.emojiInclude.apply {
                            // Case 0 shows the title and the other cases show the message. A null
                            // value becomes empty text.
                            quizTitle.text = messageData.title ?: ""
                            // Without a context, for example after detach, only the text changes
                            // and the icon is skipped.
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
                            quizTitle.text = messageData.message ?: ""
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
                            quizTitle.text = messageData.message ?: ""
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
        screenViewModel.postErrorMessage(
            QuizWelcomeFragmentDirections.actionQuizWelcomeFragmentToQuizVideoFragment()
        )
    }

    private fun bindPlayer(player: Player) {
        binding.quizTopic.text = player.formattedTopicName
        dialog?.bindPlayer(player)
    }

    /** WelcomeStateCallbacks */


    override fun onContinue() {
        showDialog()
    }

    override fun onDismiss() {
        dismissDialog()
    }

    /** Posts showing the intro tooltip to the menu button. */
    private fun scheduleTooltip(target: NavigationTarget) {
        // Runs later from the menu view's queue. The runnable holds this fragment and the target
        // until then.
        binding.dialogMenu.post(WelcomeStartRunnable(this, target))
    }

    /*
     * Show the intro menu tooltip, with an automatic dismiss timer.
     */
    fun showMenuTooltip(target: NavigationTarget, context: Context, height: Int) {
        // Common tooltip settings.
        val builder = f.b(context)
        with(builder) {
            // Half the given height, using integer division: 120 gives 60 and 121 also gives 60.
            d(height / 2)
            e(R.style.ToolTipAltStyle)
            j = true
            i = f.a.d
            b(c.c)
            h = false
        }

        // The old tooltip is closed before the reference is replaced, so at most one stays open.
        tooltip?.b()
        // Only MENU builds a tooltip. Other targets show nothing, but the pending tip below is
        // still untracked.
        tooltip = when (target) {
            NavigationTarget.MENU -> {
                // These fields are never reset. After the first MENU call, later calls keep LEFT
                // and false instead of the BOTTOM and true defaults.
                tooltipPosition = f.c.LEFT
                tooltipCenterOnAnchor = false
                builder.a(binding.dialogMenu, 0, 0, true)
                builder.f(R.string.menu_tip)
                builder.c()
            }
            else -> null
        }

        tooltip?.let { tip ->
            tip.g(binding.welcomeRoot, tooltipPosition, tooltipCenterOnAnchor)
            // The runnable receives the tip after 2000 ms, or 2 seconds.
            handler.postDelayed(AnimatorCancelRunnable(tip), 2000L)
        }

        val viewModel = screenViewModel
        // A null next tip means there is nothing to untrack.
        viewModel.tipsRepository.nextTip()?.let { pending ->
            viewModel.launch { viewModel.untrackTip(pending) }
        }
    }

    private var tooltipPosition = f.c.BOTTOM
    private var tooltipCenterOnAnchor = true
    /**
     * With no looper given, the handler uses the looper of the thread that creates the fragment.
     */
    private val handler = Handler()
}
