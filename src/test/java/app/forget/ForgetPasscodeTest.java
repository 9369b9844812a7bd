/*
 * Builds ForgetViewModel by hand against a BackendServer started for the test: a PromoApi from
 * ApiFactory reached through the edlock.server property, a CodeRepository over it,
 * SharedPrefsSettings holding user id 1, and a proxied UserApiSource. It requests a code for an
 * address, reads the code the server issued, then submits a wrong code and the real one. The await
 * helper reads each outcome from the view model's result event, checking which step reported it.
 */
package app.forget;

import android.os.Looper;

import app.auth.token.TokenProvider;
import app.data.code.impl.CodeNetworkSource;
import app.data.code.impl.PassCodeSettingsImpl;
import app.data.repository.UserApiSource;
import app.data.repository2.CodeRepository;
import app.model.entity.FieldValidator;
import app.network.api.ApiFactory;
import app.network.api.ServerConfig;
import app.network.api2.PromoApi;
import app.prefs.SharedPrefsSettings;
import app.ui.flow.ResultStatus;
import app.account.ui.ForgetPasswordFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import stub.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The e-mail gets a one-time code from the server; a wrong code is refused, the mailed one accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForgetPasscodeTest {
    private final BackendServer server;

    public ForgetPasscodeTest() throws Exception {
        // JUnit creates a new instance for every test method, so each test gets its own server.
        server = new BackendServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so later tests do not reach a server that has already stopped.
        System.clearProperty("edlock.server");
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void mailedCodeIsAcceptedWrongOneRefused() throws Exception {
        // Set before ApiFactory.create is called below.
        System.setProperty("edlock.server", server.start().baseUrl());
        TokenProvider token = new TokenProvider() {
            public String getToken() { return "1"; }
            public String getValidToken() { return "1"; }
        };
        PromoApi api = ApiFactory.Companion.create(PromoApi.class, new ServerConfig.AuthenticatedConfig(token, () -> false));
        SharedPrefsSettings prefs = new SharedPrefsSettings(RuntimeEnvironment.getApplication());
        prefs.setUserId("1");
        // Every method of this proxy returns the string "1", whatever it is asked.
        UserApiSource users = (UserApiSource) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{UserApiSource.class}, (p, m, a) -> "1");
        ForgetViewModel vm = new ForgetViewModel(prefs, new CodeRepository(new CodeNetworkSource(api), new PassCodeSettingsImpl(prefs)), users);

        vm.requestPassCode("demo@example.com", ResultStatus.SUCCESS);
        assertEquals(ResultStatus.SUCCESS, await(vm, ForgetPasswordFragment.ForgetStep.EMAIL));
        String code = server.passcodeFor("demo@example.com");

        // The wrong code always differs from the real one: 111111 if the server issued 000000,
        // else 000000.
        vm.validateRequestCode(code.equals("000000") ? "111111" : "000000", "demo@example.com", ResultStatus.SUCCESS);
        // A refused code reports UNKNOWN under the CODE step, not a distinct failure status.
        assertEquals(ResultStatus.UNKNOWN, await(vm, ForgetPasswordFragment.ForgetStep.CODE));
        vm.validateRequestCode(code, "demo@example.com", ResultStatus.SUCCESS);
        assertEquals(ResultStatus.SUCCESS, await(vm, ForgetPasswordFragment.ForgetStep.CODE));
    }

    private static ResultStatus await(ForgetViewModel vm, ForgetPasswordFragment.ForgetStep step) throws InterruptedException {
        // Resetting to null makes the loop wait for a fresh result instead of returning the
        // previous step's value at once.
        vm.getResultEvent().setValue(null);
        // Polls up to 200 times with 25 ms sleeps, about five seconds; if nothing arrives, result
        // is null and the next line throws.
        for (int i = 0; i < 200 && vm.getResultEvent().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        FieldValidator<ForgetPasswordFragment.ForgetStep> result = vm.getResultEvent().getValue();
        assertEquals(step, result.getFields());
        return result.getStatus();
    }
}
