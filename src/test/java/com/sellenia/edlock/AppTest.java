/*
 * Checks what App's startup leaves under Robolectric: the application object is App and is the one
 * App.Companion.getInstance returns. LocaleManager holds two languages, English (en) first and es
 * second, with exactly one marked current.
 */
package com.sellenia.edlock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.ContextFunctionsKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.locale.LocaleManager;
import app.ui.profile.ApplicationLanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppTest {

    @After
    public void tearDown() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void onCreateReadsTheLanguagesAndSelectsOne() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // assertSame compares references, so getInstance must return the very application
        // Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), App.Companion.getInstance());
        assertEquals(2, LocaleManager.INSTANCE.getLanguages().size());
        ApplicationLanguage english = LocaleManager.INSTANCE.getLanguages().get(0);
        assertEquals("English", english.getTitle());
        assertEquals("en", english.getLanguage());
        assertEquals("es", LocaleManager.INSTANCE.getLanguages().get(1).getLanguage());
        // restoreSelection leaves exactly one language current
        assertEquals(1, LocaleManager.INSTANCE.getLanguages().stream().filter(ApplicationLanguage::isCurrentLanguage).count());
    }
}
