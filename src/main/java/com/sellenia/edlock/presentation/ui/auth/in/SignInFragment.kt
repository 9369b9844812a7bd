package com.sellenia.edlock.presentation.ui.auth.`in`

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.lock.core.databinding.BaseSignInBinding
import app.lock.core.presentation.base.fragment.BaseViewModelFragment
import app.lock.core.presentation.navigation.command.NavCommand
import app.lock.core.social.ui.command.auth.AuthStatus
import app.lock.core.viewmodel.ui.auth.signin.SignInFacebook
import app.lock.core.viewmodel.ui.auth.signin.SignInGoogle
import app.lock.core.viewmodel.ui.auth.signin.SignInViewModel
import app.lock.core.viewmodel.ui.auth.signin.StartFacebookAuth
import app.lock.core.viewmodel.ui.auth.signin.StartGoogleAuth
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.android.ui.ext.bind

class SignInFragment : BaseViewModelFragment<BaseSignInBinding, SignInViewModel>(com.edplus.times.tables.R.layout.fragment_sign_in) {

    private val viewModel: SignInViewModel by viewModel()

    override val screenViewModel: SignInViewModel get() = viewModel

    /**
     * Target commands carrying an AuthStatus start social sign-in with this fragment as host:
     * Expired starts Facebook, Pending starts Google. Every other command goes to the base
     * handler.
     */
    override fun handleCommand(command: NavCommand) {
        when (command) {
            is NavCommand.Target -> when (command) {
                AuthStatus.Expired -> screenViewModel.launchInScope(StartFacebookAuth(screenViewModel, this))
                AuthStatus.Pending -> screenViewModel.launchInScope(StartGoogleAuth(screenViewModel, this))
            }
            else                 -> super.handleCommand(command)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled sign-in flow starts no
        // sign-in work.
        when (resultCode) {
            0    -> {
                // ignored
            }
            else -> {
                // Any non-cancelled result with another request code is passed to the Facebook
                // handler together with both codes.
                when (requestCode) {
                    // request code of the Google sign-in intent
                    30157 -> screenViewModel.launchInScope(SignInGoogle(screenViewModel, data))
                    else  -> screenViewModel.launchInScope(SignInFacebook(screenViewModel, requestCode, resultCode, data))
                }
            }
        }
    }

    override fun releaseResources() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR keeps the view's existing paint flags and only adds underlining.
        binding.signInForgotPassword.paintFlags = binding.signInForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The same view model serves the layout as both data source and action handler.
        binding.viewModel = screenViewModel
        binding.actions = screenViewModel
    }

    override fun onViewReady() {
        // Binding to viewLifecycleOwner ties these observers to the view, so they stop when the
        // view is destroyed even if the fragment lives on.
        screenViewModel.emailField bind viewLifecycleOwner
        screenViewModel.passwordField bind viewLifecycleOwner
        screenViewModel.facebookVisible.observe(viewLifecycleOwner) { setFacebookButtonVisible(it) }
        screenViewModel.googleVisible.observe(viewLifecycleOwner) { setGoogleButtonVisible(it) }
    }

    private fun setFacebookButtonVisible(enable: Boolean) {
        binding.signInFacebook.apply { if (enable) visibility = View.VISIBLE else visibility = View.GONE }
    }

    private fun setGoogleButtonVisible(enable: Boolean) {
        binding.signInGoogle.apply { if (enable) visibility = View.VISIBLE else visibility = View.GONE }
        updateSocialTitleVisibility()
    }

    /**
     * The social title is hidden only when both social buttons are GONE, and shown if either one
     * is visible.
     */
    private fun updateSocialTitleVisibility() {
        if (binding.signInGoogle.visibility == View.GONE && binding.signInFacebook.visibility == View.GONE) {
            binding.signInSocialTitle.visibility = View.GONE
        } else {
            binding.signInSocialTitle.visibility = View.VISIBLE
        }
    }
}
