/*
 * Binds a non-rating study message: hands its type and the listener to data binding, then fills
 * the info text and labels the primary button with cancel and the secondary with accept.
 */
package app.rating.list

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.model.entity.StudyMessage
import app.ui.binding.QuizStatsBaseBinding

/**
 * Binds a [StudyMessage] to the viewholder.
 *
 * Binds the message to the layout using layout_item_study_message.xml.
 */
class StudyMessageViewHolder(
    binding: QuizStatsBaseBinding,
    val listener: RateItemListener
) : BindingViewHolder<StudyMessage, QuizStatsBaseBinding>(binding) {

    override fun bindItem(position: Int) {
        binding.quizStats = item.type
        binding.profile = listener
        binding.infoText.setText(item.description)
        binding.primaryButton.setText(item.cancel)
        binding.secondaryButton.setText(item.accept)
        // Applies the variables set above immediately instead of on the next frame.
        binding.executePendingBindings()
    }
}
