/*
 * LiveData observer whose kind selects how a change is handled for a BaseViewModelDialogFragment
 * target. Kind 0 takes AuthParams: an IntParams description is resolved through getString, a
 * StringParams description is read directly, and other subtypes return at once. Kind 1 takes a
 * NavCommand and maps it onto the fragment's Navigator or, for Close, finishes the host activity.
 * A null target or value throws, and any kind other than 0 or 1 throws NullPointerException.
 */
package unnamed;

import app.auth.params.AuthParams;
import app.navigation.Navigator;
import app.navigation.command.NavCommand;
import app.navigation.command.NavigationCommand;
import app.ui.fragment.dialog.BaseViewModelDialogFragment;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

/**
 * Observer for a BaseViewModelDialogFragment, with the same kinds as the activity observer. The
 * navigator comes from getNavigator, and no keyboard handling is done here.
 */
public final class CommandFragmentObserver<T> implements Observer<T> {

    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T obj) {
        int i = this.kind;
        if (i == 0) {
            AuthParams authParams = (AuthParams) obj;
            BaseViewModelDialogFragment baseViewModelDialogFragment = (BaseViewModelDialogFragment) target;
            if (baseViewModelDialogFragment != null) {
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
                    baseViewModelDialogFragment.getString(intParams.descriptionID);
                    new Exception(baseViewModelDialogFragment.getString(intParams.descriptionID));
                    return;
                }
                Intrinsics.checkParameterIsNotNull(null, "message");
                throw null;
            }
            throw null;
        } else if (i == 1) {
            BaseViewModelDialogFragment baseViewModelDialogFragment2 = (BaseViewModelDialogFragment) target;
            NavCommand navCommand = (NavCommand)obj;
            // Here the target is checked before the command, so a null fragment throws before a
            // null command is reported.
            if (baseViewModelDialogFragment2 == null) {
                throw null;
            } else if (navCommand != null) {
                // Checks run in order: NavigationCommand and BackTo by type, then Finish,
                // NavigateUp and Close by equality with their singleton instances; a command that
                // matches none of them is ignored.
                if (navCommand instanceof NavigationCommand) {
                    Navigator viewModel = baseViewModelDialogFragment2.getNavigator();
                    viewModel.navigate((NavigationCommand)navCommand);
                } else if (navCommand instanceof NavCommand.BackTo) {
                    Navigator viewModel = baseViewModelDialogFragment2.getNavigator();
                    NavCommand.BackTo backTo = (NavCommand.BackTo)navCommand;
                    viewModel.popBackStackTo(backTo.getDestinationId(), backTo.getInclusive());
                } else if (Intrinsics.areEqual(navCommand, NavCommand.Finish.INSTANCE)) {
                    baseViewModelDialogFragment2.getNavigator().navigateToStart();
                } else if (Intrinsics.areEqual(navCommand, NavCommand.NavigateUp.INSTANCE)) {
                    baseViewModelDialogFragment2.getNavigator().popBackStack();
                } else if (Intrinsics.areEqual(navCommand, NavCommand.Close.INSTANCE)) {
                    // requireActivity throws when the fragment is not attached, so Close only
                    // takes effect while the fragment is attached.
                    baseViewModelDialogFragment2.requireActivity().finish();
                }
            } else {
                Intrinsics.checkParameterIsNotNull(null, "command");
                throw null;
            }
        } else {
            throw null;
        }
    }

    /**
     * kind picks the branch in onChanged, and target must be a BaseViewModelDialogFragment for
     * either kind.
     */
    public CommandFragmentObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
