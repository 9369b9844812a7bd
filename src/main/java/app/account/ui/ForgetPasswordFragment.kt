package app.account.ui

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.base.fragment.BaseViewModelFragment
import app.forget.ForgetListener
import app.forget.ForgetViewModel
import app.main.ToolbarConfigurator
import app.model.entity.FieldValidator
import app.navigation.command.NavCommand
import app.task.ViewUtils
import app.ui.binding.ForgetPasswordBinding
import app.ui.flow.ResultStatus
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Base screen that asks the user for their email address and then for the
 * code sent to it. Subclasses implement [showCodeStep].
 */
abstract class ForgetPasswordFragment :
    BaseViewModelFragment<ForgetPasswordBinding, ForgetViewModel>(R.layout.fragment_forget),
    ForgetListener {

    /**
     * Returned by getScreenViewModel, so screenViewModel and this delegate are the same instance.
     */
    private val viewModel: ForgetViewModel by viewModel()

    /** Host toolbar configurator, injected via [onAttach]. */
    var listener: ToolbarConfigurator? = null

    /**
     * Captured when the code is requested and reused by onRequestSent. Going back and editing the
     * field has no effect until the request is sent again.
     */
    private var email: String = ""

    /** Two-step flow the user moves through. */
    enum class ForgetStep { EMAIL, CODE }

    override val screenViewModel: ForgetViewModel get() = viewModel

    /**
     * Enabled from the start, so this callback takes over back handling for as long as the view
     * exists.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Dismiss the keyboard before handling back.
            activity?.currentFocus?.let { view ->
                (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    ?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
            // On the email step, leave the screen; on the code step,
            // back up to the email step.
            if (binding.emailAuthLayout.visibility == View.VISIBLE) {
                // Loading is reset before navigating up so it is not left set when the screen
                // closes.
                screenViewModel.setLoading(false)
                handleCommand(NavCommand.NavigateUp)
            } else {
                // Returns to the email step without leaving the screen. The email text and the
                // stored email stay as they were.
                binding.codeAuthLayout.isGone = true
                binding.emailAuthLayout.isVisible = true
            }
        }
    }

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
        // Detached while paused so input events are not delivered to the fragment.
        binding.listener = null
    }

    override fun onResume() {
        super.onResume()
        binding.listener = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and not added twice
        // when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        listener?.configureToolbar(binding.toolbar)

        binding.codeInput.run {
            // Caps typed and set text at 6 characters, matching the length limit in validateCode.
            filters = arrayOf(InputFilter.LengthFilter(6))
        }

        // Relabel the email field based on whether the user is focusing it.
        binding.emailInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.emailLayout.hint = getString(R.string.email_input_hint)
            } else {
                binding.emailLayout.hint = getString(R.string.forget_email_sub_hint)
            }
        }

    }

    override fun onViewReady() {
        // A non-blank email from prefs locks the field to that address.
        screenViewModel.prefsLiveData.observe(viewLifecycleOwner, Observer { applyEmail(it) })
        screenViewModel.resultEvent.observe(viewLifecycleOwner, Observer { handleState(it) })
    }

    override fun onRequestVerified() {
        // If the text is null, nothing happens and no error is shown.
        if (binding.emailInput.text != null) {
            email = binding.emailInput.text.toString()
            val status = ViewUtils.validateEmail(email)
            if (status == ResultStatus.SUCCESS) {
                screenViewModel.requestPassCode(email, status)
            } else {
                // Goes through the same handleState path as results from the coroutine.
                screenViewModel.resultEvent.value =
                    FieldValidator(ForgetStep.EMAIL, status)
            }
        }
    }

    override fun onRequestSent() {
        if (binding.codeInput.text != null) {
            val code = binding.codeInput.text.toString()
            val status = validateCode(code)
            if (status == ResultStatus.SUCCESS) {
                screenViewModel.validateRequestCode(code, email, status)
            } else {
                screenViewModel.resultEvent.value =
                    FieldValidator(ForgetStep.CODE, status)
            }
        }
    }

    /**
     * Whitespace-only input counts as EMPTY. Otherwise the code must be only digits and at most 6
     * long. For example, "1234" gives SUCCESS, while "12a4" and " 123" give INCORRECT.
     */
    private fun validateCode(input: String): ResultStatus {
        return if (input.isBlank()) {
            ResultStatus.EMPTY
        } else {
            if (TextUtils.isDigitsOnly(input) && input.length <= 6) {
                ResultStatus.SUCCESS
            } else {
                ResultStatus.INCORRECT
            }
        }
    }

    /** Called once the entered code has been accepted. */
    abstract fun showCodeStep()

    /** Fills in and locks the email field when an address is given; otherwise keeps it editable. */
    private fun applyEmail(email: String?) {
        if (email.isNullOrBlank()) {
            binding.emailInput.isEnabled = true
        } else {
            binding.emailInput.isEnabled = false
            // The disabled field cannot gain focus, so the hint is set here because the focus
            // listener will not change it.
            binding.emailInput.setText(email)
            binding.emailLayout.hint = getString(R.string.email_input_hint)
        }
    }

    /** Maps a [FieldValidator] emission from either step to UI feedback. */
    private fun handleState(data: FieldValidator<ForgetStep>) {
        when (data.fields) {
            ForgetStep.EMAIL -> when (data.status) {
                ResultStatus.SUCCESS -> {
                    binding.emailInput.error = null
                    // Back handling checks this layout's visibility to decide between leaving the
                    // screen and returning to the email step.
                    binding.emailAuthLayout.isGone = true
                    binding.codeAuthLayout.isVisible = true
                }

                ResultStatus.EMPTY -> {
                    binding.emailInput.error = getString(R.string.error_empty_field)
                }

                ResultStatus.INCORRECT -> {
                    binding.emailInput.error = getString(R.string.error_incorrect_input)
                }

                ResultStatus.UNKNOWN -> {
                    binding.emailInput.error = getString(R.string.error_incorrect_input)
                }
            }

            ForgetStep.CODE -> when (data.status) {
                ResultStatus.SUCCESS -> showCodeStep()

                ResultStatus.EMPTY -> {
                    binding.codeInput.error = getString(R.string.error_empty_field)
                }

                ResultStatus.INCORRECT -> {
                    binding.codeInput.error = getString(R.string.error_incorrect_input)
                }

                ResultStatus.UNKNOWN -> {
                    // validateCode never returns UNKNOWN, so this status only arrives through
                    // resultEvent. It gets its own message, separate from INCORRECT.
                    binding.codeInput.error = getString(R.string.error_incorrect_code)
                }
            }
        }
    }


}
