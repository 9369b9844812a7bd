/*
 * Robolectric test that resolves the app's ConfigListener from the global Koin container and
 * checks that one onboarding event is logged exactly once under the FirebaseAnalytics tag with its
 * bundle.
 */
package app.analytics;

import app.analytics.events.onboarding.GetStartedEvent;
import app.settings.model.callback.ConfigListener;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class TrackingTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void aTrackedEventReachesTheFirebaseSink() {
        ConfigListener analytics = KoinJavaComponent.get(ConfigListener.class);
        analytics.onDataChanged(new GetStartedEvent("boy"));
        // ShadowLog keeps the log lines written during the test, looked up here by tag.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("FirebaseAnalytics");
        assertEquals(1, logged.size());
        // startsWith allows trailing text after the bundle, and the full message serves as the
        // failure text.
        assertTrue(logged.get(0).msg, logged.get(0).msg.startsWith("onboarding_get_started Bundle[{get_started_background=boy}]"));
    }
}
