/*
 * Saves and loads PlayerData records, looked up by user ID, in the `player` table, turning the
 * list of players into a serialized string and the status into an integer. Both conversions go
 * through the one converter field: the insertion adapter serializes the list when savePlayerData
 * runs, and getPlayerData parses the string back with the same list serializer, so the two sides
 * must keep matching formats. Writes run as explicit transactions on Room's transaction executor,
 * and clearAll empties the table. Lookups return null when no row matches.
 */
package app.data.dao;

import android.database.Cursor;

import app.data.converter.ModeResolver;
import androidx.room.util.CursorUtil;

import com.sellenia.edlock.data.model.sources.PlayerData;
import com.sellenia.edlock.data.model.sources.Status;
import com.sellenia.edlock.data.model.sources.network.PlayersItem;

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

public final class PlayerDaoImpl implements PlayerDao {
    /**
     * One instance serves both writing and reading the players column, so encoding and decoding
     * share the same format settings from getStyle().
     */
    public final ModeResolver converter = new ModeResolver();
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<PlayerData> __insertionAdapterOfPlayerData;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllStatement;

    public PlayerDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlayerData = new EntityInsertionAdapter<PlayerData>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE lets savePlayerData overwrite a stored record that conflicts with the
                // new row on a unique or primary key instead of failing.
                return "INSERT OR REPLACE INTO `player` (`userID`,`players`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final PlayerData value) {
                if (value.getUserID() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getUserID());
                }
                // players are stored as a JSON array
                final String _tmp = converter.getStyle().stringify(kotlinx.serialization.builtins.CollectionSerializersKt.ListSerializer(PlayersItem.Companion.serializer()), value.getPlayers());
                // getPlayerData decodes this column with the identical ListSerializer of
                // PlayersItem, so changing the serializer on one side only leaves stored rows
                // unreadable.
                statement.bindString(2, _tmp);
                // status is stored by its ordinal
                statement.bindLong(3, value.getStatus().ordinal());
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM player";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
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
    public Object getPlayerData(final String user_id,
            final Continuation<? super PlayerData> continuation) {
        // A null user_id is bound as NULL, and userID = NULL matches nothing, so the call returns
        // null; the query has no LIMIT, but only the first matching row is read below.
        final String _sql = "SELECT `player`.`userID` AS `userID`, `player`.`players` AS `players`, `player`.`status` AS `status` FROM player WHERE userID = ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (user_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, user_id);
        }
        return CoroutinesRoom.execute(__db, false, new Callable<PlayerData>() {
            @Override
            public PlayerData call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
                    final int _cursorIndexOfPlayers = CursorUtil.getColumnIndexOrThrow(_cursor, "players");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final PlayerData _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserID;
                        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                        final List<PlayersItem> _tmpPlayers;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPlayers);
                        // parse rebuilds the List<PlayersItem> from the string written by the
                        // insert adapter; a string it cannot parse throws out of the callable,
                        // while the finally still closes the cursor and releases the query.
                        _tmpPlayers = converter.getStyle().parse(kotlinx.serialization.builtins.CollectionSerializersKt.ListSerializer(PlayersItem.Companion.serializer()), _tmp);
                        final Status.ResponseStatus _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                        // The stored integer indexes ResponseStatus.values(), so its meaning
                        // depends on declaration order: with constants A, B, C a stored 1 reads as
                        // B, reordering or inserting constants changes what existing rows mean,
                        // and a number outside the range throws ArrayIndexOutOfBoundsException.
                        _tmpStatus = Status.ResponseStatus.values()[_tmp_1];
                        _result = new PlayerData(_tmpUserID,_tmpPlayers,_tmpStatus);
                    } else {
                        // No matching row gives null, so callers must handle a user with nothing
                        // saved.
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
    public Object savePlayerData(final PlayerData playerData,
            final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // If serializing the players or the insert itself throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls back, so no
                    // partial row is left.
                    __insertionAdapterOfPlayerData.insert(playerData);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

}
