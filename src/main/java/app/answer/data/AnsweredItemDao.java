/*
 * Writes to and clears the answered_item table through Room as suspend calls, each wrapped in its
 * own database transaction through CoroutinesRoom.execute. enqueue stores a batch of items with
 * INSERT OR REPLACE, and clearQueue deletes every row. The insertion adapter and the delete
 * statement are built once in the constructor and reused. AnswerSessionDao.attachItems later reads
 * these rows back by parent_id.
 */
package app.answer.data;

import java.util.List;
import java.util.concurrent.Callable;

import app.answer.model.AnsweredItem;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AnsweredItemDao implements SyncQueue {
   public final RoomDatabase __db;
   /**
    * Because its SQL is INSERT OR REPLACE, an item whose key matches an existing row replaces that
    * row instead of failing.
    */
   public final EntityInsertionAdapter<AnsweredItem> __insertionAdapterOfAnsweredItem;
   public final SharedSQLiteStatement __preparedStmtOfClearQueue;

   public AnsweredItemDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfAnsweredItem = new EntityInsertionAdapter<AnsweredItem>(__db) {
         @Override
         public String createQuery() {
            // The ten placeholders are filled by bind in column order; parent_id, the last one,
            // links each item to its session.
            return "INSERT OR REPLACE INTO `answered_item` (`id`,`result`,`time_taken`,`input`,`question_id`,`time_asked`,`question_set`,`answer_given`,`topic_name`,`parent_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, AnsweredItem value) {
            // A null item number is bound as SQL NULL; a non-null Integer is widened to long for
            // bindLong.
            if (value.getItemNumber() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindLong(1, (long)value.getItemNumber());
            }

            if (value.getResult() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getResult());
            }

            // Primitive long getters are bound as values and never as NULL.
            stmt.bindLong(3, value.getStartTime());
            if (value.getInput() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getInput());
            }

            stmt.bindLong(5, value.getEndTime());
            if (value.getTimeAsked() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getTimeAsked());
            }

            if (value.getQuestionSet() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getQuestionSet());
            }

            if (value.getAnswerGiven() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getAnswerGiven());
            }

            if (value.getTopicName() == null) {
               stmt.bindNull(9);
            } else {
               stmt.bindString(9, value.getTopicName());
            }

            if (value.getAppSessionId() == null) {
               stmt.bindNull(10);
            } else {
               stmt.bindString(10, value.getAppSessionId());
            }

         }
      };
      this.__preparedStmtOfClearQueue = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Has no WHERE clause, so it empties the whole table.
            return "DELETE FROM answered_item";
         }
      };
   }

   @Override
   public Object enqueue(final List<AnsweredItem> items, Continuation<? super Unit> $completion) {
      // The whole list is inserted in one transaction, so either every item is stored or, if any
      // insert throws, none is; an empty list commits a transaction that changes nothing.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            AnsweredItemDao.this.__db.beginTransaction();

            try {
               AnsweredItemDao.this.__insertionAdapterOfAnsweredItem.insert(items);
               AnsweredItemDao.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               AnsweredItemDao.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object clearQueue(Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Acquired before the transaction begins and released in the finally block, so the
            // shared statement is returned even when the delete fails.
            SupportSQLiteStatement _stmt = AnsweredItemDao.this.__preparedStmtOfClearQueue.acquire();
            AnsweredItemDao.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               // Without this call, endTransaction rolls the delete back.
               AnsweredItemDao.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               AnsweredItemDao.this.__db.endTransaction();
               AnsweredItemDao.this.__preparedStmtOfClearQueue.release(_stmt);
            }
         }
      }, $completion);
   }
}
