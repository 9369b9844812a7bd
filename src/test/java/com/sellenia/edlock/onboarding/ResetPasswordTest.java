/*
 * Opens the reset-password page on top of sign in, inside a bare host. It then submits three
 * addresses in turn: empty, malformed ("demo@") and well-formed. Each click is followed by a short
 * settle before the layout's error text, and finally the toast and the current destination, are
 * checked.
 */
package com.sellenia.edlock.onboarding;

import androidx.navigation.fragment.NavHostFragment;

import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.sign.reset.ResetPasswordFragment;

import app.ui.binding.ResetPasswordBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Sign in's "forgot password" page checks the address, asks for the reset e-mail and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ResetPasswordTest extends ServerBackedTest {

    @Test
    public void emptyAndMalformedAddressesGetTheirErrorsAndAGoodOneGetsTheEmail() throws Exception {
        // The graph starts at sign in and the reset page is pushed with an action, so sign in
        // stays below it on the back stack and closing the page returns there.
        NavHostFragment host = SignUpTopicTest.show(R.id.signInFragment);
        host.getNavController().navigate(R.id.action_signInFragment_to_resetPasswordFragment);
        SignUpTopicTest.settle(300);
        ResetPasswordBinding page = ((ResetPasswordFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
        page.emailInput.setText("");
        page.resetButton.performClick();
        SignUpTopicTest.settle(200);
        // getError returns a CharSequence that may be null; String.valueOf turns a missing error
        // into "null" rather than throwing.
        assertEquals("Enter your email", String.valueOf(page.emailLayout.getError()));
        page.emailInput.setText("demo@");
        page.resetButton.performClick();
        SignUpTopicTest.settle(200);
        assertEquals("Wrong email", String.valueOf(page.emailLayout.getError()));
        page.emailInput.setText("demo@example.com");
        page.resetButton.performClick();
        SignUpTopicTest.settle(300);
        assertEquals("Check your email", ShadowToast.getTextOfLatestToast());
        // After a good address the page closes itself, leaving sign in as the destination.
        assertEquals(R.id.signInFragment, host.getNavController().getCurrentDestination().getId());
    }
}
