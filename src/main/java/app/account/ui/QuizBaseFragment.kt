/*
 * Base for quiz screens that act as QuizListener for a QuizDialog. Each dialog callback first
 * dismisses the dialog through onCancelled, then posts a navigation direction to screenViewModel
 * or acts on the host activity. Reset and play go through the unlock screen when the protection
 * state is secure, with async set when no numeric password is stored. The dialog is built lazily
 * on first access, and sound changes are written to the same SettingsSource it receives.
 */
package app.account.ui

import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.NavGraphDirections
import app.base.fragment.BaseViewModelFragment
import app.base.model.ErrorHandlingViewModel
import app.dialog.QuizDialog
import app.dialog.QuizListener
import app.prefs.SettingsStore
import app.prefs.settings.SettingsSource
import app.ui.flow.lock.ProtectionState
import app.user.UserViewModel
import app.utils.sendQuizSuccessBroadcast
import com.sellenia.edlock.component.quiz.unlock.UnlockAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class QuizBaseFragment<T : ViewDataBinding, V : ErrorHandlingViewModel>(
    @LayoutRes layoutResId: Int,
) : BaseViewModelFragment<T, V>(layoutResId), QuizListener {

    private val quizSettingsViewModel: SettingsStore by inject()
    private val unlockViewModel: SettingsSource by inject()
    protected val alertViewModel: UserViewModel by sharedViewModel()

    protected var dialogShown = false

    /**
     * By lazy, this is computed once; if the fragment has no context at first access, null is
     * cached and the dialog stays null.
     */
    open val dialog: QuizDialog? by lazy {
        context?.let { context -> QuizDialog(context, unlockViewModel, this).also { it.create() } }
    }

    /**
     * All protection checks and password lookups go through this, so a subclass can override it to
     * use another SettingsStore.
     */
    open fun getQuizViewModel(): SettingsStore {
        return quizSettingsViewModel
    }

    override fun onReset() {
        onCancelled()
        // A secure state leads to the unlock screen with the SETTINGS action; otherwise the
        // frequency settings open directly.
        if (ProtectionState.isSecure(getQuizViewModel().protectionState)) {
            screenViewModel.postDirection(
                NavGraphDirections.unlock(
                    async = getQuizViewModel().numPassword.isBlank(),
                    unlockAction = UnlockAction.SETTINGS,
                )
            )
        } else {
            screenViewModel
                .postDirection(
                    NavGraphDirections.actionGlobalQuizSettingsFrequencyFragment(),
                )
        }
    }

    override fun onMenuClosed() {
        onCancelled()
        screenViewModel.postDirection(NavGraphDirections.actionGlobalPlayerProfileFragment())
    }

    override fun onMenuOpened() {
        onCancelled()
        screenViewModel.postDirection(NavGraphDirections.actionGlobalFeedbackQuizFragment())
    }

    /**
     * Opens the home screen as a new task; if starting it throws, the activity is finished
     * instead.
     */
    override fun onRestart() {
        onCancelled()
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.message
            activity?.finish()
        }
    }

    override fun onShowTip() {
        onCancelled()
        screenViewModel
            .postDirection(NavGraphDirections.actionGlobalSettingsVideoFragment2())
    }

    override fun onCancelled() {
        // The comparison with true also covers a null dialog, which is simply not dismissed.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onBackPressed() {
        onCancelled()
    }

    override fun onPlayPressed() {
        onCancelled()
        if (ProtectionState.isSecure(getQuizViewModel().protectionState)) {
            screenViewModel.postDirection(
                NavGraphDirections.unlock(
                    async = getQuizViewModel().numPassword.isBlank(),
                    unlockAction = UnlockAction.DEFAULT,
                )
            )
        } else {
            // Without protection, success is broadcast and the activity finished; if the fragment
            // is detached, neither step happens.
            activity?.also { finishedActivity ->
                sendQuizSuccessBroadcast(finishedActivity)
                finishedActivity.finish()
            }
        }
    }

    /**
     * Stored in the same SettingsSource that the dialog was built with.
     */
    override fun onSoundToggled(enabled: Boolean) {
        unlockViewModel.isSoundEnabled = enabled
    }

    fun showDialog() {
        // The dialog is shown only while attached, when it exists and is not already showing; a
        // null dialog makes the check false.
        context?.let {
            if (dialog?.isShowing == false) {
                dialog?.show()
            }
        }
    }

    /**
     * Base-class resource release runs after the superclass has destroyed the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
