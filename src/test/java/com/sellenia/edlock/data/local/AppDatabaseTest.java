/*
 * Opens the app's Room database under Robolectric through its singleton, then checks its tables,
 * its prepopulated rows and three groups of DAOs: locked apps, the answer sync queue and the
 * question cache. The DAO methods are suspend functions, so await runs each in runBlocking and
 * casts the result to the caller's type. count runs raw SQL for the scalar checks.
 */
package com.sellenia.edlock.data.local;

import android.app.Application;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.answer.data.SyncQueue;
import app.answer.data.SyncRemote;
import app.answer.model.AnsweredItem;
import app.answer.model.SessionInfo;
import app.answer.model.UserAnswers;
import app.data.dao.LessonDao;
import app.data.local.dao.UploadApi;
import app.data.local.dao.UploadBatchSender;
import app.data.local.dao.UploadQueue;
import app.data.model.question.QuestionAnswerEntity;
import app.data.model.question.QuestionEntity;
import app.data.model.question.QuestionLocal;
import app.data.model.question.QuestionMediaEntity;
import app.model.local.entity.LockedEntity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app database opened through AppDatabase.getInstance, and its DAOs used as the app uses them. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AppDatabaseTest {

    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
        // Hands the coroutine's continuation to the suspend call given as a lambda and blocks
        // until it returns; the unchecked cast relies on the type the caller expects.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation<Object>) cont));
    }

    private static long count(SupportSQLiteDatabase db, String sql) {
        // Reads the first column of the first row, as a COUNT(*) query returns it;
        // try-with-resources closes the cursor.
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    @Test
    public void opensWithSchemaPrepopulationAndWorkingDaos() throws Exception {
        AppDatabase database = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication());
        // Opening the writable database creates the schema and runs any prepopulation.
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        for (String table : Arrays.asList("locked", "player", "question", "question_media", "answer", "container_data", "progress", "achievementsTopic", "newApplications", "player_data", "tip_entity", "tip_usage_history", "avatars", "answered_item", "answer_session")) {
            // Each of the 15 tables must appear exactly once in sqlite_master; the table name is
            // the assertion message.
            assertEquals(table, 1, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = '" + table + "'"));
        }
        // avatars and tip_entity already hold rows right after creation.
        assertTrue(count(db, "SELECT COUNT(*) FROM avatars") > 0);
        assertTrue(count(db, "SELECT COUNT(*) FROM tip_entity") > 0);

        // Locked apps, as LockService reads them (primaryDao).
        LessonDao lockDao = database.getPrimaryDao();
        await(c -> lockDao.upsert(new LockedEntity("com.example.game", 5L, false, 30L, "Game"), c));
        List<LockedEntity> locked = await(lockDao::getAll);
        // getAll returns exactly the upserted entity, compared with equals; deleteById by package
        // name then empties the table.
        assertEquals(Collections.singletonList(new LockedEntity("com.example.game", 5L, false, 30L, "Game")), locked);
        await(c -> lockDao.deleteById("com.example.game", c));
        assertEquals(0, ((List<?>) await(lockDao::getAll)).size());

        // Answer queue: a session and its answered items, read back joined, then deleted after a sync.
        SyncRemote sessions = database.getAnswerSessionDao();
        SyncQueue items = database.getAnsweredItemDao();
        SessionInfo session = new SessionInfo("edlock", "1.0", 7, "android", "app", "robolectric", "session-1", "en");
        // The session row is stored through markSynced, then two items that share its session id.
        await(c -> sessions.markSynced(session, c));
        await(c -> items.enqueue(Arrays.asList(
                new AnsweredItem(null, "correct", 1000L, "keyboard", 42L, "2020-01-01", "set", "12", "times", "session-1"),
                new AnsweredItem(null, "wrong", 2000L, "voice", 43L, "2020-01-02", "set", "13", "times", "session-1")), c));
        // loadPending returns one session, with version code 7, joined with its two items.
        List<UserAnswers> pending = await(sessions::loadPending);
        assertEquals(1, pending.size());
        assertEquals("session-1", pending.get(0).getSession().getAppSessionId());
        assertEquals(7, pending.get(0).getSession().getAppVersionCode());
        assertEquals(2, pending.get(0).getAnsweredItems().size());
        // Items are cleared, then sessions; afterwards nothing is pending and answered_item is
        // empty.
        await(items::clearQueue);
        await(sessions::clearPending);
        assertEquals(0, ((List<?>) await(sessions::loadPending)).size());
        assertEquals(0, count(db, "SELECT COUNT(*) FROM answered_item"));

        // Question cache: question with its answers and media, read back as the lowest-order question.
        UploadApi questions = database.getQuestionDao();
        UploadBatchSender answers = database.getAnswerDao();
        UploadQueue media = database.getQuestionMediaDao();
        // Question 11 is stored with two answers and one media item, all linked by question id 11.
        await(c -> questions.storeUpload(new QuestionEntity(11L, "", "set", "hint", "3 x 4", "user-1", "player-1", 1, "imm-11", "en", null, 2), c));
        await(c -> answers.sendBatch(Arrays.asList(new QuestionAnswerEntity(null, 0, 11L, "12", true), new QuestionAnswerEntity(null, 1, 11L, "13", false)), c));
        await(c -> media.saveItems(Collections.singletonList(new QuestionMediaEntity(5L, "https://media.example/a.png", "IMAGE", 11L, 0, 3)), c));
        // requestUpload reads back the question for user-1 and player-1 with its answers and
        // media.
        QuestionLocal cached = await(c -> questions.requestUpload("user-1", "player-1", c));
        assertEquals("3 x 4", cached.getQuestion().getQuestionText());
        assertEquals(2, cached.getAnswerList().size());
        assertEquals("https://media.example/a.png", cached.getMediaList().get(0).getMediaUrl());
        // With one row, countUploads returns 1 before and 4 after updateUpload(4, 11L), so it
        // follows the value set on question 11 rather than the number of rows.
        assertEquals(Integer.valueOf(1), await(questions::countUploads));
        await(c -> questions.updateUpload(4, 11L, c));
        assertEquals(Integer.valueOf(4), await(questions::countUploads));
    }
}
