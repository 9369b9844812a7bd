package app.data.dao;

import android.database.Cursor;

import app.container.ContainerData;
import app.container.ContainerType;
import app.data.converter.ModeResolver;
import app.task.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import v.a0.c;
import v.a0.e;
import v.a0.j;
import v.a0.r;
import v.a0.x.b;
import v.c0.a.f.f;

/**
 * Persistence for container_data: one insert adapter, plus queries for top-level rows, the
 * children of one parent, and a single row by id.
 */
public final class ContainerRepositoryImpl implements ContainerDao {
  public final j __db;

  public final e<ContainerData> __insertionAdapterOfContainerData;

  public final ModeResolver __containerTypeConverter = new ModeResolver();

  public ContainerRepositoryImpl(final j __db) {
    this.__db = __db;
    // Binds one ContainerData per execution. The read queries map the same seven columns back in
    // the same layout, so a new column must be added to both sides.
    this.__insertionAdapterOfContainerData = new e<ContainerData>(__db) {
      @Override
      public String b() {
        // OR REPLACE means a row that conflicts on a unique key is deleted and rewritten, so
        // inserting an existing container overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `container_data` (`container_id`,`display_name`,`container_type`,`description`,`image_url`,`parent_id`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      // Parameter indexes are 1-based and follow the column list in b(). Nullable fields bind SQL
      // NULL when they are null. containerType is bound unconditionally, so a null containerType
      // throws NullPointerException. Because its ordinal is stored, reordering or inserting
      // ContainerType constants changes what existing rows decode to.
      @Override
      public void d(final f statement, final ContainerData value) {
        if (value.containerId == null) {
          statement.f.bindNull(1);
        } else {
          statement.f.bindLong(1, value.containerId);
        }
        if (value.displayName == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, value.displayName);
        }
        // The container type is stored as its ordinal.
        statement.f.bindLong(3, value.containerType.ordinal());
        if (value.description == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, value.description);
        }
        if (value.imageUrl == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, value.imageUrl);
        }
        if (value.parentId == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindLong(6, value.parentId);
        }
        // order is a primitive int, so it is always bound and never stored as NULL.
        statement.f.bindLong(7, value.order);
      }
    };
    new AtomicBoolean(false);
  }

  /**
   * Delegates each item to ViewUtils.insertAll with this DAO, run through
   * ViewUtils.runInTransaction.
   */
  @Override
  public Object insertAll(final List<ContainerData> containers,
      final n.u.d<? super n.p> $completion) {
    return ViewUtils.runInTransaction(__db, new n.x.b.l() {
      @Override
      public Object g(Object o) {
        // The callback receives the continuation as an untyped Object, so the cast is needed to
        // pass it on.
        final n.u.d continuation = (n.u.d) o;
        return ViewUtils.insertAll(ContainerRepositoryImpl.this, containers, continuation);
      }
    }, $completion);
  }

  @Override
  public Object getAll(final n.u.d<? super List<ContainerData>> $completion) {
    // IS NULL, not = NULL, is required to select top-level rows, because an SQL comparison with
    // NULL is never true. Results are sorted by order.
    final r _statement = r.c("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE parent_id is NULL ORDER BY `order`", 0);
    return c.b(__db, false, new Callable<List<ContainerData>>() {
      @Override
      public List<ContainerData> call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = ViewUtils.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = ViewUtils.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = ViewUtils.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = ViewUtils.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = ViewUtils.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = ViewUtils.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = ViewUtils.getColumnIndex(_cursor, "order");
          // An empty table yields an empty list, never null.
          final List<ContainerData> _result = new ArrayList<ContainerData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContainerData _item;
            final Integer _tmpContainerId;
            // isNull is checked first so that a NULL id stays null instead of being read as a
            // number.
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
            // The stored int was written with ordinal(), so modeAt must map it back using the same
            // enum order.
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
   * Returns the children of one parent, sorted by order. parent_id = ? can never match a row whose
   * parent_id is NULL, so top-level rows can only be read through getAll.
   */
  @Override
  public Object getByParentId(final String parentId,
      final n.u.d<? super List<ContainerData>> $completion) {
    final r _statement = r.c("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE parent_id = ? ORDER BY `order`", 1);
    if (parentId == null) {
      _statement.g(1);
    } else {
      _statement.h(1, parentId);
    }
    return c.b(__db, false, new Callable<List<ContainerData>>() {
      @Override
      public List<ContainerData> call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = ViewUtils.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = ViewUtils.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = ViewUtils.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = ViewUtils.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = ViewUtils.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = ViewUtils.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = ViewUtils.getColumnIndex(_cursor, "order");
          final List<ContainerData> _result = new ArrayList<ContainerData>(_cursor.getCount());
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
   * Looks up a single container by its id.
   */
  @Override
  public Object getById(final String id, final n.u.d<? super ContainerData> $completion) {
    final r _statement = r.c("SELECT `container_data`.`container_id` AS `container_id`, `container_data`.`display_name` AS `display_name`, `container_data`.`container_type` AS `container_type`, `container_data`.`description` AS `description`, `container_data`.`image_url` AS `image_url`, `container_data`.`parent_id` AS `parent_id`, `container_data`.`order` AS `order` FROM container_data WHERE container_id = ?", 1);
    if (id == null) {
      _statement.g(1);
    } else {
      _statement.h(1, id);
    }
    return c.b(__db, false, new Callable<ContainerData>() {
      @Override
      public ContainerData call() throws Exception {
        final Cursor _cursor = b.a(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContainerId = ViewUtils.getColumnIndex(_cursor, "container_id");
          final int _cursorIndexOfDisplayName = ViewUtils.getColumnIndex(_cursor, "display_name");
          final int _cursorIndexOfContainerType = ViewUtils.getColumnIndex(_cursor, "container_type");
          final int _cursorIndexOfDescription = ViewUtils.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImageUrl = ViewUtils.getColumnIndex(_cursor, "image_url");
          final int _cursorIndexOfParentId = ViewUtils.getColumnIndex(_cursor, "parent_id");
          final int _cursorIndexOfOrder = ViewUtils.getColumnIndex(_cursor, "order");
          final ContainerData _result;
          // Only the first row is read; any further rows are ignored.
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
            // When no row matches, the result is null rather than an exception.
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
   * Unlike insertAll, this writes one row directly through the adapter's statement and returns the
   * long that the statement produces.
   */
  @Override
  public Object insert(final ContainerData containerData,
      final n.u.d<? super Long> $completion) {
    return c.b(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.c();
        try {
          final e<ContainerData> _adapter = __insertionAdapterOfContainerData;
          final f _stmt = _adapter.a();
          final long _result;
          try {
            _adapter.d(_stmt, containerData);
            _result = _stmt.a();
          } catch (Throwable _error) {
            _adapter.c(_stmt);
            throw _error;
          }
          // Marks the shared statement as free again.
          if (_stmt == _adapter.c) {
            _adapter.a_4.set(false);
          }
          __db.i();
          return _result;
        } finally {
          __db.e();
        }
      }
    }, $completion);
  }
}
