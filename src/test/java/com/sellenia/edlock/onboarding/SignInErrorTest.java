/*
 * Checks sign-in in two ways. The first test calls the SignInProvider that Koin holds directly,
 * blocking on its suspend function and checking whether it returns a Left or a Right. The second
 * test drives SignInFragment's own fields for an account that has no player yet. It expects to
 * land on the topic picker, and the server to then hold exactly one player for that account. The
 * static signIn is also used by LinkAccountTest to sign in again after linking.
 */
package com.sellenia.edlock.onboarding;

import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.model.Account;
import app.auth.result.Either;
import app.auth.signin.SignInProvider;
import app.entity.failure.ValidationFailure;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.local.PlayerRemote;
import com.edplus.times.tables.R;
import com.google.firebase.auth.FirebaseAuth;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.data.model.sources.PlayerData;
import com.sellenia.edlock.presentation.ui.auth.in.SignInFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.KoinContextHandler;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-in screen's chain against the server: a wrong password is refused, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInErrorTest extends ServerBackedTest {

    /** The sign-in screen's chain: SignInViewModel.execute hands the credentials to this provider (Firebase, on the server's accounts). */
    public static Object signIn(String email, String password) throws Exception {
        // Koin is looked up by the Kotlin class with no qualifier and no parameters, so it must
        // already be started when this runs.
        SignInProvider auth = KoinContextHandler.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SignInProvider.class), null, null);
        // runBlocking lets Java call the suspend function: the lambda passes the coroutine's
        // continuation c as the last argument, and the test thread blocks until the result
        // arrives. The result is returned as a plain Object for callers to cast.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> auth.signInWithCredentials(new ValidationFailure.InvalidCredentials(email, password), c));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        // a Left is what the view model turns into the error's text
        assertTrue(signIn("demo@example.com", "wrong-password") instanceof Either.Left);
        // Signing in again with the right password after the refusal shows that a failed attempt
        // does not block the next one.
        Account account = (Account) ((Either.Right<?>) signIn("demo@example.com", "demo1234")).getSuccess();
        assertEquals("demo@example.com", account.getEmail());
        assertEquals(account.getUid(), FirebaseAuth.getInstance().getCurrentUser().getUid()); // whose token the app sends
    }

    @Test
    public void anAccountWithoutAPlayerGetsOneAndTheTopicPicker() throws Exception {
        MainShellTest.startProviders();
        NavHostFragment host = SignUpTopicTest.show(R.id.signInFragment);
        // The short settle lets the fragment's view be created before its binding is used.
        SignUpTopicTest.settle(500);
        SignInFragment screen = (SignInFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.getBinding().emailInput.setText("new@example.com"); // the server's account 1, with no player yet
        screen.getBinding().passwordInput.setText("new12345");
        screen.getBinding().signInButton.performClick();
        // Six seconds covers the sign-in, the player creation and the navigation that follows
        // them.
        SignUpTopicTest.settle(6000);
        assertEquals(R.id.signUpTopicsFragment, host.getNavController().getCurrentDestination().getId());
        // This reads straight from PlayerRemote, so it counts the players the server holds rather
        // than any local copy; "1" is the account signed into above.
        PlayerData players = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> get(PlayerRemote.class).getPlayerData("1", c));
        assertEquals(1, players.getPlayers().size());
        // SignUpTopicTest.list returns the first direct RecyclerView child of this root view, or
        // null, in which case the next line throws.
        ViewGroup picker = (ViewGroup) host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(SignUpTopicTest.list(picker).getAdapter().getItemCount() > 0); // the new learner's topics
    }
}
