/*
 * Records which tips a player has used in tip_usage_history, clears that history, and lists the
 * used tips that belong to a given place. insert and clearAll write in explicit transactions
 * through the adapter and delete statement created in the constructor. getByCourse joins
 * tip_entity to the history rows to turn stored tip ids back into full TipEntity objects. Every
 * method returns through a Kotlin Continuation, as a suspend call would.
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

import app.model.local.entity.TipEntity;
import app.model.local.entity.TipUsageHistoryEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TipUsageDaoImpl implements ScoreDao {
    public final RoomDatabase database;

    /**
     * The adapter's column order is id, player_id, tip_id, matching bind's indexes 1 to 3.
     */
    public final EntityInsertionAdapter<TipUsageHistoryEntity> insertionAdapter;

    public final SharedSQLiteStatement deleteAllStatement;

    public TipUsageDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertionAdapter = new EntityInsertionAdapter<TipUsageHistoryEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `tip_usage_history` (`id`,`player_id`,`tip_id`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TipUsageHistoryEntity value) {
                // A null id is bound as SQL NULL, leaving the stored value to the table's
                // definition. A non-null id replaces any conflicting row because of INSERT OR
                // REPLACE.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindLong(2, value.getPlayerId());
                statement.bindLong(3, value.getTipId());
            }
        };
        // Lock object that is never stored
        new AtomicBoolean(false);
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM tip_usage_history";
                return _query;
            }
        };
    }

    @Override
    public Object insert(final TipUsageHistoryEntity data,
            final Continuation<? super Unit> arg2) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The single insert commits only after setTransactionSuccessful; an exception
                // rolls it back in endTransaction.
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

    @Override
    public Object clearAll(final Continuation<? super Unit> arg1) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // Deletes every usage row for every player, after which getByCourse
                        // returns an empty list for any id.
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
    public Object getByCourse(final int id, final String place,
            final Continuation<? super List<TipEntity>> arg3) {
        // The place filter sits in the join condition and player_id in WHERE; with an inner join
        // both must hold. A tip is listed once per matching history row, so two history rows for
        // tip 5 and player 3 give tip 5 twice.
        final String _sql = "SELECT `tip_entity`.`id` AS `id`, `tip_entity`.`name` AS `name`, `tip_entity`.`place` AS `place` FROM tip_entity INNER JOIN tip_usage_history ON tip_entity.id=tip_usage_history.tip_id and tip_entity.place=? WHERE player_id = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Placeholder order follows the SQL, not the method signature: place binds to slot 1 and
        // id to slot 2. Swapping them would compare place against the player id.
        int _argIndex = 1;
        // As with a plain WHERE, a null place binds NULL, and tip_entity.place=NULL never matches,
        // so the result is empty.
        if (place == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, place);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, id);
        // Runs outside a transaction. The result list is sized from the cursor count and stays
        // empty, not null, when nothing matches.
        return CoroutinesRoom.execute(database, false, new Callable<List<TipEntity>>() {
            @Override
            public List<TipEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    final List<TipEntity> _result = new ArrayList<TipEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final TipEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        final String _tmpPlace;
                        _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
                        _item = new TipEntity(_tmpId,_tmpName,_tmpPlace);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Cursor close and query release both run in finally, so the pooled query is
                    // used once per call even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg3);
    }
}
