package app.data.dao;

import android.database.Cursor;

import app.data.converter.ModeResolver;
import app.task.ViewUtils;

import com.sellenia.edlock.data.model.sources.PlayerData;
import com.sellenia.edlock.data.model.sources.Status;
import com.sellenia.edlock.data.model.sources.network.PlayersItem;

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
 * Reads and writes the `player` table. Players and status are converted to storable forms on write
 * and back on read.
 */
public final class PlayerDaoImpl implements PlayerDao {
    public final ModeResolver converter = new ModeResolver();
    public final j __db;
    public final e<PlayerData> __insertionAdapterOfPlayerData;
    public final t_2 __preparedStmtOfDeleteAllStatement;

    public PlayerDaoImpl(final j __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlayerData = new e<PlayerData>(__db) {
            @Override
            public String b() {
                // With INSERT OR REPLACE, saving a row that conflicts on a unique or primary key
                // replaces the stored row in full.
                return "INSERT OR REPLACE INTO `player` (`userID`,`players`,`status`) VALUES (?,?,?)";
            }

            @Override
            public void d(final f statement, final PlayerData value) {
                if (value.getUserID() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, value.getUserID());
                }
                // players are stored as a JSON array
                final String _tmp = converter.json.a(n.a.a.a.u0.m.l1.a.u0(PlayersItem.Companion.serializer()), value.getPlayers());
                statement.f.bindString(2, _tmp);
                // status is stored by its ordinal
                statement.f.bindLong(3, value.getStatus().ordinal());
            }
        };
        this.__preparedStmtOfDeleteAllStatement = new t_2(__db) {
            @Override
            public String b() {
                return "DELETE FROM player";
            }
        };
    }

    @Override
    public Object clearAll(final Continuation<? super Unit> continuation) {
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is handed back in the finally, even when execution throws.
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
    public Object getPlayerData(final String user_id,
            final Continuation<? super PlayerData> continuation) {
        // There is no LIMIT, but only the first row is read. A null user_id matches nothing
        // because `= NULL` is never true, so the result is null.
        final String _sql = "SELECT `player`.`userID` AS `userID`, `player`.`players` AS `players`, `player`.`status` AS `status` FROM player WHERE userID = ? ";
        final r _statement = r.c(_sql, 1);
        if (user_id == null) {
            _statement.g(1);
        } else {
            _statement.h(1, user_id);
        }
        return c.b(__db, false, new Callable<PlayerData>() {
            @Override
            public PlayerData call() throws Exception {
                final Cursor _cursor = b.a(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfUserID = ViewUtils.columnIndexOf(_cursor, "userID");
                    final int _cursorIndexOfPlayers = ViewUtils.columnIndexOf(_cursor, "players");
                    final int _cursorIndexOfStatus = ViewUtils.columnIndexOf(_cursor, "status");
                    final PlayerData _result;
                    if (_cursor.moveToFirst()) {
                        final String _tmpUserID;
                        _tmpUserID = _cursor.getString(_cursorIndexOfUserID);
                        final List<PlayersItem> _tmpPlayers;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfPlayers);
                        _tmpPlayers = converter.json.b(n.a.a.a.u0.m.l1.a.u0(PlayersItem.Companion.serializer()), _tmp);
                        final Status.ResponseStatus _tmpStatus;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
                        // The stored integer indexes Status.ResponseStatus.values(): 0 gives the
                        // first constant and 1 the second. Reordering or inserting constants
                        // changes what existing rows mean. A value at or past values().length
                        // throws ArrayIndexOutOfBoundsException.
                        _tmpStatus = Status.ResponseStatus.values()[_tmp_1];
                        _result = new PlayerData(_tmpUserID,_tmpPlayers,_tmpStatus);
                    } else {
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
        return c.b(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.c();
                try {
                    __insertionAdapterOfPlayerData.f(playerData);
                    __db.i();
                    return Unit.INSTANCE;
                } finally {
                    __db.e();
                }
            }
        }, continuation);
    }

}
