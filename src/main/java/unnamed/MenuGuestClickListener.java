/*
 * Click listener on a MenuFragment target. Kind 0 loads the guest dialog title, description and
 * button text from resources and asks the fragment to show its logout dialog, passing the fragment
 * itself as the last argument. Kind 1 tells the drawer navigator to select the LINK menu item when
 * a navigator is attached. Any other kind throws NullPointerException.
 */
package unnamed;

import android.view.View;

import app.main.DrawerNavigator;
import app.ui.menu.MenuType;
import com.edplus.times.tables.R;
import com.sellenia.edlock.component.menu.MenuFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MenuGuestClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                MenuFragment fragment = (MenuFragment) target;
                String titleText = fragment.getString(R.string.guest_dialog_title);
                // Each resource string is checked for null before use, and the check fails with
                // the quoted expression as its message.
                Intrinsics.checkExpressionValueIsNotNull(titleText, "getString(R.string.guest_dialog_title)");
                String description = ((MenuFragment)target).getString(R.string.guest_dialog_description);
                Intrinsics.checkExpressionValueIsNotNull(description, "getString(R.string.guest_dialog_description)");
                String buttonText = ((MenuFragment)target).getString(R.string.dialog_forget_ok);
                Intrinsics.checkExpressionValueIsNotNull(buttonText, "getString(R.string.dialog_forget_ok)");
                fragment.showLogoutDialog(titleText, description, buttonText, (MenuFragment) target);
                return;
            case 1:
                DrawerNavigator drawerNavigator = ((MenuFragment) target).getListener();
                // Without an attached navigator the click does nothing.
                if (drawerNavigator != null) {
                    drawerNavigator.setSelectedItem(MenuType.LINK);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public MenuGuestClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
