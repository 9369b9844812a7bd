/*
 * Password-reset screen that asks for an email and requests a reset message for it. The binding's
 * close and done listeners are attached in onResume and cleared in onPause, so callbacks arrive
 * only while the screen is resumed. onDone validates the email, always posts the result to
 * userResult, and requests the reset only on SUCCESS, passing loggedIn to receive the outcome.
 * ResetStateObserver turns validation values into field errors, and turns the Boolean outcome into
 * either closing the page with a success toast or an error toast.
 */
package com.sellenia.edlock.component.sign.reset

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.Observer
import app.ui.binding.ResetPasswordBinding
import app.ui.callback2.PageClosedListener
import app.auth.sign.CredentialField
import app.signup.social.PostValueReference
import app.signup.social.SocialAuthViewModel
import app.signup.social.SignUpCallback
import app.model.entity.FieldValidator
import app.ui.flow.ResultStatus
import app.base.fragment.BaseViewModelFragment
import app.navigation.command.NavCommand
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.task.ViewUtils

class ResetPasswordFragment : BaseViewModelFragment<ResetPasswordBinding, SocialAuthViewModel>(
        R.layout.fragment_sign_reset_password), PageClosedListener, SignUpCallback {

    /**
     * Obtained with viewModel(), so it is scoped to this fragment rather than shared with the
     * activity.
     */
    private val viewModel: SocialAuthViewModel by viewModel()

    override val screenViewModel: SocialAuthViewModel get() {
        return viewModel
    }

    override fun onPause() {
        super.onPause()
        // Detaching both listeners stops close and done events from reaching the fragment while it
        // is paused.
        binding.setListener(null)
        binding.setEmailListener(null)
    }

    override fun onResume() {
        super.onResume()
        binding.setListener(this)
        binding.setEmailListener(this)
    }

    override fun onViewReady() {
        screenViewModel.loggedIn.observe(viewLifecycleOwner, ResetStateObserver(this))
        screenViewModel.userResult.observe(viewLifecycleOwner, ResetStateObserver(this))
    }

    override fun onDone() {
        screenViewModel.run {
            val emailStr = String.format("%s", binding.emailInput.text)
            val emailState = ViewUtils.validateEmail(emailStr)
            // The status is posted even on SUCCESS, so an earlier error on the email field is
            // cleared.
            userResult.postValue(FieldValidator(CredentialField.EMAIL, emailState))
            if (emailState == ResultStatus.SUCCESS) {
                // loggedIn is handed over wrapped in PostValueReference. Its Boolean values are
                // what ResetStateObserver handles below.
                socialAuth.sendPasswordReset(emailStr, PostValueReference(loggedIn))
            }
        }
    }

    override fun onPageClosed() {
        // Navigation is requested as an event on the view model rather than performed directly
        // here.
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    companion object {
        /**
         * When the fragment has no context, no toast is shown and the call returns null.
         */
        private fun ResetPasswordFragment.showToast(@StringRes message: Int) = context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }

        private fun ResetPasswordFragment.showEmailError(e: FieldValidator<*>) {
            if (e.fields == CredentialField.EMAIL) {
                when (e.status) {
                    ResultStatus.SUCCESS -> binding.emailLayout.error = null
                    ResultStatus.EMPTY -> binding.emailLayout.error = getString(R.string.error_empty_email)
                    ResultStatus.INCORRECT -> binding.emailLayout.error = getString(R.string.error_incorrect_email)
                }
            }
        }

        private class ResetStateObserver<T>(private val fragment: ResetPasswordFragment) : Observer<T> {

            override fun onChanged(it: T) {
                when (it) {
                    is Boolean -> {
                        if (it) {
                            // onPageClosed only posts a navigate-up event, so the context is still
                            // available for the toast shown right after.
                            fragment.onPageClosed()
                            fragment.showToast(R.string.reset_password_email_success)
                        } else {
                            fragment.showToast(R.string.reset_password_email_error)
                        }
                    }
                    is FieldValidator<*> -> {
                        // Only EMAIL results change the UI. Values for other fields are ignored by
                        // showEmailError.
                        fragment.showEmailError(it)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun releaseResources() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
