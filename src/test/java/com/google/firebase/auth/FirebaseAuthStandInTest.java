package com.google.firebase.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The sign-in stand-in keeps a device account: anonymous, linked to email+password, signed in again. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FirebaseAuthStandInTest {

    @Test
    public void anonymousUserLinkedToEmailSignsInAgainWithItsPassword() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        assertNull(auth.getCurrentUser());

        FirebaseUser anonymous = auth.signInAnonymously().getResult().getUser();
        assertTrue(anonymous.isAnonymous());
        String uid = anonymous.getUid();

        Task<AuthResult> linked = anonymous.linkWithCredential(EmailAuthProvider.getCredential("a@b.c", "secret"));
        assertEquals("a@b.c", linked.getResult().getUser().getEmail());
        assertFalse(auth.getCurrentUser().isAnonymous());

        auth.signOut();
        assertNull(auth.getCurrentUser());

        Task<AuthResult> wrong = auth.signInWithCredential(EmailAuthProvider.getCredential("a@b.c", "nope"));
        assertFalse(wrong.isSuccessful());
        assertTrue(wrong.getException() instanceof FirebaseAuthException);
        assertNull(auth.getCurrentUser());

        FirebaseUser back = auth.signInWithEmailAndPassword("a@b.c", "secret").getResult().getUser();
        assertEquals(uid, back.getUid());
        assertEquals(uid, back.getIdToken(true).getResult().getToken());
        assertTrue(auth.sendPasswordResetEmail("a@b.c").isSuccessful());
    }

    @Test
    public void remoteMessageSplitsDataFromNotification() {
        Bundle bundle = new Bundle();
        bundle.putString("MessageType", "lock");
        bundle.putString("gcm.notification.title", "Hi");
        RemoteMessage message = new RemoteMessage(bundle);
        assertEquals("lock", message.getData().get("MessageType"));
        assertEquals(1, message.getData().size());
        assertEquals("Hi", message.getNotification().getTitle());
        assertNull(message.getNotification().getBody());
    }
}
