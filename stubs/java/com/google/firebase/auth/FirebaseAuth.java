// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. Sign-in is not rebuilt: the signed-in user and the email+password accounts are kept in
// this device's SharedPreferences, and every call answers at once with a finished Task.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final Context app;
    final SharedPreferences prefs;
    private final List<AuthStateListener> listeners = new ArrayList<>();

    private FirebaseAuth(Context app) {
        this.app = app;
        prefs = app.getSharedPreferences("firebase_auth_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAuth getInstance() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        String uid = prefs.getString("uid", null);
        if (uid == null) return null;
        return new FirebaseUser(this, uid, prefs.getString("email", null), prefs.getBoolean("anonymous", false));
    }

    public Task<AuthResult> signInAnonymously() {
        return signedIn(UUID.randomUUID().toString(), null, true);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String uid = prefs.getString("account.uid." + email, null);
        if (uid == null) return failed("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
        if (!password.equals(prefs.getString("account.password." + email, null)))
            return failed("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        return signedIn(uid, email, false);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider()))
            return signInWithEmailAndPassword(credential.email, credential.secret);
        String uid = UUID.nameUUIDFromBytes((credential.getProvider() + credential.secret).getBytes()).toString();
        return signedIn(uid, null, false);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        return Tasks.forResult(null);
    }

    public void signOut() {
        prefs.edit().remove("uid").remove("email").remove("anonymous").apply();
        notifyListeners();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        post(listener);
    }

    Task<AuthResult> signedIn(String uid, String email, boolean anonymous) {
        prefs.edit().putString("uid", uid).putString("email", email).putBoolean("anonymous", anonymous).apply();
        notifyListeners();
        return Tasks.forResult(new AuthResult(getCurrentUser()));
    }

    static <T> Task<T> failed(String code, String message) {
        return Tasks.forException(new FirebaseAuthException(code, message));
    }

    private void notifyListeners() {
        for (AuthStateListener listener : new ArrayList<>(listeners)) post(listener);
    }

    private void post(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
