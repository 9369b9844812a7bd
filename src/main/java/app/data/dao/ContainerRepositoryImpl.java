/*
 * Stores and reads container_data rows for suspending callers, mapping each row to a ContainerData
 * and back. Each read acquires a pooled query, binds any argument, and runs a Callable through
 * CoroutinesRoom.execute. That Callable walks the cursor, turns the stored type number into a
 * ContainerType with __containerTypeConverter, and closes the cursor and releases the query in
 * finally. A single write goes through the insertion adapter inside an explicit begin,
 * mark-successful, end transaction, while insertAll hands the list to the interface's default body
 * inside withTransaction. The nullable id and parent columns become Integer values, with SQL NULL
 * kept as null.
 */
package app.data.dao;

import android.database.Cursor;

import app.container.ContainerData;
import app.container.ContainerType;
import app.data.converter.ModeResolver;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ContainerRepositoryImpl implements ContainerDao {
  /**
   * Every query and write in this class runs against this database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and used by insert. Its createQuery and bind fix the seven
   * column positions that every write through it relies on.
   */
  public final EntityInsertionAdapter<ContainerData> __insertionAdapterOfContainerData;

  /**
   * Turns the integer read from container_type back into a ContainerType on every read path.
   * Writes bypass it and bind ordinal() directly.
   */
  public final ModeResolver __containerTypeConverter = new ModeResolver();

  public ContainerRepositoryImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContainerData = new EntityInsertionAdapter<ContainerData>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that breaks a uniqueness constraint replaces the existing
        // row instead of failing. For example, a second ContainerData with an existing key leaves
        // one row holding the later values.
        return "INSERT OR REPLACE INTO `container_data` (`container_id`,`display_name`,`container_type`,`description`,`image_url`,`parent_id`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ContainerData value) {
        // Placeholders are 1-based and follow the column list in createQuery. Each nullable field
        // is bound as SQL NULL when absent, since bindLong unboxes its value and bindString needs
        // a non-null string.
        if (value.getContainerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getContainerId());
        }
        if (value.getDisplayName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDisplayName());
        }
        // The container type is stored as its ordinal.
        statement.bindLong(3, value.getContainerType().ordinal());
        if (value.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImageUrl());
        }
        if (value.getParentId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, value.getParentId());
        }
        // Order has no null branch, unlike the fields above, and every read path sorts on this
        // column.
        statement.bindLong(7, value.getOrder());
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Delegates each item to ContainerDao's default insertAll with this DAO, run through
   * withTransaction.
   */
  @Override
  public Object insertAll(final List<ContainerData> containers,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // withTransaction suspends until the default body finishes and commits its work as one
    // transaction, so a failure partway through leaves none of the list stored.
    return androidx.room.RoomDatabaseKt.withTransaction(__db, new kotlin.jvm.functions.Function1() {
      @Override
      public Object invoke(Object o) {
        final kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) o;
        // Calls the interface's default insertAll with this instance as the DAO. Any DAO calls
        // made from that body run on the same database inside the open transaction.
        return ContainerDao.DefaultImpls.insertAll(ContainerRepositoryImpl.this, containers, continuation);
      }
    }, $completion);
  }

  /**
   * Returns only top-level containers, those with no parent, sorted by ascending order. An empty
   * table, or a table with no top-level rows, yields an empty list.
   */
  @Override
  public Object getAll(final kotlin.coroutines.Continuation<? super List<ContainerData>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE parent_id is NULL ORDER BY `order`", 0);
    // The false flag tells Room not to wrap this read in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<List<ContainerData>>() {
      @Override
      public List<ContainerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          // Sized to the row count so the list does not grow while it fills.
          final List<ContainerData> _result = new ArrayList<ContainerData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContainerData _item;
            final Integer _tmpContainerId;
            // getInt cannot return null, so the column is checked for NULL first to keep a missing
            // id as null instead of a number.
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpDisplayName;
            // getString gives null for a NULL column, so the display name, description and image
            // URL need no separate check.
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final ContainerType _tmpContainerType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            // Rebuilds the enum from its stored number; this relies on the rule noted at the bind
            // side.
            _tmpContainerType = __containerTypeConverter.modeAt(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Integer _tmpParentId;
            // The WHERE clause makes parent_id NULL on every row of this query, so this branch
            // always yields null here.
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new ContainerData(_tmpContainerId,_tmpDisplayName,_tmpContainerType,_tmpDescription,_tmpImageUrl,_tmpParentId,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the children of one parent, sorted by order. A null argument binds WHERE parent_id =
   * NULL, which SQL never treats as true, so it returns an empty list and not the top-level rows
   * that getAll returns.
   */
  @Override
  public Object getByParentId(final String parentId,
      final kotlin.coroutines.Continuation<? super List<ContainerData>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE parent_id = ? ORDER BY `order`", 1);
    if (parentId == null) {
      _statement.bindNull(1);
    } else {
      // The id is bound as text, while parent_id is read back as an integer. SQLite's column
      // affinity decides whether, for example, "5" matches a stored 5.
      _statement.bindString(1, parentId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<List<ContainerData>>() {
      @Override
      public List<ContainerData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final List<ContainerData> _result = new ArrayList<ContainerData>(_cursor.getCount());
          // Each row is mapped exactly as in getAll, including the NULL checks for the two Integer
          // columns.
          while (_cursor.moveToNext()) {
            final ContainerData _item;
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final ContainerType _tmpContainerType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpContainerType = __containerTypeConverter.modeAt(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _item = new ContainerData(_tmpContainerId,_tmpDisplayName,_tmpContainerType,_tmpDescription,_tmpImageUrl,_tmpParentId,_tmpOrder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the row whose container_id equals id, or null when no row matches. A null id binds SQL
   * NULL, which matches nothing, so the result is null.
   */
  @Override
  public Object getById(final String id, final kotlin.coroutines.Continuation<? super ContainerData> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE container_id = ?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<ContainerData>() {
      @Override
      public ContainerData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = CursorUtil.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = CursorUtil.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
          final ContainerData _result;
          // Only the first row is read. moveToFirst returns false on an empty cursor, and that
          // leads to the null result below.
          if (_cursor.moveToFirst()) {
            final Integer _tmpContainerId;
            if (_cursor.isNull(_cursorIndexOfContainerId)) {
              _tmpContainerId = null;
            } else {
              _tmpContainerId = _cursor.getInt(_cursorIndexOfContainerId);
            }
            final String _tmpDisplayName;
            _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            final ContainerType _tmpContainerType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfContainerType);
            _tmpContainerType = __containerTypeConverter.modeAt(_tmp);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final Integer _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            _result = new ContainerData(_tmpContainerId,_tmpDisplayName,_tmpContainerType,_tmpDescription,_tmpImageUrl,_tmpParentId,_tmpOrder);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Unlike insertAll, this writes one row through the adapter and returns the new row id.
   */
  @Override
  public Object insert(final ContainerData containerData,
      final kotlin.coroutines.Continuation<? super Long> $completion) {
    // The true flag tells Room this Callable runs a transaction, so Room dispatches it on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
        // finally rolls the insert back. On success, the row id computed inside the transaction is
        // returned once endTransaction commits.
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfContainerData.insertAndReturnId(containerData);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }
}
