/*
 * Binds an image question card by loading the item's URL with Picasso into the card's icon image,
 * showing a placeholder until the image arrives.
 */
package app.quiz.camera.holder

import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.AbstractCardBinding
import com.squareup.picasso.Picasso
import quiz.answer.model.item.QuestionView as QuestionMediaView

class ImageQuestionViewHolder(
        binding: ViewDataBinding
) : BindingViewHolder<QuestionMediaView, AbstractCardBinding>(binding as AbstractCardBinding) {

    private lateinit var currentItem: QuestionMediaView.QuestionImageView

    override fun bindItem(position: Int) {
        // The cast throws if this holder is given any item other than an image question.
        currentItem = item as QuestionMediaView.QuestionImageView
        Picasso.get()
                .load(currentItem.url)
                // drawable resource id
                .placeholder(2131230954)
                .into(binding.iconImage, null)
    }
}
