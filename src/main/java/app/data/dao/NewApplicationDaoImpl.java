/*
 * Records package names in the `newApplications` table and empties that table, with no read path
 * in this class. The constructor builds one insert-or-replace adapter and one shared delete
 * statement, and both write methods run on Room's transaction executor, so a failure inside either
 * leaves the table as it was.
 */
package app.data.dao;

import app.model.local.entity.NewAppEntity;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Writes and clears the `newApplications` table. Each write pairs __db.beginTransaction() with __db.endTransaction() in a
 * finally.
 */
public final class NewApplicationDaoImpl implements QuizDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<NewAppEntity> __insertionAdapterOfNewAppEntity;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

    public NewApplicationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewAppEntity = new EntityInsertionAdapter<NewAppEntity>(__db) {
            @Override
            public String createQuery() {
                // The single column is package_name; OR REPLACE makes an insert that conflicts on
                // a unique key replace the stored row instead of throwing, so inserting the same
                // package again does not fail.
                return "INSERT OR REPLACE INTO `newApplications` (`package_name`) VALUES (?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final NewAppEntity value) {
                // A null package name is bound as NULL rather than skipped, so the statement's one
                // argument is always set before it runs.
                if (value.getPackageName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getPackageName());
                }
            }
        };
        // unused flag, created and discarded
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM newApplications";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is reused across calls and handed back in the finally only
                // after the transaction has ended.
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
    public Object insert(final NewAppEntity entity, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // insert binds the entity into the adapter's statement and executes it; if it
                    // throws, setTransactionSuccessful never runs and endTransaction rolls the
                    // insert back.
                    __insertionAdapterOfNewAppEntity.insert(entity);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

}
