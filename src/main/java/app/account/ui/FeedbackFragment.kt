package app.account.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.base.fragment.BaseViewModelFragment
import app.feedback.FeedbackCallback
import app.feedback.FeedbackViewModel
import app.main.ToolbarConfigurator
import app.navigation.command.NavCommand
import app.task.ViewUtils
import app.ui.binding.FeedbackBinding
import app.ui.flow.ResultStatus
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base screen that lets the user send feedback about the app. Subclasses
 * supply the [sendFeedback] submission call.
 *
 */
abstract class FeedbackFragment :
    BaseViewModelFragment<FeedbackBinding, FeedbackViewModel>(R.layout.fragment_feedback),
    FeedbackCallback {

    private val viewModel: FeedbackViewModel by viewModel()

    /** Host toolbar configurator, injected via [onAttach]. */
    var listener: ToolbarConfigurator? = null

    /** Submits the feedback text and sender email; implemented by subclasses. */
    abstract fun sendFeedback(feedback: String, email: String)

    override val screenViewModel: FeedbackViewModel get() = viewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity implements ToolbarConfigurator; capture it so the
        // fragment can configure its own toolbar. Null it out on detach.
        if (context is ToolbarConfigurator) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onPause() {
        super.onPause()
        // While paused the binding has no callback, so onFinished cannot fire.
        binding.feedbackViewModel = null
    }

    override fun onResume() {
        super.onResume()
        binding.feedbackViewModel = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The email field and its hint (the view with id feedbackEmailHint, which the binding holds
        // as infoText; its feedbackEmailHint is the Send button) appear only when no email is stored.
        val anonymous = screenViewModel.prefs.email.isBlank()
        binding.infoText.isVisible = anonymous
        binding.feedbackEmailLayout.isVisible = anonymous

        listener?.configureToolbar(binding.toolbar)
    }

    override fun onViewReady() {
        screenViewModel.sendStatus.observe(viewLifecycleOwner, Observer { handleSubmitResult(it) })
        screenViewModel.errorMessage.observe(viewLifecycleOwner, Observer { showToast(it) })
    }

    override fun onFinished() {
        val feedback = binding.feedbackEditText.text

        // This check runs even when the field is hidden. Empty input gives EMPTY, which keeps the
        // stored email and shows no error.
        when (ViewUtils.validateEmail(binding.feedbackEditEmail.text.toString())) {
            ResultStatus.SUCCESS -> {
                binding.feedbackEmailLayout.error = null
                // Only a valid email replaces the stored one, and it is saved even if the feedback
                // turns out blank.
                screenViewModel.prefs.email = binding.feedbackEditEmail.text.toString()
            }

            ResultStatus.UNKNOWN -> {
                binding.feedbackEmailLayout.error = getString(R.string.error_incorrect_input)
            }

            ResultStatus.EMPTY -> {
                binding.feedbackEmailLayout.error = null
            }

            ResultStatus.INCORRECT -> {
                binding.feedbackEmailLayout.error = getString(R.string.error_incorrect_input)
            }
        }

        // Whitespace-only feedback is rejected. The email result above does not block sending.
        if (feedback.isNullOrBlank()) {
            binding.feedbackEditText.error = getString(R.string.error_empty_feedback)
        } else {
            binding.feedbackEditText.error = null
            // Sends the stored email, which is blank if nothing valid was ever saved.
            sendFeedback(feedback.toString(), screenViewModel.prefs.email)
        }
    }

    /** Surfaces [message] to the user as a toast. */
    private fun showToast(message: String?) {
        // context is null after detach, and in that case the message is dropped.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    /**
     * Reacts to the send result: closes the screen on success, otherwise
     * shows a server-error alert.
     */
    private fun handleSubmitResult(success: Boolean) {
        if (success) {
            // Acknowledge the submission before dismissing the screen.
            context?.let {
                Toast.makeText(it, R.string.feedback_submitted, Toast.LENGTH_SHORT).show()
            }
            // The toast only needs context, so it still shows after navigating up.
            handleCommand(NavCommand.NavigateUp)
        } else {
            showAlert(
                message = getString(R.string.errors_common_server_error),
                title = "Sorry",
                buttonText = "OK"
            )
        }
    }

}
