/*
 * Reads the tip_entity rows whose place column equals a given value and returns them as a list of
 * TipEntity objects through a Kotlin suspend call. The query is built and bound on the calling
 * thread, then run once by Room's coroutine executor, which maps each cursor row into an entity.
 */
package app.data.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.model.local.entity.TipEntity;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TipDaoImpl implements ChapterDao {
    public final RoomDatabase database;

    public TipDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Lock objects that are never stored
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public Object getByCategory(final String place,
            final Continuation<? super List<TipEntity>> arg2) {
        final String _sql = "SELECT `tip_entity`.`id` AS `id`, `tip_entity`.`name` AS `name`, `tip_entity`.`place` AS `place` FROM tip_entity WHERE place=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null place is bound as SQL NULL. Because place=NULL is never true in SQL, the list
        // comes back empty instead of matching rows whose place is NULL.
        if (place == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, place);
        }
        return CoroutinesRoom.execute(database, false, new Callable<List<TipEntity>>() {
            @Override
            public List<TipEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
                    // The list is sized from the row count so it does not grow while filling. No
                    // matching rows gives an empty list, never null.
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
                    // Closing the cursor and returning the pooled query in finally means neither
                    // leaks when a column lookup or mapping throws. The query is used once per
                    // call.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, arg2);
    }
}
