/*
 * Runs MainActivity under Robolectric as a guest who has just been through "Get started", then
 * opens the LINK drawer item before each test. Each test taps one of the two buttons in
 * LinkAccountFragment's social layout. The Facebook test only checks which activity was launched.
 * The e-mail test fills the form and checks three things: the server's record for the stored user
 * id, the drawer's subtitle, and that signing in again after logging out returns the same uid. The
 * activity field and screen() are shared by the setup and both tests.
 */
package com.sellenia.edlock.onboarding;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.edplus.times.tables.R;
import com.facebook.FacebookActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.main.MainActivity;
import com.sellenia.edlock.component.main.MainShellTest;
import com.sellenia.edlock.component.menu.MenuFragment;
import com.sellenia.edlock.component.sign.link.LinkAccountFragment;
import com.sellenia.edlock.component.sign.link.LinkEmailFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.auth.model.Account;
import app.auth.result.Either;
import app.prefs.SettingsStore;
import app.ui.menu.MenuType;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A guest opens the drawer's "Create account": Facebook reaches the library's login, an e-mail and password link the account, which signs in again with them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LinkAccountTest extends ServerBackedTest {

    private MainActivity activity;

    /**
     * Returns whatever fragment the main NavHostFragment shows right now, so callers settle first;
     * casting the result fails if navigation has not finished.
     */
    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Before
    public void aGuestSignsUpAndOpensTheLink() throws Exception {
        MainShellTest.startProviders();
        // setup() takes the activity through create, start and resume before any navigation is
        // attempted.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainHostNavFragment))
                .getNavController().navigate(R.id.signUpTopicsFragment); // "Get started": a guest account and player
        // SignUpTopicTest.settle idles the main looper in 50 ms steps against the wall clock, so
        // 6000 gives about 120 rounds for the sign-up calls to finish.
        SignUpTopicTest.settle(6000);
        // The link screen is reached through the drawer's selection, and the short settle after it
        // lets the navigation land before the tests call screen().
        activity.setSelectedItem(MenuType.LINK);
        SignUpTopicTest.settle(1000);
    }

    @Test
    public void facebookStartsTheLibrarysLogin() throws Exception {
        ((LinkAccountFragment) screen()).getBinding().socialLayout.secondButton.performClick();
        // The shadow records started intents instead of launching them; if nothing was started
        // this returns null and the next line throws.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void anEmailAndPasswordLinkTheGuestsAccountWhichSignsInAgain() throws Exception {
        ((LinkAccountFragment) screen()).getBinding().socialLayout.firstButton.performClick();
        // Without this settle, screen() would still return the LinkAccountFragment and the cast
        // below would fail.
        SignUpTopicTest.settle(1000);
        LinkEmailFragment form = (LinkEmailFragment) screen();
        form.getBinding().emailInput.setText("kid@example.com");
        form.getBinding().passwordInput.setText("secret12");
        form.getBinding().loginButton.performClick();
        SignUpTopicTest.settle(3000);
        // The id is stored as a string; parseInt throws on an empty value, so a sign-up that never
        // finished fails here.
        String userId = get(SettingsStore.class).getUserId();
        assertEquals("Email kid@example.com", server.methodAndEmailOf(Integer.parseInt(userId)));
        MenuFragment menu = (MenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainNavContainer);
        assertEquals("kid@example.com", menu.getBinding().mEmptyStateBinding.subtitleText.getText().toString());
        // The uid is read before logging out, so the comparison below does not depend on who is
        // signed in after logout.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        activity.setSelectedItem(MenuType.LOGOUT); // the header's Log out, confirmed
        SignUpTopicTest.settle(2000);
        // The cast to Either.Right throws if signIn returns a Left, so a refused sign-in fails the
        // test here.
        Account again = (Account) ((Either.Right<?>) SignInErrorTest.signIn("kid@example.com", "secret12")).getSuccess();
        assertEquals(uid, again.getUid()); // the same account, by the linked e-mail
    }
}
