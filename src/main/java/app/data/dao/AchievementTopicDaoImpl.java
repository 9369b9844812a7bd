/*
 * Stores and looks up mastered-topic rows in the `achievementsTopic` table, with each call taking
 * a Kotlin Continuation and running through CoroutinesRoom. The constructor builds one insertion
 * adapter and one shared delete statement against the single RoomDatabase, and the write methods
 * run them inside an explicit transaction on Room's transaction executor. The lookup binds its
 * three arguments to a pooled query on the calling thread, then reads at most one row inside the
 * callable and maps its five columns back into a MasteredTopicsItemEntity. Only the database and
 * the two reusable statements are kept between calls.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.local.entity.MasteredTopicsItemEntity;
import androidx.room.util.CursorUtil;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AchievementTopicDaoImpl implements CourseDao {
    /**
     * Every statement, query and transaction in this class runs against this one database.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and reused by every insert; it binds one entity per call into
     * the statement shown below.
     */
    public final EntityInsertionAdapter<MasteredTopicsItemEntity> __insertionAdapterOfMasteredTopicsItemEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

    public AchievementTopicDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMasteredTopicsItemEntity = new EntityInsertionAdapter<MasteredTopicsItemEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a new row that collides with a stored one on a unique or
                // primary key replaces it instead of raising an error, so inserting the same key
                // again acts as an update.
                return "INSERT OR REPLACE INTO `achievementsTopic` (`id`,`userID`,`playerID`,`topicId`,`topicName`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final MasteredTopicsItemEntity value) {
                // SQLite needs bindNull for an absent value, so each nullable field is checked
                // first; positions 1 to 5 follow the column order of the INSERT above, and
                // reordering either side silently shifts values into the wrong columns.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                if (value.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getUserId());
                }
                if (value.getPlayerId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPlayerId());
                }
                if (value.getTopicId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getTopicId());
                }
                if (value.getTopicName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getTopicName());
                }
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM achievementsTopic";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        // The true flag makes Room run this callable on its transaction executor rather than the
        // plain query executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
                __db.beginTransaction();
                try {
                    // If the delete throws, setTransactionSuccessful is skipped and endTransaction
                    // rolls the delete back; releasing the statement afterwards lets the next
                    // clearAll reuse the same compiled SQL.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getByKey(final String userId, final String playerId, final String topicName,
            final Continuation<? super MasteredTopicsItemEntity> continuation) {
        // Matching uses =, and in SQL a NULL never equals anything, so a null userId, playerId or
        // topicName always gives a null result; LIMIT 1 keeps a single row when several share the
        // same three values.
        final String _sql = "SELECT `achievementsTopic`.`id` AS `id`, `achievementsTopic`.`userID` AS `userID`, `achievementsTopic`.`playerID` AS `playerID`, `achievementsTopic`.`topicId` AS `topicId`, `achievementsTopic`.`topicName` AS `topicName` FROM achievementsTopic WHERE userID = ? AND playerID = ? AND topicName = ? LIMIT 1";
        // Taken from Room's pool with three argument slots and bound here on the caller's thread;
        // it goes back to the pool only in the finally below, after the cursor has been read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        if (playerId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, playerId);
        }
        if (topicName == null) {
            _statement.bindNull(3);
        } else {
            _statement.bindString(3, topicName);
        }
        // The false flag runs this read outside a transaction.
        return CoroutinesRoom.execute(__db, false, new Callable<MasteredTopicsItemEntity>() {
            @Override
            public MasteredTopicsItemEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
                    final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "playerID");
                    final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "topicId");
                    final int _cursorIndexOfTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "topicName");
                    final MasteredTopicsItemEntity _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmpId;
                        // getInt would turn a NULL column into 0, so isNull is checked first to
                        // keep a missing id or topicId as a null Integer rather than 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getInt(_cursorIndexOfId);
                        }
                        final String _tmpUserId;
                        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                        final String _tmpPlayerId;
                        _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
                        final Integer _tmpTopicId;
                        if (_cursor.isNull(_cursorIndexOfTopicId)) {
                            _tmpTopicId = null;
                        } else {
                            _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
                        }
                        final String _tmpTopicName;
                        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                        _result = new MasteredTopicsItemEntity(_tmpId,_tmpUserId,_tmpPlayerId,_tmpTopicId,_tmpTopicName);
                    } else {
                        // An empty result is returned as null rather than thrown, so callers must
                        // handle a missing row.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final MasteredTopicsItemEntity entity,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The insert and its commit share one transaction; if insert throws, the commit
                // mark is skipped and endTransaction discards the write.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMasteredTopicsItemEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }
}
