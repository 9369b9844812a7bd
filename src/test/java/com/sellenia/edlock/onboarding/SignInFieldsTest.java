/*
 * Checks EmailFieldState's rules with no server or Koin. Before each test the validation settings
 * are installed on the Robolectric application. The test then sets the field's value and calls
 * check on three values: empty, malformed and well-formed. The expected messages are the same
 * texts the reset-password page shows.
 */
package com.sellenia.edlock.onboarding;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.forms.ValidationSettings;
import app.forms.fields.EmailFieldState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
// A plain Application: the field rules need only the context App would install, not Koin.
@Config(sdk = 35, application = Application.class)
public class SignInFieldsTest {

    @Before
    public void setUp() {
        // Runs before each test, so every EmailFieldState built in a test uses settings installed
        // on the current application.
        ValidationSettings.install(RuntimeEnvironment.getApplication());
    }

    @Test
    public void emailFieldRejectsEmptyAndMalformedAddressesWithTheirMessages() {
        EmailFieldState email = new EmailFieldState();
        email.value = "";
        assertFalse(email.check());
        assertEquals("Enter your email", email.errorMessage);
        email.value = "demo@";
        assertFalse(email.check());
        assertEquals("Wrong email", email.errorMessage);
        // The same instance is reused, so the valid address also shows that a passing check clears
        // the message left by the earlier failures.
        email.value = "demo@example.com";
        assertTrue(email.check());
        assertNull(email.errorMessage);
    }
}
