/*
 * Menu click callback that sends the tapped item's type to the fragment's listener, if one is set;
 * a null type throws.
 */
package app.menu.ui

import app.ui.menu.MenuModel
import com.sellenia.edlock.component.menu.MenuFragment

class OnMenuClickReference(
    private val fragment: MenuFragment,
) : (MenuModel) -> Unit {
    override fun invoke(p1: MenuModel) {
        fragment.listener?.setSelectedItem(p1.type!!)
    }
}
