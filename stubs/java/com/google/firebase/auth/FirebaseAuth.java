// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which no registry here
// serves. The signed-in user is kept in this device's SharedPreferences; the email+password accounts
// are the server's (its authFacade, as Firebase's REST accounts API: edlock.server, else the app's
// base), and every call answers at once with a finished Task.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import org.json.JSONObject;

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
        // The uid is made on the device only and no account exists on the server, unlike Firebase,
        // which creates the anonymous user there.
        return signedIn(UUID.randomUUID().toString(), null, true);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        return facade("signInWithPassword", null, email, password);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (EmailAuthProvider.PROVIDER_ID.equals(credential.getProvider()))
            return signInWithEmailAndPassword(credential.email, credential.secret);
        // The credential is not checked: the uid is a name-based UUID of provider and token, so
        // the same token always gives the same uid, where Firebase verifies it with the provider.
        String uid = UUID.nameUUIDFromBytes((credential.getProvider() + credential.secret).getBytes()).toString();
        return signedIn(uid, null, false);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        // Succeeds at once without sending any mail.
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

    /** Sends the request to the server's authFacade/<call>: signed in as the account it answers, or failed as it says. */
    Task<AuthResult> facade(String call, String idToken, String email, String password) {
        try {
            JSONObject request = new JSONObject().putOpt("idToken", idToken).put("email", email).put("password", password);
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("edlock.server", "https://api.example/") + "authFacade/" + call).openConnection();
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = http.getResponseCode() == 200;
            try (InputStream in = ok ? http.getInputStream() : http.getErrorStream()) {
                JSONObject reply = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                if (ok) return signedIn(reply.getString("localId"), reply.getString("email"), false);
                switch (reply.getJSONObject("error").getString("message")) {
                    // Failures carry the plain FirebaseAuthException, where Firebase throws
                    // subclasses such as FirebaseAuthInvalidUserException.
                    case "EMAIL_NOT_FOUND": return failed("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.");
                    case "INVALID_PASSWORD": return failed("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
                    case "EMAIL_EXISTS": return failed("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
                    default: return failed("ERROR_INTERNAL_ERROR", reply.toString());
                }
            }
        } catch (Exception e) {
            return failed("ERROR_NETWORK_REQUEST_FAILED", "A network error has occurred.");
        }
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
