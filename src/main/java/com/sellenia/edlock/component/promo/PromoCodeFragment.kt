/*
 * Lets a user enter a promo code, submits it to PromoCodeViewModel from the hideKeyboard callback,
 * and reflects the view model's four LiveData streams on screen. onViewReady registers one
 * PromoObserver per stream, and its index picks a companion handler. Errors set the input's error
 * text, a reset starts the button's progress animation, a validity result restores the button and,
 * when true, posts NavigateUp and shows a toast, and the submitted state may show the guest
 * dialog. The host activity configures the toolbar if it implements ToolbarConfigurator, and that
 * reference is held only between onAttach and onDetach.
 */
package com.sellenia.edlock.component.promo

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.databinding.ErrorState
import app.livedata.SingleLiveEvent
import app.navigation.command.NavCommand
import app.base.fragment.BaseViewModelFragment
import app.ui.flow.ResultStatus
import app.ui.binding.PromoCodeBaseBinding
import app.dialog.ConfirmationDialog
import app.main.ToolbarConfigurator
import app.ui.promo.KeyboardListener
import app.ui.promo.PromoCodeActionsImpl
import app.ui.promo.PromoCodeViewModel
import com.edplus.times.tables.R
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.firebase.auth.FirebaseAuth
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoCodeFragment :
    BaseViewModelFragment<PromoCodeBaseBinding, PromoCodeViewModel>(R.layout.fragment_promo_code),
    KeyboardListener {

    /**
     * Null before attach, after detach, or when the host is not a ToolbarConfigurator; in those
     * cases the toolbar is left unconfigured.
     */
    private var listener: ToolbarConfigurator? = null

    override val screenViewModel by viewModel<PromoCodeViewModel>()

    /**
     * Built on first access; if the fragment had no context then, lazy caches null and no guest
     * dialog can appear for this fragment instance.
     */
    private val guestDialog: ConfirmationDialog? by lazy {
        context?.let {
            ConfirmationDialog(it).apply {
                create()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setViewModel(this)
        // The !! throws if the binding has no toolbar view.
        listener?.configureToolbar(binding.toolbar!!)
        // Registers the button with the progress-button library before the companion's
        // showProgress and hideProgress calls use it.
        bindProgressButton(binding.submitButton)
        binding.submitButton.attachTextChangeAnimator {
            fadeInMills = 150
            fadeOutMills = 150
        }
        // A missing signed-in user counts as not a guest, so no guest dialog is shown.
        // Set at once, so a view made again (back from the link) is not handed the earlier screen's guest state.
        screenViewModel.submittedState.value = FirebaseAuth.getInstance().currentUser?.isAnonymous == true
    }

    override fun onViewReady() {
        // Each index must match a branch in PromoObserver.onChanged; index 0 casts values to
        // ResultStatus, so errorState must carry ResultStatus values.
        screenViewModel.errorState.observe(viewLifecycleOwner, PromoObserver(0,this))
        screenViewModel.codeValidState.observe(viewLifecycleOwner, PromoObserver(1,this))
        screenViewModel.resetState.observe(viewLifecycleOwner, PromoObserver(2,this))
        screenViewModel.submittedState.observe(viewLifecycleOwner, PromoObserver(3,this))
    }

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        // Reading guestDialog here creates the dialog if it was never used, and dismissing it
        // keeps it from outliving the view.
        guestDialog?.dismiss()
        super.onDestroyView()
    }

    override fun hideKeyboard() {
        // A null text is turned into an empty string, so redeemPromoCode always gets a non-null
        // String.
        val name: String = if (binding.nameInput.text == null) {
            ""
        } else {
            binding.nameInput.text.toString()
        }
        screenViewModel.redeemPromoCode(name)
    }

    companion object{
        /**
         * Non-guests get nothing. For guests, texts and callback are reapplied each time, and
         * show() is skipped while the dialog is visible, so repeated true values do not stack
         * dialogs.
         */
        private fun showGuestDialog(promoCodeFragment: PromoCodeFragment, isGuest: Boolean) {
            if (isGuest) {
                promoCodeFragment.guestDialog?.apply {
                    configure(
                        title = promoCodeFragment.getString(R.string.dialog_promo_title_guest),
                        description = promoCodeFragment.getString(R.string.dialog_promo_description_guest),
                        acceptButton = promoCodeFragment.getString(R.string.dialog_promo_ok),
                        decline = promoCodeFragment.getString(R.string.dialog_promo_cancel),
                        callback = PromoCodeActionsImpl(promoCodeFragment)
                    )
                    showImage()
                    if (!isShowing) {
                        this.show()
                    }
                }
            }
        }
        private fun startSendingAnimation(promoCodeFragment: PromoCodeFragment) {
            promoCodeFragment.binding.submitButton.showProgress {
                buttonText = promoCodeFragment.getString(R.string.promo_code_sending)
                progressColor = Color.WHITE
                progressRadiusRes = R.dimen.anim_button_radius
                progressStrokeRes = R.dimen.anim_button_stroke
            }
        }
        private fun showAcceptedState(promoCodeFragment: PromoCodeFragment) {
            promoCodeFragment.binding.submitButton.hideProgress(R.string.promo_code_accept)
        }
        /**
         * Only EMPTY and INCORRECT set an error; any other status leaves the current error text as
         * it is.
         */
        private fun showPromoError(promoCodeFragment: PromoCodeFragment, errorPromo: ResultStatus) {
            when (errorPromo) {
                ResultStatus.EMPTY ->{
                    promoCodeFragment.binding.nameInput.error = promoCodeFragment.getString(R.string.error_empty_promo_code)
                }
                ResultStatus.INCORRECT ->{
                    promoCodeFragment.binding.nameInput.error = promoCodeFragment.getString(R.string.error_incorrect_promo_code)
                }
                else-> Unit
            }
        }

        /**
         * Unlike the other helpers this one is public; it posts ErrorState.errorStateActivation()
         * to the view model through postDirection.
         */
        fun resetPromoState(promoCodeFragment: PromoCodeFragment) {
            promoCodeFragment.screenViewModel.postDirection(
                ErrorState.errorStateActivation()
            )
        }
    }

    // Routes each observed view model stream to its handler by index.
    class PromoObserver<T>(private val value: Int,private val promoCodeFragment: PromoCodeFragment): Observer<T>{
        override fun onChanged(t: T) {
            when(value){
                0 ->{
                    showPromoError(promoCodeFragment,t as ResultStatus)
                }
                1 ->{
                    // Comparing with true maps null or any non-true value to false.
                    val boolValue = t == true
                    // The button text is restored for both valid and invalid results, ending the
                    // progress started by index 2.
                    showAcceptedState(promoCodeFragment)
                    if (boolValue) {
                        // The event stream is cast to SingleLiveEvent<NavCommand>; a cast failure
                        // throws here, and success leaves the screen after an accepted code.
                        promoCodeFragment.screenViewModel
                            .event
                            .apply {
                                (this as SingleLiveEvent<NavCommand>).postValue(NavCommand.NavigateUp)
                            }
                        promoCodeFragment.context?.apply {
                            Toast.makeText(this, R.string.promo_code_update, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                2 ->{
                    startSendingAnimation(promoCodeFragment)
                }
                3 ->{
                    // Values from submittedState: true only when the signed-in user is anonymous.
                    val boolValue = t == true
                    showGuestDialog(promoCodeFragment,boolValue)
                }
            }
        }
    }

}
