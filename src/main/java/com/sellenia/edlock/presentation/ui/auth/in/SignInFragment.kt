/*
 * Hosts the sign-in screen: it binds the email and password fields, shows or hides the social
 * sign-in buttons from view model state, and passes social sign-in both ways. The view model posts
 * custom commands that make this fragment start a Facebook or Google flow. The activity result
 * that comes back is handed to the view model through SignInGoogle or SignInFacebook, each
 * launched with launchInScope. The title above the social buttons hides only when both of those
 * buttons are gone.
 */
package com.sellenia.edlock.presentation.ui.auth.`in`

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import app.ui.binding.BaseSignInBinding
import app.base.fragment.BaseViewModelFragment
import app.navigation.command.NavCommand
import app.auth.state2.AuthStatus
import app.signin.auth.SignInFacebook
import app.signin.auth.SignInGoogle
import app.signin.auth.`in`.SignInViewModel
import app.signin.auth.StartFacebookAuth
import app.signin.auth.StartGoogleAuth
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.android.ui.ext.bind

class SignInFragment : BaseViewModelFragment<BaseSignInBinding, SignInViewModel>(com.edplus.times.tables.R.layout.fragment_sign_in) {

    private val viewModel: SignInViewModel by viewModel()

    override val screenViewModel: SignInViewModel get() = viewModel

    /**
     * Custom commands carrying an AuthStatus start social sign-in with this fragment as host:
     * Expired starts Facebook, Pending starts Google. Every other command goes to the base
     * handler.
     */
    override fun handleCommand(command: NavCommand) {
        when (command) {
            is NavCommand.Custom -> when (command) {
                AuthStatus.Expired -> screenViewModel.launchInScope { StartFacebookAuth(screenViewModel, this@SignInFragment).start() }
                AuthStatus.Pending -> screenViewModel.launchInScope { StartGoogleAuth(screenViewModel, this@SignInFragment).start() }
            }
            else                 -> super.handleCommand(command)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 0 is Activity.RESULT_CANCELED, so cancelled sign-ins are dropped before
        // the request code is looked at.
        when (resultCode) {
            0    -> {
                // ignored
            }
            else -> {
                // Any request code other than 30157 goes to the Facebook handler, which gets the
                // request code, result code and data unchanged.
                when (requestCode) {
                    // request code of the Google sign-in intent
                    30157 -> screenViewModel.launchInScope { SignInGoogle(screenViewModel, data).signIn() }
                    else  -> screenViewModel.launchInScope { SignInFacebook(screenViewModel, requestCode, resultCode, data).signIn() }
                }
            }
        }
    }

    override fun releaseResources() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OR-ing the flag keeps the paint flags already set and adds an underline.
        binding.socialButtonTwo.paintFlags = binding.socialButtonTwo.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The same view model instance fills both the viewModel and actions variables of the
        // layout.
        binding.setViewModel(screenViewModel)
        binding.setActions(screenViewModel)
    }

    override fun onViewReady() {
        screenViewModel.emailField bind viewLifecycleOwner
        screenViewModel.passwordField bind viewLifecycleOwner
        // isActiveLiveData drives the Facebook button and isFocusedLiveData the Google button;
        // observing with viewLifecycleOwner stops updates once the view is destroyed.
        screenViewModel.isActiveLiveData.observe(viewLifecycleOwner) { setFacebookButtonVisible(it) }
        screenViewModel.isFocusedLiveData.observe(viewLifecycleOwner) { setGoogleButtonVisible(it) }
    }

    /**
     * Each setter re-checks the title after changing its own button. For example, Facebook gone
     * with Google visible keeps the title; Google then going gone hides it.
     */
    private fun setFacebookButtonVisible(enable: Boolean) {
        binding.socialButtonThree.apply { if (enable) visibility = View.VISIBLE else visibility = View.GONE }
        updateSocialTitleVisibility()
    }

    private fun setGoogleButtonVisible(enable: Boolean) {
        binding.socialButtonOne.apply { if (enable) visibility = View.VISIBLE else visibility = View.GONE }
        updateSocialTitleVisibility()
    }

    /**
     * Only GONE counts as hidden here; an INVISIBLE button would still keep the title visible.
     */
    private fun updateSocialTitleVisibility() {
        if (binding.socialButtonOne.visibility == View.GONE && binding.socialButtonThree.visibility == View.GONE) {
            binding.titleView.visibility = View.GONE
        } else {
            binding.titleView.visibility = View.VISIBLE
        }
    }
}
