package app.data.dao;

import app.model.local.entity.NewAppEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import v.a0.c;
import v.a0.e;
import v.a0.j;
import v.a0.t_2;
import v.c0.a.f.f;

/**
 * Writes and clears the `newApplications` table. Each write pairs __db.c() with __db.e() in a
 * finally.
 */
public final class NewApplicationDaoImpl implements QuizDao {
    public final j __db;
    public final e<NewAppEntity> __insertionAdapterOfNewAppEntity;
    public final t_2 __preparedStmtOfDeleteAllStatement;

    public NewApplicationDaoImpl(final j __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewAppEntity = new e<NewAppEntity>(__db) {
            @Override
            public String b() {
                // REPLACE takes effect only if package_name has a unique or primary key
                // constraint. Otherwise inserting the same name again adds a second row.
                return "INSERT OR REPLACE INTO `newApplications` (`package_name`) VALUES (?)";
            }

            @Override
            public void d(final f statement, final NewAppEntity value) {
                if (value.getPackageName() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.getPackageName());
                }
            }
        };
        // unused flag, created and discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAllStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM newApplications";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement goes back to __preparedStmtOfDeleteAllStatement in the finally,
                // even when execution throws.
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
    public Object insert(final NewAppEntity entity, final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfNewAppEntity.f(entity);
                    // Reached only when the insert returned without throwing.
                    __db.i();
                    return Unit.INSTANCE;
                } finally {
                    __db.e();
                }
            }
        }, continuation);
    }

}
