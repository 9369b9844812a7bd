/*
 * Stores, reads and clears rows of the player_data table in a Room database, with each operation
 * exposed as a Kotlin suspend call that returns through a Continuation. The constructor builds one
 * insert adapter and two reusable statements against the same RoomDatabase. Every write method
 * runs one of these inside an explicit transaction, while getById runs a one-shot read query
 * outside a transaction. The is_main flag is written as the integer 1 or 0 and read back as
 * non-zero or zero, so the flag survives a round trip unchanged.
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

import app.model.local.entity.PlayerLocalEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayerDaoImpl2 implements QuestionDao {
    /**
     * Shared by the constructor's statements and by every method, so all transactions here begin
     * and end on this one database.
     */
    public final RoomDatabase database;

    /**
     * Writes whole entities. With INSERT OR REPLACE, a row whose key conflicts with an existing
     * row replaces that row instead of failing the insert.
     */
    public final EntityInsertionAdapter<PlayerLocalEntity> insertionAdapter;

    /**
     * Compiled once and reused across markMain calls. Each acquire must be paired with a release
     * so the next caller can take the statement again.
     */
    public final SharedSQLiteStatement updateMainStatement;

    public final SharedSQLiteStatement deleteAllStatement;

    public PlayerDaoImpl2(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<PlayerLocalEntity>(__db) {
            @Override
            public String createQuery() {
                // The six placeholders follow this column order and match bind's indexes 1 to 6,
                // so adding a column means changing both the query and bind.
                return "INSERT OR REPLACE INTO `player_data` (`player_id`,`user_id`,`name`,`level`,`formatted_topic_name`,`is_main`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerLocalEntity value) {
                statement.bindLong(1, value.getPlayerId());
                statement.bindLong(2, value.getUserId());
                // Nullable text fields are bound with bindNull when absent, so the column stores
                // SQL NULL, which getById reads back as a null String. Level and formatted topic
                // name follow the same pattern.
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getLevel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLevel());
                }
                if (value.getFormattedTopicName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getFormattedTopicName());
                }
                // The flag is stored as an integer: true becomes 1 and false becomes 0. getById
                // turns any non-zero value back into true.
                final int _tmp = value.isMain() ? 1 : 0;
                statement.bindLong(6, _tmp);
            }
        };
        this.updateMainStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Sets the flag only on the row whose player_id matches. Other rows keep whatever
                // is_main value they already have, and an id with no matching row updates nothing.
                final String _query = "UPDATE player_data SET is_main = 1 WHERE player_id=?";
                return _query;
            }
        };
        // Lock object that is never stored
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM player_data";
                return _query;
            }
        };
    }

    // Marks the player with the given id as the main one.
    @Override
    public Object markMain(final int id, final Continuation<? super Unit> arg2) {
        // Passing true runs the callable under Room's transaction handling. The returned Object is
        // how a Java override of a suspend function hands back either its result or a suspension
        // marker.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = updateMainStatement.acquire();
                // The id is bound after acquire and before the transaction so the statement
                // carries this call's id. The release in the outer finally returns the statement
                // even when the update throws.
                _stmt.bindLong(1, id);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        // Without this call endTransaction rolls the update back, so it must come
                        // after the statement succeeds and before the finally block runs.
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateMainStatement.release(_stmt);
                }
            }
        }, arg2);
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> arg1) {
        // Deletes every player_data row in one transaction, reusing the shared delete statement
        // the same way markMain reuses its update statement.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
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
    public Object getById(final int id,
            final Continuation<? super PlayerLocalEntity> arg2) {
        final String _sql = "SELECT `player_data`.`player_id` AS `player_id`, `player_data`.`user_id` AS `user_id`, `player_data`.`name` AS `name`, `player_data`.`level` AS `level`, `player_data`.`formatted_topic_name` AS `formatted_topic_name`, `player_data`.`is_main` AS `is_main` FROM player_data WHERE player_id=?";
        // The pooled query has one argument slot and is released in the callable's finally, so
        // each getById call uses it for a single read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return CoroutinesRoom.execute(database, false, new Callable<PlayerLocalEntity>() {
            @Override
            public PlayerLocalEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws an exception when the result lacks a named
                    // column, rather than returning -1.
                    final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
                    final int _cursorIndexOfFormattedTopicName = CursorUtil.getColumnIndexOrThrow(_cursor, "formatted_topic_name");
                    final int _cursorIndexOfIsMain = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main");
                    final PlayerLocalEntity _result;
                    // Only the first row is read. When no row matches, the result is null; for
                    // example, getById(7) on a table without player_id 7 resumes the caller with
                    // null.
                    if(_cursor.moveToFirst()) {
                        final int _tmpPlayerId;
                        _tmpPlayerId = _cursor.getInt(_cursorIndexOfPlayerId);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpLevel;
                        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
                        final String _tmpFormattedTopicName;
                        _tmpFormattedTopicName = _cursor.getString(_cursorIndexOfFormattedTopicName);
                        final boolean _tmpIsMain;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsMain);
                        _tmpIsMain = _tmp != 0;
                        _result = new PlayerLocalEntity(_tmpPlayerId,_tmpUserId,_tmpName,_tmpLevel,_tmpFormattedTopicName,_tmpIsMain);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query goes back to the pool, and both steps
                    // happen even if a column lookup throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg2);
    }

    @Override
    public Object insertAll(final PlayerLocalEntity[] data, final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // All entities in the array are inserted under one transaction, so an exception on
                // any of them rolls back the whole batch. An empty array commits nothing.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(data);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, arg2);
    }
}
