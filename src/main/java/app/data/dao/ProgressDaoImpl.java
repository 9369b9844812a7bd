/*
 * Saves, clears and observes topic progress records in the progress table, returning suspend
 * results through Continuations. save and clearAll write inside explicit transactions, using the
 * adapter and delete statement built in the constructor. observeProgress instead returns a Flow
 * that Room re-queries whenever the progress table changes, so writes made through save or
 * clearAll reach observers as fresh emissions.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellenia.edlock.data.model.sources.TopicProgressItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.concurrent.Callable;

public final class ProgressDaoImpl implements TopicProgressDao {
    public final RoomDatabase database;

    /**
     * Each save binds progress, topicId and topic in that column order. INSERT OR REPLACE replaces
     * an existing row that conflicts on a key constraint instead of throwing.
     */
    public final EntityInsertionAdapter<TopicProgressItem> insertionAdapter;

    /**
     * Reused across clearAll calls; each use is an acquire paired with a release in finally.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    public ProgressDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TopicProgressItem>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `progress` (`progress`,`topicId`,`topic`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TopicProgressItem value) {
                statement.bindLong(1, value.getProgress());
                statement.bindLong(2, value.getTopicId());
                // A null topic is stored as SQL NULL and comes back from observeProgress as a null
                // String.
                if (value.getTopic() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTopic());
                }
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM progress";
                return _query;
            }
        };
    }

    @Override
    public Object save(final TopicProgressItem progressItem,
            final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The single insert is committed only after setTransactionSuccessful. If insert
                // throws, endTransaction rolls the change back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(progressItem);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg2);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // Deleting every row makes observeProgress emit null on its next re-query,
                        // because its query then finds no row.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllStatement.release(_stmt);
                }
            }
        }, arg1);
    }

    @Override
    public Flow<TopicProgressItem> observeProgress() {
        // The query has LIMIT 1 but no ORDER BY. When several rows exist, the row returned is
        // whichever one SQLite yields first, not a chosen one.
        final String _sql = "SELECT `progress`.`progress` AS `progress`, `progress`.`topicId` AS `topicId`, `progress`.`topic` AS `topic` FROM progress LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table-name array tells Room which invalidations re-run the callable. Each run
        // produces one emission, so this callable executes many times over the flow's life.
        return CoroutinesRoom.createFlow(database, false, new String[] {"progress"}, new Callable<TopicProgressItem>() {
            @Override
            public TopicProgressItem call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
                    final TopicProgressItem _result;
                    // An empty table produces a null emission rather than ending the flow.
                    if(_cursor.moveToFirst()) {
                        final int _tmpProgress;
                        _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                        final int _tmpTopicId;
                        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
                        final String _tmpTopic;
                        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                        _result = new TopicProgressItem(_tmpProgress,_tmpTopicId,_tmpTopic);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run, because the statement must stay
                    // available for later re-queries.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query is returned only when this callable is finalized. It cannot be
                // released after a single run, because the flow may query again.
                _statement.release();
            }
        });
    }
}
