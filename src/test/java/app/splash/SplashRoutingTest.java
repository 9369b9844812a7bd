/*
 * Maps each AuthState stored in SharedPrefsSettings to the navigation action that SplashViewModel
 * emits. destinationFor writes the state, builds a view model over a ProfileLoader reading the
 * same prefs, pumps the main looper until an event appears, and returns that event's action id.
 * The five states lead to three destinations.
 */
package app.splash;

import android.os.Looper;
import app.auth.state.AuthState;
import app.domain.profile.ProfileLoader;
import app.navigation.command.NavigationCommand;
import app.prefs.SharedPrefsSettings;
import com.edplus.times.tables.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen's next destination for each stored authorization state. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SplashRoutingTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    private int destinationFor(AuthState state) throws InterruptedException {
        SharedPrefsSettings prefs = new SharedPrefsSettings(RuntimeEnvironment.getApplication());
        prefs.setState(state);
        SplashViewModel viewModel = new SplashViewModel(new ProfileLoader(prefs));
        // Up to 200 rounds of idling plus a 10 ms sleep, about 2 s. If no event arrives, the call
        // below throws on the null event.
        for (int i = 0; i < 200 && viewModel.getEvent().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The event is cast to NavigationCommand.Direction, so any other command type throws
        // ClassCastException.
        return ((NavigationCommand.Direction) viewModel.getEvent().getValue()).getDirections().getActionId();
    }

    @Test
    public void routesEachAuthorizationState() throws InterruptedException {
        assertEquals(R.id.action_splashFragment_to_welcomeFragment, destinationFor(AuthState.DEFAULT));
        assertEquals(R.id.action_splashFragment_to_welcomeFragment, destinationFor(AuthState.UNAUTHORIZED));
        // Both player-setup states resume at the sign-up topics step.
        assertEquals(R.id.action_splashFragment_to_signUpTopicsFragment, destinationFor(AuthState.CREATE_PLAYER));
        assertEquals(R.id.action_splashFragment_to_signUpTopicsFragment, destinationFor(AuthState.PLAYER_CREATED));
        assertEquals(R.id.action_splashFragment_to_mainFragment, destinationFor(AuthState.AUTHORIZED));
    }
}
