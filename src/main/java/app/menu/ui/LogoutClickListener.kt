/*
 * Click listener that opens the fragment's logout dialog. It passes the logout title, the given
 * message, the confirm label from string resources, and the fragment itself as the last argument.
 */
package app.menu.ui

import android.view.View
import com.edplus.times.tables.R
import com.sellenia.edlock.component.menu.MenuFragment

class LogoutClickListener(
    private val fragment: MenuFragment,
    private val message: String,
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.showLogoutDialog(
            fragment.getString(R.string.logout_dialog_title),
            message,
            fragment.getString(R.string.dialog_forget_ok),
            fragment,
        )
    }
}
