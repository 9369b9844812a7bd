/*
 * Creates a new InputChoicePopup on each call, with the AnswerView as its listener.
 */
package app.answer.view

import android.content.Context
import app.ui.choice.popup.InputChoicePopup
import app.ui.choice.popup.PopupDismissListener
import com.sellenia.edlock.component.widget.view.answer.AnswerView

class DialogFactory(private val view: AnswerView,private val context: Context) : () -> InputChoicePopup {
    override fun invoke(): InputChoicePopup {
        val controller = InputChoicePopup(context)
        // When the popup closes, the view redraws its drop-down icon.
        controller.popup.setOnDismissListener(PopupDismissListener {
            view.refreshDropDownIcon()
        })
        controller.listener = view
        return controller
    }
}
