/*
 * Checks the credit rule and promo-code redemption by driving the topic-selection and promo view
 * models against the server that ServerBackedTest provides. signIn runs before each test and
 * stores token and user id "1", then signs in with e-mail, so every request runs as user 1, who
 * starts with one credit. The credits helper fetches the count and waits before reading the
 * LiveData. Each action is likewise followed by ScreenHost.settle, so its background work and
 * main-thread updates finish before anything is asserted.
 */
package com.sellenia.edlock.learning;

import app.prefs.SettingsStore;
import app.topic.select.TopicSelectViewModel;
import app.ui.flow.ResultStatus;
import app.ui.promo.PromoCodeViewModel;
import com.sellenia.edlock.onboarding.SignInErrorTest;

import org.junit.Before;
import com.sellenia.edlock.ServerBackedTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Credit rule and promo codes, through the screens' view models and the server stand-in (user 1, signed in with e-mail, starts with 1 credit). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CreditsAndPromoTest extends ServerBackedTest {

    @Before
    public void signIn() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        // Both settings are written before the e-mail sign-in, so every view model obtained later
        // in the test reads user 1.
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        SignInErrorTest.signIn("new@example.com", "new12345"); // user 1 with e-mail: Firebase's user, whose token a promo code goes with
    }

    /**
     * Asks the server for the count and waits 700 ms for the answer to reach the LiveData, then
     * unboxes it; a value still null at that point would throw NullPointerException on unboxing.
     */
    private int credits(TopicSelectViewModel topics) throws Exception {
        topics.fetchUserCredits();
        ScreenHost.settle(700);
        return topics.getCreditsLiveData().getValue();
    }

    @Test
    public void aLockedTopicUnlocksOnlyWhileCreditsRemain() throws Exception {
        TopicSelectViewModel topics = get(TopicSelectViewModel.class);
        assertEquals(1, credits(topics));
        topics.unlockTopicByCredit("tables-3");
        ScreenHost.settle(700);
        assertEquals(0, (int) topics.getCreditsLiveData().getValue());
        topics.unlockTopicByCredit("tables-10"); // refused by the server at zero; the count stays 0
        ScreenHost.settle(700);
        // Re-fetching, rather than reading the LiveData again, shows the server's own count stayed
        // at 0.
        assertEquals(0, credits(topics));
    }

    @Test
    public void promoCodesEmptyUnknownAndKnown() throws Exception {
        PromoCodeViewModel promo = get(PromoCodeViewModel.class);
        // An empty code is answered without waiting, so EMPTY is read with no settle in between.
        promo.redeemPromoCode("");
        assertEquals(ResultStatus.EMPTY, promo.getErrorState().getValue());
        promo.redeemPromoCode("NOSUCHCODE");
        ScreenHost.settle(700);
        assertEquals(ResultStatus.INCORRECT, promo.getErrorState().getValue());
        assertFalse(promo.getCodeValidState().getValue());
        promo.redeemPromoCode("TABLES5");
        ScreenHost.settle(700);
        assertTrue(promo.getCodeValidState().getValue());
        // The 1 starting credit plus the 5 the known code grants gives 6, read through the server
        // again.
        assertEquals(6, credits(get(TopicSelectViewModel.class)));
    }
}
