package com.sellenia.edlock.learning;

import android.os.Bundle;

import app.prefs.SettingsStore;
import app.ui.binding.QuizSettingsBaseBinding;
import app.ui.quiz.Answer;
import app.ui.quiz.AnswerState;
import app.ui.quiz.AnswerType;
import app.ui.quiz.ViewState;
import com.edplus.times.tables.R;
import com.sellenia.edlock.ServerBackedTest;
import com.sellenia.edlock.component.practice.PracticeQuestionFragment;
import com.sellenia.edlock.component.practice.PracticeWelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** J49: practice mode: the welcome slider sets the frequency (3/5/10), start opens the round, and its last right answer ends on the accuracy screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PracticeModeTest extends ServerBackedTest {

    @Test
    public void frequencyThenARoundThenAccuracy() throws Exception {
        SettingsStore prefs = get(SettingsStore.class);
        prefs.setAuthToken("1");
        prefs.setUserId("1");
        prefs.setPlayerId("3");
        ScreenHost screen = new ScreenHost(R.id.practiceWelcomeFragment, new Bundle());
        QuizSettingsBaseBinding welcome = ((PracticeWelcomeFragment) screen.fragment()).getBinding();

        welcome.frequencySlider.setProgress(2);
        assertEquals(10, prefs.getPracticeQuizCount());
        welcome.frequencySlider.setProgress(0);
        assertEquals(3, prefs.getPracticeQuizCount());

        welcome.primaryButton.performClick();
        ScreenHost.settle(300);
        assertEquals(R.id.practiceQuestionFragment, screen.current());
        PracticeQuestionFragment quiz = (PracticeQuestionFragment) screen.fragment();
        // The round is quizCount correct answers long (1 by default); a right answer ends it.
        quiz.onAnswerReady(new Answer("21", true, 1, ViewState.DEFAULT, AnswerState.DEFAULT, AnswerType.DEFAULT, false));
        ScreenHost.settle(300);
        assertEquals(R.id.demoLoadingFragment, screen.current());
    }
}
