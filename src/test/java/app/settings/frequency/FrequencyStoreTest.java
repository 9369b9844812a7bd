package app.settings.frequency;

import static org.junit.Assert.assertEquals;

import app.data.repository.SettingsStore;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The frequency screen's choices land in the prefs the lock service reads.
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FrequencyStoreTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void choicesAreStoredWhereTheLockServiceReadsThem() {
        SettingsStore frequency = KoinJavaComponent.get(FrequencyViewModel.class).getFrequencyRepository();
        app.prefs.SettingsStore prefs = KoinJavaComponent.get(app.prefs.SettingsStore.class);
        prefs.setCountCorrectAnswered(7L);

        frequency.setLevel(2);        // delay spinner: 5 minutes between quizzes
        frequency.setScore(1);        // target spinner: 5 correct answers a day
        frequency.setStreak(3);       // slider

        assertEquals(5 * 60 * 1000L, prefs.getQuizTimer());
        assertEquals(5L, prefs.getAnswer());
        assertEquals(0L, prefs.getCountCorrectAnswered());
        assertEquals(3, prefs.getQuizCount());
        assertEquals(2, frequency.getStreak());
        assertEquals(1, frequency.getScore());

        // past the last entry both lists store 0, and an unknown stored value reads back as index 0
        frequency.setLevel(99);
        frequency.setScore(99);
        assertEquals(0L, prefs.getQuizTimer());
        assertEquals(0L, prefs.getAnswer());
        prefs.setQuizTimer(1234L);
        assertEquals(0, frequency.getStreak());
    }
}
