/*
 * Closes the avatar dialog when the view it is attached to is clicked.
 */
package app.avatar

import android.view.View
import com.sellenia.edlock.component.avatar.AvatarDialogFragment

class DismissClickListener(private val source: AvatarDialogFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        source.dismiss()
    }

}
