// Stand-in for Firebase Authentication's user (not served here): a view of the user that
// FirebaseAuth keeps on the device. Linking a credential makes the user a non-anonymous one, and
// linking email+password gives the server's account of this uid that e-mail and password.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final String email;
    private final boolean anonymous;

    FirebaseUser(FirebaseAuth auth, String uid, String email, boolean anonymous) {
        this.auth = auth;
        this.uid = uid;
        this.email = email;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** The token is the uid; it is good for an hour. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(uid, System.currentTimeMillis() / 1000 + 3600));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (!EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider()))
            return auth.signedIn(uid, email, false);
        return auth.facade("update", uid, credential.email, credential.secret);
    }
}
