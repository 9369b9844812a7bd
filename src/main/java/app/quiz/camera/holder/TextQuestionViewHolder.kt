/*
 * Binds a text question into a rounded text view. The whole question is made bold and colored from
 * the item's color resource, and its alignment is set by line count once the text is laid out.
 */
package app.quiz.camera.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.RoundedTextBaseBinding
import quiz.answer.model.item.QuestionView as QuestionMediaView

class TextQuestionViewHolder(binding: ViewDataBinding) :
    BindingViewHolder<QuestionMediaView, RoundedTextBaseBinding>(binding as RoundedTextBaseBinding) {

    private lateinit var currentItem: QuestionMediaView.QuestionTextView

    override fun bindItem(position: Int) {
        currentItem = item as QuestionMediaView.QuestionTextView
        val spannable = SpannableString.valueOf(currentItem.question)
        // The span runs from 0 to the question's length; for a 12-character question that is
        // indices 0 to 12, so the whole text is bold.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            currentItem.question.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.text.text = spannable
        // textColor is a color resource id, resolved through the root view's context.
        binding.text.setColor(ContextCompat.getColor(binding.root.context, currentItem.textColor))
        // A new listener is added on each bind and removes itself after one pre-draw, so rebound
        // text is aligned again.
        binding.text.viewTreeObserver.addOnPreDrawListener(PreDrawAlignListener(binding.text))
    }
}
