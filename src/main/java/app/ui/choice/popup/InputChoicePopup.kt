/*
 * Wraps an InputChoiceView in a PopupWindow and passes each InputMethod the view reports on to an
 * optional listener. The constructor measures the view against the popup's size, which builds the
 * lazy popup while focusable is still false. It then registers itself as the view's listener and
 * sets focusable to true. After that, focusable only decides whether onViewStateChanged dismisses
 * the popup before forwarding.
 */
package app.ui.choice.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.model.entity.input.InputMethod
import com.sellenia.edlock.component.widget.view.choice.InputChoiceView

class InputChoicePopup(context: Context) : ViewStateListener {

    var focusable = false
    /**
     * Lazy, so choiceView, declared below, is already set when the window is first built inside
     * init.
     */
    val popup: PopupWindow by lazy {
        PopupWindow(choiceView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
    }

    val choiceView = InputChoiceView(context)
    var listener: ViewStateListener? = null

    init {
        // Both sizes are WRAP_CONTENT, so both specs use UNSPECIFIED and the view picks its own
        // size.
        choiceView.measure(
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(popup.width),
                if (popup.width == ViewGroup.LayoutParams.WRAP_CONTENT)
                    View.MeasureSpec.UNSPECIFIED
                else
                    View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.getSize(
                    popup.height
                ),
                if (popup.height == ViewGroup.LayoutParams.WRAP_CONTENT)
                    View.MeasureSpec.UNSPECIFIED
                else
                    View.MeasureSpec.EXACTLY
            )
        )
        choiceView.setListener(this)
        // The popup is already created above, so it stays non-focusable
        focusable = true
    }

    fun dismissPopup() {
        popup.dismiss()
    }

    override fun onViewStateChanged(viewState: InputMethod) {
        // Dismisses before notifying the listener, so the popup is already closed when the
        // listener runs.
        if (focusable) popup.dismiss()
        listener?.onViewStateChanged(viewState)
    }
}
