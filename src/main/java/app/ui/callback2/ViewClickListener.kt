/*
 * Declares a click callback that receives the clicked View, plus a separate completion callback.
 */
package app.ui.callback2

import android.view.View

interface ViewClickListener {
    fun onViewClicked(button: View)
    fun onCompleted()
}
