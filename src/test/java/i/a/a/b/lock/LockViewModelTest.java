/*
 * Stores a locked-app row for com.example.notes through the Room DAO. It builds LockViewModel on
 * the ProgressSource that Koin resolves and calls removeFromLockedApp for that package. removeDone
 * is polled until it is set. Then the DAO's full list is read back to confirm no row with that
 * package is left. Koin is stopped after the test so a later test can start it afresh.
 */
package i.a.a.b.lock;

import android.app.Application;
import android.os.Looper;

import app.data.dao.LessonDao;
import app.data.repository.ProgressSource;
import app.model.local.entity.LockedEntity;
import com.sellenia.edlock.data.local.AppDatabase;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.koin.java.KoinJavaComponent.get;
import static org.robolectric.Shadows.shadowOf;

/** "disable lock" on the PIN screen removes the app from the locked table, then reports done. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LockViewModelTest {

    @After
    public void tearDown() {
        org.koin.core.context.ContextFunctionsKt.stopKoin();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void removeFromLockedAppDeletesTheRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LessonDao dao = AppDatabase.Companion.getInstance(app).getPrimaryDao();
        // The row exists before the view model is built, so the removal acts on stored data.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                dao.upsert(new LockedEntity("com.example.notes", null, false, null, "com.example.notes.Main"), (Continuation<Object>) cont));

        LockViewModel viewModel = new LockViewModel(get(ProgressSource.class));
        // The package must be set before removeFromLockedApp, which removes the row for this
        // package.
        viewModel.setPackageName("com.example.notes");
        viewModel.removeFromLockedApp();
        // Polls up to 50 times at 50 ms, about 2.5 s, idling the main looper each round so a value
        // posted to removeDone is delivered; if it never arrives, the value stays null and the
        // check below fails.
        for (int i = 0; i < 50 && viewModel.getRemoveDone().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(viewModel.getRemoveDone().getValue());
        List<LockedEntity> rows = (List<LockedEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> dao.getAll((Continuation<Object>) cont));
        // Counts only rows for this package, so other rows in the database do not affect the
        // result.
        assertEquals(0, rows.stream().filter(e -> e.getPackageName().equals("com.example.notes")).count());
    }
}
