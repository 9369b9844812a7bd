/*
 * Runs the link-account screen, where the social layout calls back through ShowHideListener:
 * onShow starts Google sign-in, onDone starts Facebook sign-in and onHide moves to the email
 * screen. onActivityResult hands every activity result to signInRouter. Every emission of
 * screenViewModel.events hides the keyboard, marks the shared UserViewModel prefs as AUTHORIZED,
 * navigates up and shows a tip dialog. When the screen is opened with isFromVideo, a tooltip
 * appears over the third button. Its dismissal runs on a main-looper Handler that onPause clears
 * and onResume posts again. The terms and privacy links go to web screens through the companion
 * methods.
 */
package com.sellenia.edlock.component.sign.link

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import app.auth.link.LinkAccountFragmentArgs
import app.auth.link.LinkAccountFragmentDirections
import app.auth.link.LinkAccountPrivacyOpenLambda
import app.auth.link.LinkAccountTermsOpenLambda
import app.auth.state.AuthState
import app.base.fragment.BaseViewModelFragment
import app.dialog.OptionDialog
import app.main.DrawerNavigator
import app.main.ToolbarConfigurator
import app.navigation.command.NavCommand
import app.signup.model.SignUpViewModel
import app.task.ViewUtils
import app.ui.binding.BaseToolbarBinding
import app.ui.callback2.ShowHideListener
import app.ui.flags.ToggleFlags
import app.user.UserViewModel
import app.utils.TooltipHelper
import com.edplus.times.tables.R
import com.sellenia.edlock.component.web.Type
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LinkAccountFragment :
    BaseViewModelFragment<BaseToolbarBinding, SignUpViewModel>(
        R.layout.fragment_link_account
    ), ShowHideListener {

    override val screenViewModel by sharedViewModel<SignUpViewModel>()
    private val args: LinkAccountFragmentArgs by navArgs()
    private val featureAvailability by inject<ToggleFlags>()

    private var host: ToolbarConfigurator? = null
    /**
     * Set only when the activity implements DrawerNavigator, and used to show that activity's
     * loading state.
     */
    private var authListener: DrawerNavigator? = null
    private val tipPopup = TooltipHelper()
    private val authViewModel by sharedViewModel<UserViewModel>()
    /**
     * Main-looper handler that carries the tooltip dismissal; onPause removes everything posted to
     * it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onShow() {
        authListener?.setLoading(true)
        // Sets loading on the view model and records the Google request before handing this
        // fragment to signInRouter.
        screenViewModel.run {
            setLoading(true)
            accountRequest = AccountRequest(AccountRequest.Method.Google)
            signInRouter.signInWithGoogle(this@LinkAccountFragment)
        }
    }

    /**
     * Email choice. Navigation to the email screen goes through postDirection.
     */
    override fun onHide() {
        // Unlike the social choices, this sets only the drawer's loading flag; the view model's
        // flag is left as it is.
        authListener?.setLoading(true)
        screenViewModel.postDirection(LinkAccountFragmentDirections.actionLinkAccountFragmentToLinkEmailFragment())
    }

    override fun onDone() {
        authListener?.setLoading(true)
        screenViewModel.run {
            setLoading(true)
            accountRequest = AccountRequest(AccountRequest.Method.Facebook)
            signInRouter.signInWithFacebook(this@LinkAccountFragment)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Forwarded before super so signInRouter sees every result, whatever the request code.
        screenViewModel.signInRouter.onActivityResult(requestCode, resultCode, intent)
        super.onActivityResult(requestCode, resultCode, intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            host = context
        }
        if (context is DrawerNavigator) {
            authListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
        authListener = null
    }

    override fun onPause() {
        super.onPause()
        binding.socialLayout.run {
            setButtonViewModel(null)
        }

        // A null token removes every pending callback, including a scheduled tooltip dismissal.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        binding.socialLayout.setButtonViewModel(this)
        // Posts again the dismiss that onPause dropped, without showing the tip anew.
        tipPopup.tooltip?.let { handler.postDelayed(TooltipHelper.TooltipDismisser(it), 2000L) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // isActive shows or hides the second button and isFocused the third; when off, GONE also
        // frees their space.
        if (featureAvailability.isActive) {
            binding.socialLayout.secondButton.visibility = View.VISIBLE
        } else {
            binding.socialLayout.secondButton.visibility = View.GONE
        }

        if (featureAvailability.isFocused) {
            binding.socialLayout.thirdButton.visibility = View.VISIBLE
        } else {
            binding.socialLayout.thirdButton.visibility = View.GONE
        }

        binding.viewModel = screenViewModel
        host?.configureToolbar(binding.toolbar!!)

        binding.titleText.apply {
            // Without LinkMovementMethod, the clickable spans in the terms text would not react to
            // taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(
                ViewUtils.createTermsText(
                    context,
                    LinkAccountTermsOpenLambda(this, this@LinkAccountFragment),
                    LinkAccountPrivacyOpenLambda(this, this@LinkAccountFragment)
                ),
                TextView.BufferType.SPANNABLE
            )
            isSelected = true
            isFocusable = true
        }

        // isFromVideo comes from the navigation arguments; without it no tooltip is shown.
        if (args.isFromVideo) {
            // Tip points at the Google button, shifted by a third of the screen width
            tipPopup.show(
                requireContext(),
                ViewUtils.getScreenWidth(requireActivity()) / 3,
                binding.socialLayout.thirdButton,
                getString(R.string.video_link_tip),
                false
            )

            // Queued on the button so the dismissal is scheduled after pending UI work, through
            // the same handler that onPause clears.
            binding.socialLayout.thirdButton.post {
                tipPopup.scheduleDismiss(binding.root, handler)
            }
        }
    }

    override fun onViewReady() {
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // the event value itself is ignored.
        screenViewModel.events.observe(viewLifecycleOwner, {
            activity?.currentFocus?.let { focus ->
                val direction = focus.context.getSystemService(Context.INPUT_METHOD_SERVICE)

                // getSystemService returns a nullable Any, so the is check covers both null and
                // the type.
                if (direction is InputMethodManager) {
                    direction.hideSoftInputFromWindow(focus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }

            authViewModel.prefs.state = AuthState.AUTHORIZED
            screenViewModel.postEvent(NavCommand.NavigateUp)

            showMessageDialog(
                title = getString(R.string.link_dialog_title),
                message = getString(R.string.link_dialog_description),
                buttonText = getString(R.string.link_dialog_button),
                type = OptionDialog.OptionType.TIP
            )
        })
    }

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        // Dismissed before the view is torn down so the popup does not outlive it.
        tipPopup.tooltip?.dismiss()
        super.onDestroyView()
    }

    /**
     * Static entry points that post a web direction with Type.PRIVACY or Type.TERMS and a null
     * second argument.
     */
    companion object {

        @JvmStatic
        fun openPrivacy(linkAccountFragment: LinkAccountFragment) {
            linkAccountFragment.screenViewModel.postDirection(
                LinkAccountFragmentDirections.actionLinkAccountFragmentToWeb(Type.PRIVACY, null)
            )
        }

        @JvmStatic
        fun openTerms(linkAccountFragment: LinkAccountFragment) {
            linkAccountFragment.screenViewModel.postDirection(
                LinkAccountFragmentDirections.actionLinkAccountFragmentToWeb(Type.TERMS, null)
            )
        }
    }
}
