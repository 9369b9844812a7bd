/*
 * Declares the callback that receives the InputMethod a choice view switched to.
 */
package app.ui.choice.popup

import app.model.entity.input.InputMethod

interface ViewStateListener {
    fun onViewStateChanged(viewState: InputMethod)
}
