package com.sellenia.edlock.onboarding;

import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import app.auth.error.DomainError;
import app.auth.model.Account;
import app.auth.result.Either;
import app.auth.signin.SignInProvider;
import app.entity.failure.ValidationFailure;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import app.local.PlayerRemote;
import com.edplus.times.tables.R;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J11: the sign-in screen's chain against the server: a wrong password is refused, the right one signs in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SignInErrorTest extends ServerBackedTest {

    private Object signIn(SignInProvider auth, String email, String password) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> auth.signInWithCredentials(new ValidationFailure.InvalidCredentials(email, password), c));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneSignsIn() throws Exception {
        // SignInViewModel.execute hands the credentials to this provider (authFacade/signInWithPassword)
        SignInProvider auth = KoinContextHandler.INSTANCE.get().get(
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(SignInProvider.class), null, null);
        // a Left of Empty is what the view model turns into errors_bad_request
        assertEquals(new Either.Left<>(DomainError.Empty.INSTANCE), signIn(auth, "demo@example.com", "wrong-password"));
        Account account = (Account) ((Either.Right<?>) signIn(auth, "demo@example.com", "demo1234")).getSuccess();
        assertEquals("demo@example.com", account.getEmail());
        assertFalse(account.getToken().isEmpty());
    }

    @Test
    public void anAccountWithoutAPlayerGetsOneAndTheTopicPicker() throws Exception {
        MainShellTest.startProviders();
        NavHostFragment host = SignUpTopicTest.show(R.id.signInFragment);
        SignUpTopicTest.settle(500);
        SignInFragment screen = (SignInFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        screen.getBinding().emailInput.setText("new@example.com"); // the server's account 1, with no player yet
        screen.getBinding().passwordInput.setText("new12345");
        screen.getBinding().signInButton.performClick();
        SignUpTopicTest.settle(6000);
        assertEquals(R.id.signUpTopicsFragment, host.getNavController().getCurrentDestination().getId());
        PlayerData players = (PlayerData) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> get(PlayerRemote.class).getPlayerData("1", c));
        assertEquals(1, players.getPlayers().size());
        ViewGroup picker = (ViewGroup) host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        assertTrue(SignUpTopicTest.list(picker).getAdapter().getItemCount() > 0); // the new learner's topics
    }
}
