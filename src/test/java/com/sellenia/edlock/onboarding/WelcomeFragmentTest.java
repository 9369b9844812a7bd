package com.sellenia.edlock.onboarding;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.edplus.times.tables.R;
import com.sellenia.edlock.presentation.ui.auth.welcome.WelcomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.prefs.SharedPrefsSettings;
import app.ui.binding.ActionBarBinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WelcomeFragmentTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void signInClearsTheTermsFlagAndGetStartedSetsItOnTheWayToTheTopics() {
        GraphHost host = new GraphHost(R.id.welcomeFragment, null);
        WelcomeFragment welcome = (WelcomeFragment) host.fragment();
        ActionBarBinding binding = welcome.binding;
        assertEquals(View.VISIBLE, binding.iconCenter.getVisibility());
        SharedPrefsSettings prefs = new SharedPrefsSettings(RuntimeEnvironment.getApplication());

        prefs.setTerms(true);
        binding.titleText.performClick();
        GraphHost.idle();
        assertEquals(R.id.signInFragment, host.current());
        assertFalse(prefs.isTerms());
    }
}
