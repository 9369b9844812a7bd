/*
 * Drives ForgetActivity from start to finish: it seeds SettingsStore with a token, a user id and
 * an encoded old PIN, submits an e-mail, reads back the code the server recorded for that address,
 * submits it, and then enters a new PIN twice on the lock screen. current finds the fragment shown
 * in the activity's nav host, press taps number-pad keys by their label, and settle polls the main
 * looper until a condition holds because the code request and its check complete asynchronously.
 * The last asserts check that the activity finishes and that the store holds the new encoded PIN
 * and PASS_LOCK.
 */
package app.forget;

import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.SettingsStore;
import app.task.PinEncodingKt;
import app.ui.binding.ForgetPasswordBinding;
import app.ui.binding.LockerBinding2;
import app.ui.binding.NumberPadBaseBinding;
import app.ui.flow.lock.ProtectionState;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.quiz.forget.ForgetActivity;
import com.sellenia.edlock.component.quiz.forget.ForgetQuizFragment;
import com.sellenia.edlock.component.quiz.forget.LockQuizFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Forgot the PIN inside the quiz: ForgetActivity mails a code to the player's e-mail, the code opens the lock setup, and a new PIN set twice replaces the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ForgetInQuizTest extends ServerBackedTest {

    @Test
    public void mailedCodeThenNewPin() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        // The old PIN is stored encoded, so the final check compares against the encoding of the
        // new one.
        prefs.setNumPassword(PinEncodingKt.encode("1234"));
        ForgetActivity activity = Robolectric.buildActivity(ForgetActivity.class).setup().get();

        ForgetPasswordBinding forget = ((ForgetQuizFragment) current(activity)).getBinding();
        forget.emailInput.setText("demo@example.com");
        forget.emailButton.performClick();
        // Waits both for the server to hold a code for the address and for the code-entry layout
        // to be visible before typing into it.
        settle(() -> server.passcodeFor("demo@example.com") != null && forget.codeAuthLayout.isShown());
        forget.codeInput.setText(server.passcodeFor("demo@example.com"));
        forget.codeButton.performClick();
        // Accepting the code moves the nav host to LockQuizFragment.
        settle(() -> current(activity) instanceof LockQuizFragment);

        LockerBinding2 lock = ((LockQuizFragment) current(activity)).getBinding();
        lock.secondButton.performClick(); // PIN instead of pattern
        // First entry of the new PIN; the second identical entry below confirms it.
        press(lock.layoutNumBinding, "1357");
        // The confirmation starts with no digit entered, so no dot stays lit from the first entry.
        NumberPadBaseBinding pad = lock.layoutNumBinding;
        for (ImageView dot : new ImageView[]{pad.iconOne, pad.iconTwo, pad.iconThree, pad.iconFour}) {
            assertEquals(R.drawable.ic_shape_inactive, shadowOf(dot.getDrawable()).getCreatedFromResId());
        }
        press(lock.layoutNumBinding, "1357");
        // A matching confirmation finishes the activity and replaces the stored PIN and protection
        // state.
        assertTrue(activity.isFinishing());
        assertEquals(PinEncodingKt.encode("1357"), prefs.getNumPassword());
        assertEquals(ProtectionState.PASS_LOCK, prefs.getProtectionState());
    }

    private static Fragment current(ForgetActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.forgetHostNavFragment);
        // The primary navigation fragment of the nav host's child manager is the destination
        // currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void press(NumberPadBaseBinding pad, String digits) {
        // Matching keys by their text, not by field order, keeps the helper correct whatever digit
        // each key shows; a digit no key shows is silently skipped.
        Button[] keys = {pad.digitKey1, pad.digitKey2, pad.digitKey3, pad.digitKey4, pad.digitKey5, pad.digitKey6, pad.digitKey7, pad.digitKey8, pad.digitKey9, pad.digitKey10};
        for (char digit : digits.toCharArray()) {
            for (Button key : keys) if (key.getText().toString().equals(String.valueOf(digit))) key.performClick();
        }
        // Idling runs whatever the clicks posted to the main looper before the caller checks
        // state.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, before the final assertion decides.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }
}
