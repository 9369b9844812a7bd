/*
 * A LinearLayout that inflates the input menu into itself and marks one of three input options as
 * selected, according to viewState. Changing viewState updates the selection only when the value
 * really changes. show, hide and reset each set a fixed state and then tell the listener, if one
 * is set. The binding holds this view as its input view model only while the view is attached.
 */
package com.sellenia.edlock.component.widget.view.choice

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.model.entity.input.InputMethod
import app.ui.binding.InputMenuBinding
import app.ui.choice.popup.PopupActions
import app.ui.choice.popup.ViewStateListener

class InputChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), PopupActions {
    val binding: InputMenuBinding = InputMenuBinding.inflate(LayoutInflater.from(context), this, true)
    
    private var listener: ViewStateListener? = null
    
    /**
     * The setter skips updateSelection when the value is unchanged, so the initial CHOICE is never
     * applied here; init does that instead.
     */
    var viewState: InputMethod = InputMethod.CHOICE
        set(value) {
            if (field != value) {
                field = value
                updateSelection(value)
            }
        }
    
    init {
        updateSelection(viewState)
    }
    
    override fun show() {
        viewState = InputMethod.CHOICE
        // The listener is told even when viewState was already CHOICE, because the setter's
        // equality check does not guard this call; hide and reset behave the same way.
        listener?.onViewStateChanged(viewState)
    }
    
    override fun hide() {
        viewState = InputMethod.KEYBOARD
        listener?.onViewStateChanged(viewState)
    }

    override fun reset() {
        viewState = InputMethod.VOICE
        listener?.onViewStateChanged(viewState)
    }

    /**
     * showChoiceInput brings back only inputChoice, so after this call voice and keyboard stay
     * GONE.
     */
    fun hideInputs() {
        binding.inputChoice.visibility = GONE
        binding.inputVoice.visibility = GONE
        binding.inputKeyboard.visibility = GONE
    }

    /**
     * Each branch sets exactly one of the three buttons selected and clears the other two.
     */
    fun updateSelection(state: InputMethod) {
        when (state) {
            InputMethod.CHOICE -> {
                binding.inputChoice.isSelected = true
                binding.inputVoice.isSelected = false
                binding.inputKeyboard.isSelected = false
            }
            InputMethod.VOICE -> {
                binding.inputVoice.isSelected = true
                binding.inputChoice.isSelected = false
                binding.inputKeyboard.isSelected = false
            }
            InputMethod.KEYBOARD -> {
                binding.inputKeyboard.isSelected = true
                binding.inputChoice.isSelected = false
                binding.inputVoice.isSelected = false
            }
        }
    }

    fun showChoiceInput() {
        binding.inputChoice.visibility = VISIBLE
    }

    /**
     * Measured sizes are 0 until inputRoot has gone through a measure pass.
     */
    val inputHeight: Int
        get() = binding.inputRoot.measuredHeight

    val inputWidth: Int
        get() = binding.inputRoot.measuredWidth

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared again on detach.
        binding.setInputViewModel(this)
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.setInputViewModel(null)
    }

    fun setInputBackgroundResource(resId: Int) {
        binding.inputRoot.setBackgroundResource(resId)
    }
    
    fun setLayoutOrientation(orientation: Int) {
        binding.inputRoot.orientation = (orientation)
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setListener(listener: ViewStateListener) {
        this.listener = listener
    }
    
    /**
     * Overload of the resource-id version above that takes a Drawable.
     */
    fun setInputBackgroundResource(background: Drawable) {
        binding.inputRoot.setBackground(background)
    }
}
