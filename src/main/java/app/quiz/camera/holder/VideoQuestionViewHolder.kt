/*
 * Shows a video question card that works with a shared player through this holder's control and
 * callback methods. The player callbacks switch the dim overlay, tips, clap button, error icon and
 * play control on or off. Tips are posted with a delay on the holder's handler. The stop,
 * load-error, load-start and detach paths clear that handler, so no tip appears late. Binding
 * resets the clap counter, and plays, stops and claps are forwarded to the listener given at
 * construction.
 */
package app.quiz.camera.holder

import android.content.Context
import android.os.Handler
import android.view.View
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.feedback2.FeedbackSettingsObserver
import app.media.player.QuizControls
import app.media.player.QuizView
import app.prefs.SettingsStore
import app.quiz.callback.QuizCallbacks
import app.task.ViewUtils
import app.ui.binding.QuizVideoBinding2
import app.ui.clap.ClapHandler
import com.edplus.times.tables.R
import org.koin.core.KoinComponent
import org.koin.core.get
import it.sephiroth.android.library.xtooltip.Tooltip
import quiz.answer.model.item.QuestionView as QuestionMediaView

class VideoQuestionViewHolder(
        binding: ViewDataBinding,
        private val multimediaPlayer: QuizView,
        val videoViewClickListener: VideoEventListener
) : BindingViewHolder<QuestionMediaView, QuizVideoBinding2>(binding as QuizVideoBinding2), QuizCallbacks,
        QuizControls, KoinComponent {

    /**
     * Taken from the binding root at construction; TooltipRunnable builds its tooltips with it.
     */
    val context: Context

    init {
        context = binding.root.context
    }

    /**
     * Resolved from Koin on first access, without locking.
     */
    private val preferencesLazy =
            lazy(LazyThreadSafetyMode.NONE) { get<SettingsStore>() }

    val preferences: SettingsStore by preferencesLazy

    private val statsLazy =
            lazy(LazyThreadSafetyMode.NONE) { get<FeedbackSettingsObserver>() }

    /**
     * Set by TooltipRunnable each time a tip is shown.
     */
    var tooltip: Tooltip? = null
    /**
     * Bound to the looper of the constructing thread. Both tip runnables and the animation cancels
     * go here, so removeCallbacksAndMessages(null) drops every pending one.
     */
    val handler = Handler()

    lateinit var currentItem: QuestionMediaView.QuestionVideoView

    override fun bindItem(position: Int) {
        binding.setQuizModel(this)
        currentItem = item as QuestionMediaView.QuestionVideoView

        // A bound item that is already playing has its pending tips cleared and onUnlockFailed
        // sent to the player.
        if (currentItem.isPlay) {
            handler.removeCallbacksAndMessages(null)
            hideTips()
            multimediaPlayer.onUnlockFailed()
        }

        val clap = clapLazy.value
        // A clap sequence still running from the previous item has its timer cancelled and its
        // finish step run before the demo is reset.
        if (clap.idle) {
            clap.resetDemo()
        } else {
            clap.timer?.cancel()
            clap.onTimerFinished()
            clap.resetDemo()
        }

        // The total comes from the newly bound item and is applied after the reset.
        clapLazy.value
                .updateTotalCount(currentItem.totalCount)
    }

    /**
     * Registers this holder as the player's controls, then passes the card's video view to
     * detachView and the item's URL to showMessage; currentItem must already be bound.
     */
    override fun onAttached() {
        multimediaPlayer.setControls(this)
        multimediaPlayer.detachView(binding.quizVideoView)
        multimediaPlayer.showMessage(currentItem.url)
    }

    /**
     * Pending tips are dropped, so none is shown on a card that is no longer attached.
     */
    override fun onDetached() {
        handler.removeCallbacksAndMessages(null)
        multimediaPlayer.attachView(binding.quizVideoView)
    }

    private fun showTips() {
        binding.dimBackground.visibility = View.VISIBLE
        binding.dimBackground.bringToFront()
        binding.exoControllerLayout.controllerRefreshContent.visibility = View.VISIBLE
        binding.exoControllerLayout.controllerRootLayout.bringToFront()
        try {
            // At most one tip is shown per call. The video tip comes first while its flag is set;
            // the clap tip shows only after that flag is cleared.
            when {
                preferences.isVideoTip -> {
                    showTip(
                        owner = this,
                        textRes = R.string.swipe_tip,
                        anchor = binding.exoControllerLayout.controllerShuffle,
                        parent = binding.exoControllerLayout.controllerRootLayout,
                        position = Tooltip.Gravity.BOTTOM
                    ) {
                        // The flag is cleared only once the tip is actually shown, so a cancelled
                        // post leaves it pending.
                        preferences.isVideoTip = false
                    }
                }
                preferences.isClapTip -> {
                    showTip(
                        owner = this,
                        textRes = R.string.clap_tip,
                        anchor = binding.likeLayout,
                        parent = binding.videoRootLayout,
                        position = Tooltip.Gravity.LEFT,
                        offsetY = 130,
                        dismissOnTouch = false
                    ) {
                        preferences.isClapTip = false
                    }
                }
            }
        } catch (exception: Exception) {
            exception.message
        }
        // The clap button shows only for items with an id, since ClapFunction reports claps only
        // with one.
        if (currentItem.id != null) {
            binding.likeLayout.visibility = View.VISIBLE
            binding.likeLayout.bringToFront()
        }
    }

    private fun hideTips() {
        binding.dimBackground.visibility = View.GONE
        binding.exoControllerLayout.controllerRefreshContent.visibility = View.INVISIBLE
        // Hidden only for items with an id, mirroring showTips.
        currentItem.id?.let {
            binding.likeLayout.visibility = View.GONE
        }
    }

    override fun onLoadStart() {
        handler.removeCallbacksAndMessages(null)
        hideTips()
        multimediaPlayer.refresh()
    }

    override fun onLoadError() {
        handler.removeCallbacksAndMessages(null)
        hideTips()
        multimediaPlayer.onUnlockFailed()
    }

    override fun onPlay() {
        videoViewClickListener.onPlay()
    }

    override fun onStop2() {
        handler.removeCallbacksAndMessages(null)
        hideTips()
        // Stopping also runs onSkip, which brings the play control back.
        onSkip()
        videoViewClickListener.onStop2()
    }

    override fun onSubmit() {
        // The error icon shows when there is no connection.
        binding.errorIcon.visibility = if (!ViewUtils.isConnected(context)) View.VISIBLE else View.GONE
        showTips()
        // Runs pending bindings now, so the model's changes show in this frame.
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings()
        }
    }

    override fun onCancel() {
        binding.errorIcon.visibility = View.GONE
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
        hideTips()
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings()
        }
    }

    override fun onRetry() {
        binding.errorIcon.visibility = View.GONE
        showTips()
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings()
        }
    }

    override fun onSkip() {
        binding.exoControllerLayout.controllerPlay.visibility = View.VISIBLE
        hideTips()
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings()
        }
    }

    override fun onComplete() {
        binding.errorIcon.visibility = if (!ViewUtils.isConnected(context)) View.VISIBLE else View.GONE
        binding.exoControllerLayout.controllerPlay.visibility = View.GONE
        if (binding.hasPendingBindings()) {
            binding.executePendingBindings()
        }
    }

    /**
     * Created on first bind around this card's like layout. Counts go through ClapFunction to the
     * listener, and the Koin feedback observer is given as the sound provider.
     */
    private val clapLazy = lazy {
        val fab = this.binding.likeLayout
        val clap = ClapFunction(this)
        ClapHandler(
            clapFab = fab,
            onCountChanged = clap,
            soundServiceProvider = statsLazy.value
        )
    }

    /**
     * Posts the tooltip 300 ms later on the owner's handler, so any path that clears the handler
     * before then drops it; textRes becomes the runnable's align argument.
     */
    private fun showTip(
        owner: VideoQuestionViewHolder,
        @StringRes textRes: Int,
        anchor: View,
        parent: View,
        position: Tooltip.Gravity,
        offsetX: Int = 0,
        offsetY: Int = 0,
        dismissOnTouch: Boolean = true,
        onShown: () -> Unit
    ) {
        owner.handler.postDelayed(TooltipRunnable(
            owner, dismissOnTouch, anchor, offsetX, offsetY, textRes, parent, position, onShown
        ), 300)
    }
}
