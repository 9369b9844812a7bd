/*
 * Screen that links the current account to an email and password. The login button reads both
 * inputs, posts a validation result for each field to the SignUpViewModel shared across the
 * activity, and starts email sign-in only when both pass. LinkStateObserver watches two streams of
 * that view model: per-field validation values update the input errors, and any other value counts
 * as a finished link. That marks the stored session authorized, hides the keyboard, pops the back
 * stack through linkAccountFragment and shows a tip dialog. The host toolbar configurator is held
 * only between onAttach and onDetach.
 */
package com.sellenia.edlock.component.sign.link

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.AbstractLinkAccountBinding
import app.dialog.OptionDialog
import app.main.ToolbarConfigurator
import app.auth.sign.CredentialField
import app.signup.model.SignUpViewModel
import app.user.UserViewModel
import app.model.entity.FieldValidator
import app.ui.flow.ResultStatus
import app.base.fragment.BaseViewModelFragment
import app.auth.state.AuthState
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.task.ViewUtils

class LinkEmailFragment : BaseViewModelFragment<AbstractLinkAccountBinding, SignUpViewModel>(R.layout.fragment_link_account_email) {

    /**
     * Obtained with sharedViewModel, so it is scoped to the activity and keeps its state across
     * the fragments that share it.
     */
    private val viewModel: SignUpViewModel by sharedViewModel()

    private val sessionStore: UserViewModel by sharedViewModel()

    /**
     * Set only when the activity implements ToolbarConfigurator; otherwise it stays null and the
     * toolbar is left unconfigured.
     */
    private var host: ToolbarConfigurator? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the activity after detaching.
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        host?.let {
            val toolbar = binding.toolbar
            it.configureToolbar(toolbar)
        }
        binding.loginButton.setOnClickListener {
            val viewModel = screenViewModel
            // Formats the editable text as a plain String for validation and for the sign-in call.
            val emailStr = String.format("%s", binding.emailInput.text)
            val passStr = String.format("%s", binding.passwordInput.text)
            // Loading is turned on before validation and turned off again below if validation
            // fails, because no sign-in request is started in that case.
            viewModel.setLoading(true)
            val validEmail = ViewUtils.validateEmail(emailStr)
            // The infix and evaluates both sides, so both postResult calls always run and both
            // fields show their status together. For example, with a blank email and the password
            // "x", the email error and a cleared password error are both posted, and the else
            // branch stops loading.
            if ((viewModel.postResult(validEmail, CredentialField.EMAIL)
                            and viewModel.postResult(if (passStr.isBlank()) ResultStatus.EMPTY else ResultStatus.SUCCESS, CredentialField.PASSWORD))
            ) {
                // Records on the shared view model that this request uses the email method before
                // sign-in starts.
                viewModel.accountRequest = AccountRequest(AccountRequest.Method.Email)
                viewModel.signInRouter.signInWithEmail(emailStr, passStr)
            } else {
                viewModel.setLoading(false)
            }
        }
        val linkText = binding.errorText
        // LinkMovementMethod is needed for the clickable spans in the terms text to respond to
        // taps.
        linkText.movementMethod = LinkMovementMethod.getInstance()
        linkText.setText(ViewUtils.createTermsText(linkText.context,
                {
                },
                {
                }), TextView.BufferType.SPANNABLE)
        linkText.run {
            isSelected = true
            isFocusable = true
        }
    }

    override fun onViewReady() {
        // A separate observer is used for each stream, tied to viewLifecycleOwner so both are
        // removed when the view is destroyed.
        screenViewModel.events.observe(viewLifecycleOwner, LinkStateObserver(this))
        screenViewModel.result.observe(viewLifecycleOwner, LinkStateObserver(this))
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns the activity-scoped instance, so the base class and this fragment act on the same
     * view model.
     */
    override val screenViewModel: SignUpViewModel get() {
        return viewModel
    }

    companion object {
        /**
         * Values for any field other than EMAIL or PASSWORD are ignored. SUCCESS clears the
         * field's error, and EMPTY or INCORRECT sets the matching message.
         */
        private fun LinkEmailFragment.showFormErrors(e: FieldValidator<*>) {
            if (e.fields == CredentialField.EMAIL) {
                when (e.status) {
                    ResultStatus.SUCCESS -> binding.emailLayout.error = null
                    ResultStatus.EMPTY -> binding.emailLayout.error = getString(R.string.error_empty_email)
                    ResultStatus.INCORRECT -> binding.emailLayout.error = getString(R.string.error_incorrect_email)
                }
            } else if (e.fields == CredentialField.PASSWORD) {
                when (e.status) {
                    ResultStatus.SUCCESS -> binding.passwordLayout.error = null
                    ResultStatus.EMPTY -> binding.passwordLayout.error = getString(R.string.error_empty_password)
                    ResultStatus.INCORRECT -> binding.passwordLayout.error = getString(R.string.error_incorrect_password)
                }
            }
        }

        /**
         * Generic so the same class can observe both streams. It dispatches on the runtime type of
         * each value rather than on which stream sent it.
         */
        private class LinkStateObserver<T>(private val fragment: LinkEmailFragment) : Observer<T> {

            override fun onChanged(it: T) {
                when (it) {
                    is FieldValidator<*> -> {
                        fragment.showFormErrors(it)
                    }
                    else -> {
                        // Any value that is not a FieldValidator is treated as a successful link,
                        // so the session state is set before the screen is left.
                        fragment.sessionStore.prefs.state = AuthState.AUTHORIZED
                        // Hide the soft keyboard before leaving the screen
                        fragment.activity?.currentFocus?.let { view ->
                            val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            // When nothing has focus, currentFocus is null and the keyboard step
                            // is skipped.
                            manager?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                        // The inclusive flag also removes linkAccountFragment itself, together
                        // with every destination above it.
                        fragment.findNavController().popBackStack(R.id.linkAccountFragment, true)
                        // The dialog is shown after the back stack has been popped, so it appears
                        // over whichever destination is now on top.
                        fragment.showMessageDialog(
                                title = fragment.getString(R.string.link_dialog_title),
                                message = fragment.getString(R.string.link_dialog_description),
                                buttonText = fragment.getString(R.string.link_dialog_button),
                                type = OptionDialog.OptionType.TIP)
                    }
                }
            }
        }
    }
}
