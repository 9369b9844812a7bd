/*
 * Reads every row of the avatars table into Avatar objects for a suspending caller.
 * getAllCategories acquires a pooled query with no arguments and passes a Callable to
 * CoroutinesRoom.execute with the database held in __db. The Callable looks up the id, uri and
 * order column indexes once, then walks the cursor row by row, building one Avatar per row.
 */
package app.data.dao;

import android.database.Cursor;

import app.model.local.entity.Avatar;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class AvatarRepositoryImpl implements CategoryDao {
  public final RoomDatabase __db;

  public AvatarRepositoryImpl(final RoomDatabase __db) {
    this.__db = __db;
    new AtomicBoolean(false);
  }

  @Override
  public Object getAllCategories(final kotlin.coroutines.Continuation<? super List<Avatar>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `avatars`.`id` AS `id`, `avatars`.`uri` AS `uri`, `avatars`.`order` AS `order` FROM avatars", 0);
    return CoroutinesRoom.execute(__db, false, new Callable<List<Avatar>>() {
      @Override
      public List<Avatar> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfUri = CursorUtil.getColumnIndex(_cursor, "uri");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          // The list is sized to the row count, and an empty table gives an empty list rather than
          // null.
          final List<Avatar> _result = new ArrayList<Avatar>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Avatar _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUri;
            _tmpUri = _cursor.getString(_cursorIndexOfUri);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new Avatar(_tmpId,_tmpUri,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing and releasing in finally returns the pooled query to its pool even when a
          // column read throws. Release comes after the last cursor use because the statement
          // object goes back to that pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
