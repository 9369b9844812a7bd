/*
 * Checks that InstallReferrerHandler with ReferrerSaveAction stores the referrer's utm_source as
 * the promo code in SharedPrefsSettings, and that it leaves the code alone once a promo has been
 * sent. playStoreReferrer registers the store package, its referrer service and that service's
 * bind intent filter with Robolectric's package manager. It then binds the service to an
 * in-process binder that answers with a chosen string. Each handler built after that connects
 * through InstallReferrerClient.
 */
package app.referrer;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import app.prefs.SharedPrefsSettings;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class InstallReferrerTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    /** Makes the Play Store's referrer service answer with the given referrer. */
    static void playStoreReferrer(String referrer) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package, service and filter registered below let InstallReferrerClient find and bind
        // the referrer service by its bind action.
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(store);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        // Binding to the service yields this binder. Its override answers every request with a
        // Bundle holding the referrer under install_referrer.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return details;
            }
        });
    }

    @Test
    public void theReferrersUtmSourceIsStoredAsThePromoCodeUntilAPromoIsSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The spaces around '=' are part of the input; the expected TABLES5 shows they are dropped
        // before the code is stored.
        playStoreReferrer("utm_source = TABLES5&utm_medium=share");
        // The handler is only constructed; the connection and the save follow from construction
        // alone.
        new InstallReferrerHandler(InstallReferrerClient.newBuilder(app).build(), new ReferrerSaveAction(new ReferrerHelper(), app));
        // Runs the queued connection callbacks, so the code is written before it is read.
        ShadowLooper.idleMainLooper();
        SharedPrefsSettings prefs = new SharedPrefsSettings(app);
        assertEquals("TABLES5", prefs.getCode());

        // With the code cleared and a promo marked as sent, a second run must leave the code
        // empty, even though the referrer still carries TABLES5.
        prefs.setCode("");
        prefs.setPromoSent(true);
        new InstallReferrerHandler(InstallReferrerClient.newBuilder(app).build(), new ReferrerSaveAction(new ReferrerHelper(), app));
        ShadowLooper.idleMainLooper();
        assertEquals("", prefs.getCode());
    }
}
