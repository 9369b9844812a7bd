/*
 * LiveData observer on a BaseViewModelFragment target. Kind 0 turns AuthParams into an alert.
 * IntParams resolve title, button and description from string resources, and StringParams use
 * their strings directly. In both cases a missing title falls back to "Sorry" and a missing button
 * to "OK"; other subtypes are ignored. Kind 1 passes the NavCommand to the fragment's
 * handleCommand without checking it. A null target or message throws, as does any other kind.
 */
package unnamed;

import app.auth.params.AuthParams;
import app.base.fragment.BaseViewModelFragment;
import app.navigation.command.NavCommand;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class MessageObserver<T> implements Observer<T> {

    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(T obj) {
        int i = this.kind;
        if (i == 0) {
            AuthParams authParams = (AuthParams) obj;
            BaseViewModelFragment baseViewModelFragment = (BaseViewModelFragment) target;
            if (baseViewModelFragment != null) {
                if (authParams != null) {
                    if (authParams instanceof AuthParams.IntParams) {
                        // The fallback holds when titleID is null or resolves to null; for
                        // example, a null titleID gives an alert titled Sorry.
                        String str = "Sorry";
                        Number number = ((AuthParams.IntParams) authParams).titleID;
                        if (number != null) {
                            String title = baseViewModelFragment.getString(number.intValue());
                            if (title != null) {
                                str = title;
                            }
                        }
                        Intrinsics.checkExpressionValueIsNotNull(str, "message.titleID?.let { getString(it) } ?: \"Sorry\"");
                        String str2 = "OK";
                        Number number2 = ((AuthParams.IntParams) authParams).buttonID;
                        if (number2 != null) {
                            String button = baseViewModelFragment.getString(number2.intValue());
                            if (button != null) {
                                str2 = button;
                            }
                        }
                        Intrinsics.checkExpressionValueIsNotNull(str2, "message.buttonID?.let { getString(it) } ?: \"OK\"");
                        // The description id is required and has no fallback, unlike the title and
                        // button.
                        String description = baseViewModelFragment.getString(((AuthParams.IntParams) authParams).descriptionID);
                        Intrinsics.checkExpressionValueIsNotNull(description, "getString(message.descriptionID)");
                        baseViewModelFragment.showAlert(description, str, str2);
                        return;
                    } else if (authParams instanceof AuthParams.StringParams) {
                        String str3 = ((AuthParams.StringParams) authParams).description;
                        AuthParams.StringParams stringParams = (AuthParams.StringParams) authParams;
                        String str4 = stringParams.title;
                        if (str4 == null) {
                            str4 = "Sorry";
                        }
                        String str5 = stringParams.button;
                        // Arguments go in the same order as in the resource branch: description,
                        // title, then button.
                        baseViewModelFragment.showAlert(str3, str4, str5 != null ? str5 : "OK");
                        return;
                    } else {
                        return;
                    }
                } else {
                    Intrinsics.checkParameterIsNotNull(null, "message");
                    throw null;
                }
            } else {
                // A null target throws here, before the message is inspected.
                throw null;
            }
        } else if (i == 1) {
            ((BaseViewModelFragment) target).handleCommand((NavCommand) obj);
        } else {
            throw null;
        }
    }

    public MessageObserver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
