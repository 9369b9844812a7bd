/*
 * Stores and clears rows of the `answer` table through a Room database. The constructor prepares
 * two reusable SQL objects: an insertion adapter that writes QuestionAnswerEntity rows with INSERT
 * OR REPLACE, and a shared DELETE statement for the whole table. sendBatch and clearBatches each
 * run one of them inside a write transaction through CoroutinesRoom.execute and finish through the
 * caller's continuation, so Kotlin callers use them as suspending calls.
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

import app.data.model.question.QuestionAnswerEntity;

public final class AnswerDaoImpl implements UploadBatchSender {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<QuestionAnswerEntity> __insertionAdapterOfQuestionAnswerEntity;

  public final SharedSQLiteStatement deleteAllStatement;

  public AnswerDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    // Values are bound by position 1 to 5, in the same order as the column list in the INSERT. A
    // row whose key already exists is replaced rather than rejected. A null answer id is bound as
    // SQL NULL, so the table definition decides the key.
    this.__insertionAdapterOfQuestionAnswerEntity = new EntityInsertionAdapter<QuestionAnswerEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `answer` (`id`,`index`,`question_id`,`text`,`correct`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final QuestionAnswerEntity value) {
        if (value.getAnswerId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getAnswerId());
        }
        statement.bindLong(2, value.getAnswerIndex());
        statement.bindLong(3, value.getQuestionId());
        if (value.getAnswerText() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getAnswerText());
        }
        // The flag is stored as an integer, with true as 1 and false as 0. The readers in
        // QuestionDaoImpl turn any nonzero value back into true.
        final int _tmp = value.getCorrect() ? 1 : 0;
        statement.bindLong(5, _tmp);
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM answer";
        return _query;
      }
    };
  }

  @Override
  public Object clearBatches(final Continuation<? super Unit> continuation) {
    // The true argument asks CoroutinesRoom to run the callable as a write transaction, away from
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction and released in the finally block
        // after endTransaction, so it is returned for reuse even when the delete throws.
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
  public Object sendBatch(final List<QuestionAnswerEntity> localAnswers,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written before __db.setTransactionSuccessful() is reached. An exception from any row skips
          // __db.setTransactionSuccessful(), and __db.endTransaction() still runs.
          __insertionAdapterOfQuestionAnswerEntity.insert(localAnswers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }
}
