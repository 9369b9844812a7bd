/*
 * Drives a rating card through three text stages kept in state: the default prompt, the rate
 * request and the feedback request. bindItem wires both buttons to a ViewClickListener built with
 * this holder and redraws the texts for the current stage; showRateState and showFeedbackState
 * switch the stage and relabel the title and both buttons.
 */
package app.rating.list

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.model.entity.StudyMessage
import app.ui.binding.ButtonPairBindingBase
import com.edplus.times.tables.R
import unnamed.ViewClickListener

class RateViewHolder(
    binding: ButtonPairBindingBase,
    val onRateAction: (RateState, Boolean) -> Unit
) : BindingViewHolder<StudyMessage, ButtonPairBindingBase>(binding) {

    val context = binding.root.context
    /**
     * Lives on the holder rather than on the item, so the stage reached survives rebinding of the
     * same holder.
     */
    var state = RateState.DEFAULT

    override fun bindItem(position: Int) {
        binding.rateAccept.setOnClickListener(ViewClickListener(0, this))
        binding.rateCancel.setOnClickListener(ViewClickListener(1, this))

        // Rebinding reapplies the texts of whatever stage the holder is already in.
        when (state) {
            RateState.DEFAULT -> {
                state = RateState.DEFAULT
                binding.rateTitle.text = context.getText(R.string.rate_title)
                binding.rateAccept.text = context.getText(R.string.rate_accept)
                binding.rateCancel.text = context.getText(R.string.rate_cancel)
            }
            RateState.RATE -> showRateState()
            RateState.FEEDBACK -> showFeedbackState()
        }
    }

    fun showFeedbackState() {
        // State is set first so that a later bindItem redraws this same stage.
        state = RateState.FEEDBACK
        binding.rateTitle.text = context.getText(R.string.rate_sub_feedback_title)
        binding.rateAccept.text = context.getText(R.string.rate_sub_feedback_accept)
        binding.rateCancel.text = context.getText(R.string.rate_sub_feedback_cancel)
    }

    fun showRateState() {
        state = RateState.RATE
        binding.rateTitle.text = context.getText(R.string.rate_sub_title)
        binding.rateAccept.text = context.getText(R.string.rate_sub_accept)
        binding.rateCancel.text = context.getText(R.string.rate_sub_cancel)
    }

    enum class RateState {
        DEFAULT,
        RATE,
        FEEDBACK
    }
}
