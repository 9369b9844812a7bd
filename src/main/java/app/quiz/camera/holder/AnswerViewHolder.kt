/*
 * Renders one quiz answer as a card whose look depends on a shared reveal flag from the adapter.
 * While the flag is false, cards are plain white with elevation; once true, they are colored by
 * selection and correctness, and unselected wrong answers fade out. Hidden answers leave the
 * layout, and the others get their text and a click handler that reports the answer.
 */
package app.quiz.camera.holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.list.BindingViewHolder
import app.ui.binding.CardBindingBase
import app.ui.quiz.Answer
import app.ui.quiz.AnswerType
import app.ui.quiz.ViewState
import com.edplus.times.tables.R
import java.util.concurrent.atomic.AtomicBoolean

class AnswerViewHolder(
    binding: ViewDataBinding,
    private val listener: (Answer) -> Unit,
    private val updateState: AtomicBoolean
) : BindingViewHolder<Answer, CardBindingBase>(binding as CardBindingBase) {

    override fun bindItem(position: Int) {
        val bind = binding as CardBindingBase
        with(bind.root.context) {

            // The flag is read on each bind, so changing it only affects holders that are bound
            // again afterward.
            if (updateState.get() == true) {
                // Color the card by selection and correctness of the answer
                var color = R.color.colorItemGreen

                if (item.viewViewState == ViewState.SELECTED) {
                    // A selected answer stays green only when correct is true; a null or false
                    // value counts as wrong.
                    if (item.correct != true) {
                        color = R.color.colorItemWrong
                    }
                    bind.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@with,
                            color
                        )
                    )
                } else if (item.correct != true) {
                    bind.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@with,
                            R.color.colorItemTransparent
                        )
                    )
                    // Records the transparent choice so the check below removes elevation instead
                    // of whitening the text.
                    color = R.color.colorItemTransparent
                } else {
                    bind.card.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@with,
                            color
                        )
                    )
                }

                if (color == R.color.colorItemTransparent) {
                    bind.card.cardElevation = 0f
                } else {
                    bind.titleText.setTextColor(
                        ContextCompat.getColor(
                            this@with,
                            android.R.color.white
                        )
                    )
                }


            } else {
                bind.titleText.setTextColor(ContextCompat.getColor(this@with, R.color.colorTextItem))
                bind.card.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@with,
                        android.R.color.white
                    )
                )
                // Restores the elevation that the reveal branch may have set to zero on this
                // reused view.
                bind.card.cardElevation = 6f
            }


            if (item.viewViewState == ViewState.HIDDEN) {
                bind.card.visibility = View.GONE
            } else {
                bind.card.setOnClickListener {
                    // The type is reset on the same item object the listener then receives, so the
                    // listener sees the change.
                    item.type = AnswerType.DEFAULT
                    listener(item)
                }
                bind.titleText.text = item.answerText
                bind.card.visibility = View.VISIBLE
            }

        }
    }


}
