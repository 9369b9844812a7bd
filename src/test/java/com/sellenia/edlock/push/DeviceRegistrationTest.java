/*
 * Checks through Robolectric, against the test server that ServerBackedTest provides, that after
 * removeDevice("1") the session token reads "1", and that registerDevice with that token records
 * device-token-7 for user 1 on the server. Each suspend call runs under runBlocking in order,
 * because each step feeds the next.
 */
package com.sellenia.edlock.push;

import app.data.repository.UserApiSource;
import app.prefs.SettingsStore;
import com.sellenia.edlock.data.model.sources.network.user.UserDevice;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import com.sellenia.edlock.ServerBackedTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The session user id and the registered device token live under their own keys. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class DeviceRegistrationTest extends ServerBackedTest {

    @Test
    public void theDeviceTokenIsRegisteredUnderTheSignedInUserWhoseIdStays() throws Exception {
        UserApiSource users = get(UserApiSource.class);
        // sign-up hands the account's user id to removeDevice (BaseSignViewModel)
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.removeDevice("1", c));
        String session = (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.getSessionToken(c));
        assertEquals("1", session);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> users.registerDevice(new UserDevice(session, "device-token-7", "Firebase"), c));
        assertEquals("device-token-7", server.deviceTokenOf(1));
        SettingsStore prefs = get(SettingsStore.class);
        assertEquals("1", prefs.getUserId());
        assertEquals("device-token-7", prefs.getFirebasePushToken());
        // Stays empty even though "1" went through removeDevice and became the session token, so
        // that id is not stored as the auth token.
        assertEquals("", prefs.getAuthToken());
    }
}
