/*
 * Drives EdlockMessagingService directly under Robolectric. A data message with a MessageType and
 * a JSON MessagePayload must reach the running MainActivity and show as a toast. A message with
 * gcm.notification keys must post a notification whose content intent opens MainActivity. The
 * second test sets up settings as a signed-in user with a pending code and then builds
 * MainViewModel. It checks that startup registers the Firebase instance-id token on the server,
 * and that redeemPromoCode then clears the code and marks it sent.
 */
package com.sellenia.edlock.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.services.EdlockMessagingService;

import java.util.List;

import app.main.MainViewModel;
import app.prefs.SettingsStore;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages through EdlockMessagingService, and MainViewModel's device registration and referrer promo code. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PushMessagesTest extends ServerBackedTest {

    @Test
    public void aDataMessageIsShownByMainActivityAndANotificationMessageOpensTheApp() throws Exception {
        MainShellTest.startProviders();
        Robolectric.buildActivity(MainActivity.class).setup();
        EdlockMessagingService service = Robolectric.buildService(EdlockMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("MessageType", "PromoCodeRedeemed");
        data.putString("MessagePayload", "{\"PromoCodeType\":\"feature.RestrictedMediaContributions\",\"CreditsEarned\":3}");
        service.onMessageReceived(new RemoteMessage(data));
        // settle lets the message finish its trip to MainActivity before the toast is read; the
        // text carries CreditsEarned 3 from the payload.
        MainShellTest.settle();
        assertEquals("You earned 3 credits", ShadowToast.getTextOfLatestToast());

        Bundle note = new Bundle();
        note.putString("gcm.notification.title", "Edlock");
        note.putString("gcm.notification.body", "New topics are here");
        // Keys with the gcm.notification prefix give the RemoteMessage a notification part, so
        // this takes the notification path rather than the data path.
        service.onMessageReceived(new RemoteMessage(note));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        Notification message = null;
        // Searches every posted notification by body text instead of taking the first; if none
        // matches, message stays null and the next line throws a NullPointerException.
        for (Notification n : posted) if ("New topics are here".equals(String.valueOf(shadowOf(n).getContentText()))) message = n;
        // getSavedIntent reads the Intent wrapped in the PendingIntent, so this checks where a tap
        // on the notification leads.
        assertEquals(MainActivity.class.getName(), shadowOf(message.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theDeviceTokenIsRegisteredAndTheReferrersCodeRedeemed() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        // Auth token, user id and code are all set before MainViewModel is built, so its startup
        // sees a signed-in user 1 with the pending code TABLES5.
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        prefs.setCode("TABLES5");
        FirebaseAuth.getInstance().signInAnonymously();
        MainViewModel vm = get(MainViewModel.class);
        MainShellTest.settle();
        // getResult does not wait on a Task, so the instance-id task must already be complete
        // after settle, or this throws.
        String token = ((com.google.firebase.iid.InstanceIdResult) FirebaseInstanceId.getInstance().getInstanceId().getResult()).getToken();
        // User 1 is the user id set above.
        assertEquals(token, server.deviceTokenOf(1));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> vm.redeemPromoCode(c));
        MainShellTest.settle();
        // A redeemed code is cleared to an empty string and the promo is flagged as sent.
        assertEquals("", prefs.getCode());
        assertTrue(prefs.isPromoSent());
    }
}
