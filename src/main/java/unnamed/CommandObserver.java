/*
 * LiveData observer for a BaseViewModelActivity target, switching on kind. Kind 0 handles
 * AuthParams: IntParams descriptions are resolved through the activity's getString, StringParams
 * descriptions are read directly, and other subtypes are ignored. Kind 1 handles a NavCommand: it
 * first hides the soft keyboard from the focused view, then forwards the command to the activity's
 * Navigator or, for Close, finishes the activity. Null values and unknown kinds throw.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.auth.params.AuthParams;
import app.navigation.Navigator;
import app.navigation.command.NavCommand;
import app.navigation.command.NavigationCommand;
import app.ui.activity.BaseViewModelActivity;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class CommandObserver<T> implements Observer<T> {

    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T obj) {
        int i = this.kind;
        if (i == 0) {
            AuthParams authParams = (AuthParams) obj;
            BaseViewModelActivity baseViewModelActivity = (BaseViewModelActivity) target;
            if (baseViewModelActivity != null) {
                // For a null value, checkParameterIsNotNull is given null and throws with the
                // parameter name message.
                if (authParams != null) {
                    if (!(authParams instanceof AuthParams.IntParams)) {
                        if (!(authParams instanceof AuthParams.StringParams)) {
                            return;
                        }
                        AuthParams.StringParams stringParams = (AuthParams.StringParams)authParams;
                        new Exception(stringParams.description);
                        return;
                    }
                    AuthParams.IntParams intParams = (AuthParams.IntParams)authParams;
                    baseViewModelActivity.getString(intParams.descriptionID);
                    new Exception(baseViewModelActivity.getString(intParams.descriptionID));
                    return;
                }
                Intrinsics.checkParameterIsNotNull(null, "message");
                throw null;
            }
            throw null;
        } else if (i == 1) {
            NavCommand navCommand = (NavCommand) obj;
            BaseViewModelActivity activity = (BaseViewModelActivity) target;
            // Only the command is checked for null here; a null activity throws
            // NullPointerException at getCurrentFocus.
            if (navCommand == null) {
                Intrinsics.checkParameterIsNotNull(null, "command");
                throw null;
            }
            // Hide the soft keyboard before handling the command
            View currentFocus = activity.getCurrentFocus();
            // Without a focused view there is no window token to hide the keyboard from, so this
            // step is skipped and the command is still handled.
            if (currentFocus != null) {
                Intrinsics.checkExpressionValueIsNotNull(currentFocus, "view");
                Object systemService = currentFocus.getContext().getSystemService("input_method");
                // The instanceof test also covers a null result from getSystemService; without a
                // manager, hiding is skipped.
                InputMethodManager manager = (InputMethodManager) (systemService instanceof InputMethodManager
                        ? systemService : null);
                if (manager != null) {
                    // 2 is InputMethodManager.HIDE_NOT_ALWAYS, so a keyboard that was shown with
                    // SHOW_FORCED stays open.
                    manager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
            }
            // Checks run in order: NavigationCommand and BackTo by type, then Finish, NavigateUp
            // and Close by equality with their singleton instances; any other command does nothing
            // beyond the keyboard step.
            if (navCommand instanceof NavigationCommand) {
                activity.getNavigator().navigate((NavigationCommand) navCommand);
            } else if (navCommand instanceof NavCommand.BackTo) {
                Navigator navigator = activity.getNavigator();
                NavCommand.BackTo backTo = (NavCommand.BackTo) navCommand;
                navigator.popBackStackTo(backTo.getDestinationId(), backTo.getInclusive());
            } else if (Intrinsics.areEqual(navCommand, NavCommand.Finish.INSTANCE)) {
                activity.getNavigator().navigateToStart();
            } else if (Intrinsics.areEqual(navCommand, NavCommand.NavigateUp.INSTANCE)) {
                activity.getNavigator().popBackStack();
            } else if (Intrinsics.areEqual(navCommand, NavCommand.Close.INSTANCE)) {
                // Close finishes the activity directly instead of going through the navigator.
                activity.finish();
            }
        } else {
            throw null;
        }
    }

    public CommandObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
