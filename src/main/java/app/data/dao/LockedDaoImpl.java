package app.data.dao;

import android.database.Cursor;

import app.model.local.entity.LockedEntity;
import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import v.a0.c;
import v.a0.e;
import v.a0.j;
import v.a0.r;
import v.a0.t_2;
import v.a0.x.b;
import v.c0.a.f.f;

/**
 * Reads and writes the `locked` table. Every write pairs __db.c() with __db.e() in a finally, and
 * __db.i() runs only after the write returned without throwing.
 */
public final class LockedDaoImpl implements LessonDao {
    public final j __db;
    public final e<LockedEntity> __insertionAdapterOfLockedEntity;
    public final t_2 __preparedStmtOfDeleteAllStatement;
    public final t_2 __preparedStmtOfDeleteByPackageStatement;

    public LockedDaoImpl(final j __db) {
        this.__db = __db;
        this.__insertionAdapterOfLockedEntity = new e<LockedEntity>(__db) {
            @Override
            public String b() {
                // With INSERT OR REPLACE, a row that conflicts on a unique or primary key is
                // deleted and replaced by this one in full. Columns bound as null overwrite stored
                // values too.
                return "INSERT OR REPLACE INTO `locked` (`package_name`,`last_locked`,`is_finished_quiz`,`delay`,`launch_name`) VALUES (?,?,?,?,?)";
            }

            // Bind indices follow the column list above: package_name 1, last_locked 2,
            // is_finished_quiz 3, delay 4, launch_name 5. Reordering either side shifts values
            // into the wrong columns.
            @Override
            public void d(final f statement,
                    final LockedEntity value) {
                if (value.getPackageName() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.getPackageName());
                }
                if (value.getLastLocked() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindLong(2, value.getLastLocked());
                }
                // Stored as 1 for true and 0 for false. Readers treat any nonzero value as true.
                statement.f.bindLong(3, value.isFinishedQuiz() ? 1L : 0L);
                // The `delay` column holds the getDelayBySeconds value. The field and column names
                // differ, so both must be kept in step with the SELECT aliases.
                if (value.getDelayBySeconds() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindLong(4, value.getDelayBySeconds());
                }
                if (value.getLaunchName() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, value.getLaunchName());
                }
            }
        };
        this.__preparedStmtOfDeleteByPackageStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM locked WHERE package_name = ?";
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM locked";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The pooled statement is taken before __db.c() and handed back in the finally, so
                // it returns even when execution throws.
                final f _stmt = __preparedStmtOfDeleteAllStatement.a();
                __db.c();
                try {
                    _stmt.b();
                    __db.i();
                    return Unit.INSTANCE;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteAllStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteById(final String packageName,
            final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final f _stmt = __preparedStmtOfDeleteByPackageStatement.a();
                // A null argument makes the test package_name = NULL, which is never true in SQL.
                // So deleteById(null) removes no rows, not even rows whose package_name is NULL.
                if (packageName == null) {
                    _stmt.f.bindNull(1);
                } else {
                    _stmt.f.bindString(1, packageName);
                }
                __db.c();
                try {
                    _stmt.b();
                    __db.i();
                    return Unit.INSTANCE;
                } finally {
                    __db.e();
                    __preparedStmtOfDeleteByPackageStatement.c(_stmt);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(final Continuation<? super List<LockedEntity>> continuation) {
        // The AS aliases give the result columns the exact names looked up with columnIndexOf
        // below. Renaming one side alone breaks the match.
        final String _sql = "SELECT `locked`.`package_name` AS `package_name`, `locked`.`last_locked` AS `last_locked`, `locked`.`is_finished_quiz` AS `is_finished_quiz`, `locked`.`delay` AS `delay`, `locked`.`launch_name` AS `launch_name` FROM locked";
        final r _statement = r.c(_sql, 0);
        return c.b(__db, false, new Callable<List<LockedEntity>>() {
            @Override
            public List<LockedEntity> call() throws Exception {
                final Cursor _cursor = b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = ViewUtils.columnIndexOf(_cursor, "package_name");
                    final int _cursorIndexOfLastLocked = ViewUtils.columnIndexOf(_cursor, "last_locked");
                    final int _cursorIndexOfIsFinishedQuiz = ViewUtils.columnIndexOf(_cursor, "is_finished_quiz");
                    final int _cursorIndexOfDelayBySeconds = ViewUtils.columnIndexOf(_cursor, "delay");
                    final int _cursorIndexOfLaunchName = ViewUtils.columnIndexOf(_cursor, "launch_name");
                    // The count only sizes the list. An empty table gives an empty list, never
                    // null.
                    final List<LockedEntity> _result = new ArrayList<LockedEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LockedEntity _item;
                        final String _tmpPackageName;
                        _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        final Long _tmpLastLocked;
                        // NULL is tested before getLong, so an unset last_locked comes back as
                        // null rather than as a number.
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
                    _cursor.close();
                    // The statement is released after this single read, so this Callable cannot be
                    // run a second time with the same _statement.
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object upsert(final LockedEntity entity, final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfLockedEntity.f(entity);
                    __db.i();
                    return Unit.INSTANCE;
                } finally {
                    __db.e();
                }
            }
        }, continuation);
    }

    @Override
    public t.a.g2.b<List<LockedEntity>> observeAll() {
        // Same query as getAll, but this Callable keeps _statement across runs. The table name
        // "locked" is passed alongside it.
        final String _sql = "SELECT `locked`.`package_name` AS `package_name`, `locked`.`last_locked` AS `last_locked`, `locked`.`is_finished_quiz` AS `is_finished_quiz`, `locked`.`delay` AS `delay`, `locked`.`launch_name` AS `launch_name` FROM locked";
        final r _statement = r.c(_sql, 0);
        return c.a(__db, false, new String[] {"locked"}, new Callable<List<LockedEntity>>() {
            @Override
            public List<LockedEntity> call() throws Exception {
                final Cursor _cursor = b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfPackageName = ViewUtils.columnIndexOf(_cursor, "package_name");
                    final int _cursorIndexOfLastLocked = ViewUtils.columnIndexOf(_cursor, "last_locked");
                    final int _cursorIndexOfIsFinishedQuiz = ViewUtils.columnIndexOf(_cursor, "is_finished_quiz");
                    final int _cursorIndexOfDelayBySeconds = ViewUtils.columnIndexOf(_cursor, "delay");
                    final int _cursorIndexOfLaunchName = ViewUtils.columnIndexOf(_cursor, "launch_name");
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
                    _cursor.close();
                }
            }

            // The statement is released only here, not in call()'s finally, because any later run
            // of call() reads the same _statement; releasing it after each read would hand a
            // released statement to the next run.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
