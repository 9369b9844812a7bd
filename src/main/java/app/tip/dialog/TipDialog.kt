/*
 * Shows three onboarding tips in one dialog, with step (0 to 2) tracking the visible page. onNext
 * can be reached from the layout because the dialog is its model while attached, and it draws the
 * next page's image, texts, button label and indicator. The last page also restyles the button,
 * and showFirstTip sets that style back. Skipping, or pressing the button on the last page,
 * dismisses the dialog and calls onFinished.
 */
package app.tip.dialog

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.ui.binding.OnboardingBindingBase
import app.ui.dialog.BaseDialog
import com.edplus.times.tables.R

class TipDialog(context: Context, val onFinished: () -> Unit)
    : BaseDialog<OnboardingBindingBase>(context, R.layout.dialog_tip_layout), TipDialogListener{

    /**
     * Visible page index; onNext keeps it between 0 and 2.
     */
    var step = 0

    /**
     * Closes the tips from any page and calls onFinished, the same callback the last page's button
     * uses.
     */
    override fun onSkip() {
        dismiss()
        onFinished()
    }

    override fun onNext() {
        // Last page: reset to page 0 and redraw it after dismissing, so the dialog starts from the
        // first tip if it is shown again.
        if(step == 2){
            step = 0
            dismiss()
            onFinished()
            showFirstTip()
        } else {
            // The pre-increment selects the page to draw, e.g. step 1 becomes 2 and takes the last
            // branch.
            when (++step) {
                0 -> showFirstTip()
                1 -> {
                    binding.imageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_onboarding_second))
                    binding.subtitleText.setText(R.string.second_tip_dialog_title)
                    binding.titleText.setText(R.string.second_tip_dialog_description)
                    binding.button.setText(R.string.tip_dialog_next_button)
                    binding.pageIndicator.selected = 1
                }
                2 -> {
                    binding.imageView.setImageDrawable(ContextCompat.getDrawable(context,
                            R.drawable.ic_onboarding_third))
                    binding.subtitleText.setText(R.string.third_tip_dialog_title)
                    binding.titleText.setText(R.string.third_tip_dialog_description)
                    // Only the last page gets white text, a raised animator, elevation 2 and a
                    // green tint.
                    binding.button.setText(R.string.tip_dialog_got_button)
                    binding.button.setTextColor(ContextCompat.getColor(context,
                            android.R.color.white))
                    binding.pageIndicator.selected = 2
                    // buttonBackground

                    binding.button.stateListAnimator = AnimatorInflater
                            .loadStateListAnimator(context,
                                    R.animator.mtrl_btn_state_list_anim)
                    binding.button.elevation = 2f
                    binding.button.backgroundTintList = ContextCompat
                            .getColorStateList(context,
                                    R.color.colorGreenButton)

                }
            }
        }
    }


    /**
     * Draws page 0 and sets back every button property the last page changes; the lint suppression
     * covers the Material library's private mtrl_ resources.
     */
    @SuppressLint("PrivateResource")
    fun showFirstTip() {
        binding.imageView.setImageDrawable(ContextCompat.getDrawable(context,
                R.drawable.ic_onboarding_first))
        binding.subtitleText.setText(R.string.first_tip_dialog_title)
        binding.titleText.setText(R.string.first_tip_dialog_description)
        binding.button.setText(R.string.tip_dialog_next_button)
        binding.pageIndicator.selected = 0

        binding.button.stateListAnimator = AnimatorInflater
                .loadStateListAnimator(context,
                        R.animator.mtrl_btn_unelevated_state_list_anim)
        binding.button.elevation = 0f
        binding.button.backgroundTintList = ContextCompat
                .getColorStateList(context,
                        R.color.mtrl_btn_text_btn_bg_color_selector)

        binding.button.setTextColor(ContextCompat.getColor(context,
                R.color.colorTextItem))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touches outside do not dismiss the dialog, so they cannot close it without onFinished.
        setCanceledOnTouchOutside(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The dialog is the layout's model only while attached; detaching clears the reference.
        binding.onboardingModel = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.onboardingModel = null
    }
}
