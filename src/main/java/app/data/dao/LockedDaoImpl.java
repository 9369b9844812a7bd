/*
 * Keeps rows in the `locked` table, each holding a package name, a last-locked value, a
 * finished-quiz flag, a delay and a launch name. The constructor prepares one insert-or-replace
 * adapter and two shared delete statements, and the write methods run them on Room's transaction
 * executor. Reads come in two forms, a one-shot list and a Flow that Room re-runs whenever the
 * `locked` table changes, and both map rows with the same column-to-field conversion. The boolean
 * is stored as 0 or 1 and absent numbers and strings as SQL NULL.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.local.entity.LockedEntity;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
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

/**
 * Reads and writes the `locked` table. Every write pairs __db.beginTransaction() with __db.endTransaction() in a finally, and
 * __db.setTransactionSuccessful() runs only after the write returned without throwing.
 */
public final class LockedDaoImpl implements LessonDao {
    /**
     * Every query, statement and the Flow's change tracking in this class use this database.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<LockedEntity> __insertionAdapterOfLockedEntity;
    /**
     * Two separate shared statements, so a full clear and a single-package delete each keep their
     * own compiled SQL and can be acquired independently.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByPackageStatement;

    public LockedDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLockedEntity = new EntityInsertionAdapter<LockedEntity>(__db) {
            @Override
            public String createQuery() {
                // Used by upsert; OR REPLACE turns an insert that conflicts with a stored row on a
                // unique or primary key into a replacement of that row, so storing the same key
                // again overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `locked` (`package_name`,`last_locked`,`is_finished_quiz`,`delay`,`launch_name`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final LockedEntity value) {
                if (value.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
                if (value.getLastLocked() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, value.getLastLocked());
                }
                // is_finished_quiz has no NULL case: true becomes 1 and false 0, and getAll and
                // observeAll read any nonzero value back as true, so a stored 2 would also read as
                // finished.
                statement.bindLong(3, value.isFinishedQuiz() ? 1L : 0L);
                // The delay is written with bindLong; a null delay stays NULL and reads back as
                // null because the readers check isNull before getLong.
                if (value.getDelayBySeconds() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, value.getDelayBySeconds());
                }
                if (value.getLaunchName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getLaunchName());
                }
            }
        };
        this.__preparedStmtOfDeleteByPackageStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // deleteById binds the package name into this statement; = compares exactly, so
                // only rows whose package_name equals that string are removed.
                return "DELETE FROM locked WHERE package_name = ?";
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM locked";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The pooled statement is taken before __db.beginTransaction() and handed back in the finally, so
                // it returns even when execution throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStatement.acquire();
                __db.beginTransaction();
                try {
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
    public Object deleteById(final String packageName,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPackageStatement.acquire();
                // A null packageName is bound as NULL, and package_name = NULL is never true in
                // SQL, so the call then deletes nothing while still committing an empty
                // transaction.
                if (packageName == null) {
                    _stmt.bindNull(1);
                } else {
                    _stmt.bindString(1, packageName);
                }
                __db.beginTransaction();
                try {
                    // Deleting a package that has no row is not an error; the transaction still
                    // commits and the call returns Unit.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteByPackageStatement.release(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<LockedEntity>> continuation) {
        // There is no ORDER BY, so the order of the returned list is whatever SQLite yields and
        // callers should not depend on it.
        final String _sql = "SELECT `locked`.`package_name` AS `package_name`, `locked`.`last_locked` AS `last_locked`, `locked`.`is_finished_quiz` AS `is_finished_quiz`, `locked`.`delay` AS `delay`, `locked`.`launch_name` AS `launch_name` FROM locked";
        // The query has no arguments, so it takes zero slots; it is released in the finally
        // because getAll runs its callable only once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return CoroutinesRoom.execute(__db, false, new Callable<List<LockedEntity>>() {
            @Override
            public List<LockedEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfLastLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "last_locked");
                    final int _cursorIndexOfIsFinishedQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished_quiz");
                    final int _cursorIndexOfDelayBySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                    final int _cursorIndexOfLaunchName = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_name");
                    // The list is sized to the row count up front; an empty table gives an empty
                    // list, never null.
                    final List<LockedEntity> _result = new ArrayList<LockedEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LockedEntity _item;
                        final String _tmpPackageName;
                        // getString returns null for a NULL column, so the text columns need no
                        // isNull check, unlike the numeric ones.
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Long _tmpLastLocked;
                        // getLong would turn NULL into 0, so the check keeps an unset last_locked
                        // distinct from a stored 0.
                        if (_cursor.isNull(_cursorIndexOfLastLocked)) {
                            _tmpLastLocked = null;
                        } else {
                            _tmpLastLocked = _cursor.getLong(_cursorIndexOfLastLocked);
                        }
                        final boolean _tmpIsFinishedQuiz;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFinishedQuiz);
                        _tmpIsFinishedQuiz = _tmp != 0;
                        final Long _tmpDelayBySeconds;
                        if (_cursor.isNull(_cursorIndexOfDelayBySeconds)) {
                            _tmpDelayBySeconds = null;
                        } else {
                            _tmpDelayBySeconds = _cursor.getLong(_cursorIndexOfDelayBySeconds);
                        }
                        final String _tmpLaunchName;
                        _tmpLaunchName = _cursor.getString(_cursorIndexOfLaunchName);
                        // Constructor arguments follow the column order package_name, last_locked,
                        // is_finished_quiz, delay, launch_name, the same positions the insert
                        // adapter binds.
                        _item = new LockedEntity(_tmpPackageName,_tmpLastLocked,_tmpIsFinishedQuiz,_tmpDelayBySeconds,_tmpLaunchName);
                        _result.add(_item);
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
    public Object upsert(final LockedEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // Because the adapter uses INSERT OR REPLACE, this single call both adds new
                    // rows and overwrites rows with the same key.
                    __insertionAdapterOfLockedEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public kotlinx.coroutines.flow.Flow<List<LockedEntity>> observeAll() {
        final String _sql = "SELECT `locked`.`package_name` AS `package_name`, `locked`.`last_locked` AS `last_locked`, `locked`.`is_finished_quiz` AS `is_finished_quiz`, `locked`.`delay` AS `delay`, `locked`.`launch_name` AS `launch_name` FROM locked";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // createFlow watches the `locked` table: each write to it through this database makes Room
        // run the callable again and emit a fresh list, so collectors see the table as it stands
        // after clearAll, deleteById or upsert.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"locked"}, new Callable<List<LockedEntity>>() {
            @Override
            public List<LockedEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfLastLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "last_locked");
                    final int _cursorIndexOfIsFinishedQuiz = CursorUtil.getColumnIndexOrThrow(_cursor, "is_finished_quiz");
                    final int _cursorIndexOfDelayBySeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
                    final int _cursorIndexOfLaunchName = CursorUtil.getColumnIndexOrThrow(_cursor, "launch_name");
                    final List<LockedEntity> _result = new ArrayList<LockedEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LockedEntity _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Long _tmpLastLocked;
                        if (_cursor.isNull(_cursorIndexOfLastLocked)) {
                            _tmpLastLocked = null;
                        } else {
                            _tmpLastLocked = _cursor.getLong(_cursorIndexOfLastLocked);
                        }
                        final boolean _tmpIsFinishedQuiz;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsFinishedQuiz);
                        _tmpIsFinishedQuiz = _tmp != 0;
                        final Long _tmpDelayBySeconds;
                        if (_cursor.isNull(_cursorIndexOfDelayBySeconds)) {
                            _tmpDelayBySeconds = null;
                        } else {
                            _tmpDelayBySeconds = _cursor.getLong(_cursorIndexOfDelayBySeconds);
                        }
                        final String _tmpLaunchName;
                        _tmpLaunchName = _cursor.getString(_cursorIndexOfLaunchName);
                        _item = new LockedEntity(_tmpPackageName,_tmpLastLocked,_tmpIsFinishedQuiz,_tmpDelayBySeconds,_tmpLaunchName);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; the query has to stay acquired because this
                    // callable runs again on every change to the table.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query returns to the pool only when the garbage collector finalizes
                // this callable, after the Flow stops referencing it, not after each emission.
                _statement.release();
            }
        });
    }
}
