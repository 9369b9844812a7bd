/*
 * Stores and clears rows of the `question_media` table through a Room database. The constructor
 * prepares an INSERT OR REPLACE adapter for QuestionMediaEntity and a shared statement that
 * deletes every media row. saveItems and clearItems each run one of them in a write transaction
 * through CoroutinesRoom.execute and finish through the caller's continuation. The rows written
 * here are the ones QuestionDaoImpl.loadMedia later reads back by question_id.
 */
package app.data.local.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.model.question.QuestionMediaEntity;

public final class QuestionMediaDaoImpl implements UploadQueue {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<QuestionMediaEntity> __insertionAdapterOfQuestionMediaEntity;

  public final SharedSQLiteStatement deleteAllStatement;

  public QuestionMediaDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // A row whose key already exists is replaced rather than rejected.
    this.__insertionAdapterOfQuestionMediaEntity = new EntityInsertionAdapter<QuestionMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question_media` (`id`,`url`,`type`,`question_id`,`order`,`total_claps`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final QuestionMediaEntity value) {
        // Media id, question id, order and total claps are bound as plain numbers with no null
        // branch. Only the url and type columns can become SQL NULL.
        statement.bindLong(1, value.getMediaId());
        if (value.getMediaUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getMediaUrl());
        }
        if (value.getMediaType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMediaType());
        }
        statement.bindLong(4, value.getQuestionId());
        statement.bindLong(5, value.getOrder());
        statement.bindLong(6, value.getTotalClaps());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM question_media";
        return _query;
      }
    };
  }

  @Override
  public Object clearItems(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared delete statement is released after endTransaction in the finally block, so it
        // is returned for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object saveItems(final List<QuestionMediaEntity> localMedia,
      final Continuation<? super Unit> continuation) {
    // The true argument runs the insert as a write transaction away from the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written before __db.setTransactionSuccessful() is reached. An exception from any row skips
          // __db.setTransactionSuccessful(), and __db.endTransaction() still runs.
          __insertionAdapterOfQuestionMediaEntity.insert(localMedia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
