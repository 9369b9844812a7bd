/*
 * Reads and writes the answer_session table through Room and builds each stored session together
 * with its answered_item rows. Each public operation is a suspend call through
 * CoroutinesRoom.execute and runs in its own database transaction, so a clear, insert or load
 * either completes fully or not at all. loadPending reads in two stages. It first scans the
 * session rows to collect their app_session_id keys and passes that key map to attachItems, which
 * fills in the child items in place. It then rescans the same cursor and pairs each session with
 * its list. The insertion adapter and the delete statement are built once in the constructor and
 * reused on every call.
 */
package app.answer.data;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import app.answer.model.AnsweredItem;
import app.answer.model.SessionInfo;
import app.answer.model.UserAnswers;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.collection.ArrayMap;

public final class AnswerSessionDao implements SyncRemote {
   /**
    * Database that every query and transaction here runs against; the adapter and the shared
    * statement below are also created over it.
    */
   public final RoomDatabase __db;
   /**
    * Used only by markSynced; because its SQL is INSERT OR IGNORE, a row that breaks a uniqueness
    * or other constraint is skipped without raising an error.
    */
   public final EntityInsertionAdapter<SessionInfo> __insertionAdapterOfSessionInfo;
   /**
    * Reusable DELETE statement, acquired and released around each clearPending call.
    */
   public final SharedSQLiteStatement __preparedStmtOfClearPending;

   public AnswerSessionDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfSessionInfo = new EntityInsertionAdapter<SessionInfo>(__db) {
         @Override
         public String createQuery() {
            // The eight placeholders are filled by bind in the same order as this column list, so
            // changing one means changing the other.
            return "INSERT OR IGNORE INTO `answer_session` (`app`,`app_version`,`learner_id`,`device_os`,`app_id`,`device_model`,`app_session_id`,`locale`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement stmt, SessionInfo value) {
            if (value.getApp() == null) {
               stmt.bindNull(1);
            } else {
               stmt.bindString(1, value.getApp());
            }

            if (value.getAppVersion() == null) {
               stmt.bindNull(2);
            } else {
               stmt.bindString(2, value.getAppVersion());
            }

            // This int-valued getter is bound as a long, so this placeholder is never NULL.
            stmt.bindLong(3, value.getAppVersionCode());
            if (value.getDeviceOS() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getDeviceOS());
            }

            if (value.getAppId() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getAppId());
            }

            if (value.getDeviceModel() == null) {
               stmt.bindNull(6);
            } else {
               stmt.bindString(6, value.getDeviceModel());
            }

            if (value.getAppSessionId() == null) {
               stmt.bindNull(7);
            } else {
               stmt.bindString(7, value.getAppSessionId());
            }

            if (value.getLocale() == null) {
               stmt.bindNull(8);
            } else {
               stmt.bindString(8, value.getLocale());
            }

         }
      };
      this.__preparedStmtOfClearPending = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Has no WHERE clause, so it removes every row of answer_session.
            return "DELETE FROM answer_session";
         }
      };
   }

   @Override
   public Object clearPending(Continuation<? super Unit> $completion) {
      // Passing true as the in-transaction flag has Room dispatch the callable for transactional
      // work; the returned Object is either the result or the coroutine suspension marker.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // The statement is acquired before the transaction begins and released in the finally
            // block, so it goes back to the shared pool even if the delete throws.
            SupportSQLiteStatement _stmt = AnswerSessionDao.this.__preparedStmtOfClearPending.acquire();
            AnswerSessionDao.this.__db.beginTransaction();

            try {
               _stmt.executeUpdateDelete();
               // Without this call, endTransaction would roll the delete back.
               AnswerSessionDao.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               AnswerSessionDao.this.__db.endTransaction();
               AnswerSessionDao.this.__preparedStmtOfClearPending.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object loadPending(Continuation<? super List<UserAnswers>> $completion) {
      // Each column is aliased to its own name so that getColumnIndexOrThrow below can find it by
      // its plain name.
      final String _sql = "SELECT `answer_session`.`app` AS `app`, `answer_session`.`app_version` AS `app_version`, `answer_session`.`learner_id` AS `learner_id`, `answer_session`.`device_os` AS `device_os`, `answer_session`.`app_id` AS `app_id`, `answer_session`.`device_model` AS `device_model`, `answer_session`.`app_session_id` AS `app_session_id`, `answer_session`.`locale` AS `locale` FROM answer_session";
      // Takes no bind arguments; the query object is released in the inner finally block after the
      // cursor is closed.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return CoroutinesRoom.execute(this.__db, true, new Callable<List<UserAnswers>>() {
         @Override
         public List<UserAnswers> call() throws Exception {
            // The whole read runs in one transaction, so the session rows and the answered_item
            // rows fetched by attachItems come from the same database state.
            AnswerSessionDao.this.__db.beginTransaction();

            try {
               Cursor _cursor = DBUtil.query(AnswerSessionDao.this.__db, _statement, true, null);

               try {
                  // getColumnIndexOrThrow throws as soon as an expected column is absent, unlike
                  // attachItems, which tolerates missing columns.
                  int _cursorIndexOfApp = CursorUtil.getColumnIndexOrThrow(_cursor, "app");
                  int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
                  int _cursorIndexOfAppVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "learner_id");
                  int _cursorIndexOfDeviceOS = CursorUtil.getColumnIndexOrThrow(_cursor, "device_os");
                  int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_id");
                  int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "device_model");
                  int _cursorIndexOfAppSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "app_session_id");
                  int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
                  // Maps each distinct app_session_id to a list that starts empty; attachItems
                  // fills these lists in place, so the same list objects end up in the results.
                  ArrayMap<String, ArrayList<AnsweredItem>> _collectionItems = new ArrayMap<>();

                  // This first pass only collects keys; sessions that share an id share one list,
                  // so two rows with id "s1" yield a single entry.
                  while(_cursor.moveToNext()) {
                     String _tmpKey = _cursor.getString(_cursorIndexOfAppSessionId);
                     if ((ArrayList)_collectionItems.get(_tmpKey) == null) {
                        _collectionItems.put(_tmpKey, new ArrayList());
                     }
                  }

                  // Rewinds to before the first row so that the second loop's moveToNext starts
                  // again at row 0; without it, the second loop would see no rows.
                  _cursor.moveToPosition(-1);
                  // Must run after the key map is complete and before the results are built,
                  // because the second pass reads the filled lists.
                  AnswerSessionDao.this.attachItems(_collectionItems);
                  // Sized to the row count, since each session row produces exactly one
                  // UserAnswers.
                  List<UserAnswers> _result = new ArrayList(_cursor.getCount());

                  while(_cursor.moveToNext()) {
                     SessionInfo _tmpSessionInfo;
                     // A row in which every column is NULL gives a null SessionInfo instead of an
                     // object full of nulls; a single non-null column is enough to build the full
                     // object.
                     if (_cursor.isNull(_cursorIndexOfApp) && _cursor.isNull(_cursorIndexOfAppVersion) && _cursor.isNull(_cursorIndexOfAppVersionCode) && _cursor.isNull(_cursorIndexOfDeviceOS) && _cursor.isNull(_cursorIndexOfAppId) && _cursor.isNull(_cursorIndexOfDeviceModel) && _cursor.isNull(_cursorIndexOfAppSessionId) && _cursor.isNull(_cursorIndexOfLocale)) {
                        _tmpSessionInfo = null;
                     } else {
                        String _tmpApp = _cursor.getString(_cursorIndexOfApp);
                        String _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        int _tmpAppVersionCode = _cursor.getInt(_cursorIndexOfAppVersionCode);
                        String _tmpDeviceOS = _cursor.getString(_cursorIndexOfDeviceOS);
                        String _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
                        String _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
                        String _tmpAppSessionId = _cursor.getString(_cursorIndexOfAppSessionId);
                        String _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
                        _tmpSessionInfo = new SessionInfo(_tmpApp, _tmpAppVersion, _tmpAppVersionCode, _tmpDeviceOS, _tmpAppId, _tmpDeviceModel, _tmpAppSessionId, _tmpLocale);
                     }

                     // Looks up the list by the same app_session_id key used in the first pass;
                     // the empty-list fallback covers a key that is absent from the map.
                     ArrayList<AnsweredItem> _tmpItems = (ArrayList)_collectionItems.get(_cursor.getString(_cursorIndexOfAppSessionId));
                     if (_tmpItems == null) {
                        _tmpItems = new ArrayList();
                     }

                     _result.add(new UserAnswers(_tmpSessionInfo, _tmpItems));
                  }

                  // The transaction is marked successful only after every row is mapped; an
                  // exception skips this line, and endTransaction then rolls back.
                  AnswerSessionDao.this.__db.setTransactionSuccessful();
                  return _result;
               } finally {
                  // The cursor and the query are released before endTransaction in the outer
                  // finally block, on success and on failure alike.
                  _cursor.close();
                  _statement.release();
               }
            } finally {
               AnswerSessionDao.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   @Override
   public Object markSynced(final SessionInfo session, Continuation<? super Unit> $completion) {
      // Inserts the given session row through the adapter inside a transaction; a conflicting row
      // is left as it is and no error is raised.
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            AnswerSessionDao.this.__db.beginTransaction();

            try {
               AnswerSessionDao.this.__insertionAdapterOfSessionInfo.insert(session);
               AnswerSessionDao.this.__db.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               AnswerSessionDao.this.__db.endTransaction();
            }
         }
      }, $completion);
   }

   /**
    * Fills each list in map with the answered_item rows whose parent_id equals that list's key,
    * changing the lists in place and returning nothing. Maps with more than 999 keys are split
    * into batches and handled recursively. This keeps each IN clause within 999 bound parameters,
    * a common SQLite limit on host parameters.
    */
   public final void attachItems(ArrayMap<String, ArrayList<AnsweredItem>> map) {
      Set<String> __mapKeySet = map.keySet();
      // An empty map issues no query at all.
      if (!__mapKeySet.isEmpty()) {
         if (map.size() > 999) {
            // Query in batches of at most 999 keys.
            ArrayMap<String, ArrayList<AnsweredItem>> __tmpInnerMap = new ArrayMap(999);
            int __tmpIndex = 0;
            int __setSize = map.size();

            for(int __setCursor = 0; __setCursor < __setSize; ++__setCursor) {
               // Each inner batch holds the same list objects as the outer map, so rows added
               // during the recursive call land in the caller's lists; 2500 keys give batches of
               // 999, 999 and 502.
               __tmpInnerMap.put(map.keyAt(__setCursor), map.valueAt(__setCursor));
               ++__tmpIndex;
               if (__tmpIndex == 999) {
                  this.attachItems(__tmpInnerMap);
                  // A fresh map is created for each batch because the recursive call has already
                  // used the previous one.
                  __tmpInnerMap = new ArrayMap(999);
                  __tmpIndex = 0;
               }
            }

            // Flushes the final partial batch; when the size is an exact multiple of 999, such as
            // 1998, the counter is 0 here and nothing remains to flush.
            if (__tmpIndex > 0) {
               this.attachItems(__tmpInnerMap);
               return;
            }
         } else {
            StringBuilder _stringBuilder = new StringBuilder();
            // Fetches the child rows for all keys in one query, with one IN placeholder per key;
            // three keys give IN (?,?,?).
            _stringBuilder.append("SELECT `id`,`result`,`time_taken`,`input`,`question_id`,`time_asked`,`question_set`,`answer_given`,`topic_name`,`parent_id` FROM `answered_item` WHERE `parent_id` IN (");
            int _inputSize = __mapKeySet.size();
            StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
            _stringBuilder.append(")");
            String _sql = _stringBuilder.toString();
            // There is one bind argument per key, and binding starts at index 1.
            int _argCount = 0 + _inputSize;
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
            int _argIndex = 1;

            Iterator _iterator;
            for(_iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
               String _item = (String)_iterator.next();
               // A null key is bound as SQL NULL, which an IN comparison never matches, so that
               // key's list stays empty.
               if (_item == null) {
                  _stmt.bindNull(_argIndex);
               } else {
                  _stmt.bindString(_argIndex, _item);
               }
            }

            // Opens no transaction of its own; when called from loadPending, it runs inside that
            // method's transaction.
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);

            try {
               // getColumnIndex returns -1 for a missing column; without parent_id, rows cannot be
               // routed to a list, so the method returns early and the finally block closes the
               // cursor.
               int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parent_id");
               if (_itemKeyIndex == -1) {
                  return;
               }

               int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
               int _cursorIndexOfResult = CursorUtil.getColumnIndex(_cursor, "result");
               int _cursorIndexOfTimeTaken = CursorUtil.getColumnIndex(_cursor, "time_taken");
               int _cursorIndexOfInput = CursorUtil.getColumnIndex(_cursor, "input");
               int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
               int _cursorIndexOfTimeAsked = CursorUtil.getColumnIndex(_cursor, "time_asked");
               int _cursorIndexOfQuestionSet = CursorUtil.getColumnIndex(_cursor, "question_set");
               int _cursorIndexOfAnswerGiven = CursorUtil.getColumnIndex(_cursor, "answer_given");
               int _cursorIndexOfTopicName = CursorUtil.getColumnIndex(_cursor, "topic_name");
               // Reads the same column as the routing key a second time so that each item keeps
               // its own parent id.
               int _cursorIndexOfAppSessionId = CursorUtil.getColumnIndex(_cursor, "parent_id");

               while(_cursor.moveToNext()) {
                  // Rows whose parent_id is not a key in this map are skipped.
                  ArrayList<AnsweredItem> _tmpCollection = (ArrayList)map.get(_cursor.getString(_itemKeyIndex));
                  if (_tmpCollection != null) {
                     Integer _tmpItemNumber;
                     // id is the only boxed field, so a missing column and an SQL NULL both give a
                     // null item number; the long fields below default to 0 when their column is
                     // missing.
                     if (_cursorIndexOfId == -1) {
                        _tmpItemNumber = null;
                     } else if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpItemNumber = null;
                     } else {
                        _tmpItemNumber = _cursor.getInt(_cursorIndexOfId);
                     }

                     String _tmpResult;
                     if (_cursorIndexOfResult == -1) {
                        _tmpResult = null;
                     } else {
                        _tmpResult = _cursor.getString(_cursorIndexOfResult);
                     }

                     long _tmpStartTime;
                     if (_cursorIndexOfTimeTaken == -1) {
                        _tmpStartTime = 0L;
                     } else {
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfTimeTaken);
                     }

                     String _tmpInput;
                     if (_cursorIndexOfInput == -1) {
                        _tmpInput = null;
                     } else {
                        _tmpInput = _cursor.getString(_cursorIndexOfInput);
                     }

                     long _tmpQuestionId;
                     if (_cursorIndexOfQuestionId == -1) {
                        _tmpQuestionId = 0L;
                     } else {
                        _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                     }

                     String _tmpTimeAsked;
                     if (_cursorIndexOfTimeAsked == -1) {
                        _tmpTimeAsked = null;
                     } else {
                        _tmpTimeAsked = _cursor.getString(_cursorIndexOfTimeAsked);
                     }

                     String _tmpQuestionSet;
                     if (_cursorIndexOfQuestionSet == -1) {
                        _tmpQuestionSet = null;
                     } else {
                        _tmpQuestionSet = _cursor.getString(_cursorIndexOfQuestionSet);
                     }

                     String _tmpAnswerGiven;
                     if (_cursorIndexOfAnswerGiven == -1) {
                        _tmpAnswerGiven = null;
                     } else {
                        _tmpAnswerGiven = _cursor.getString(_cursorIndexOfAnswerGiven);
                     }

                     String _tmpTopicName;
                     if (_cursorIndexOfTopicName == -1) {
                        _tmpTopicName = null;
                     } else {
                        _tmpTopicName = _cursor.getString(_cursorIndexOfTopicName);
                     }

                     String _tmpAppSessionId;
                     if (_cursorIndexOfAppSessionId == -1) {
                        _tmpAppSessionId = null;
                     } else {
                        _tmpAppSessionId = _cursor.getString(_cursorIndexOfAppSessionId);
                     }

                     // The argument order must match the AnsweredItem constructor; the new item is
                     // appended to the list shared with the caller's map.
                     AnsweredItem _item_1 = new AnsweredItem(_tmpItemNumber, _tmpResult, _tmpStartTime, _tmpInput, _tmpQuestionId, _tmpTimeAsked, _tmpQuestionSet, _tmpAnswerGiven, _tmpTopicName, _tmpAppSessionId);
                     _tmpCollection.add(_item_1);
                  }
               }
            } finally {
               // Closes the cursor on every path, including the early return when parent_id is
               // missing.
               _cursor.close();
            }
         }
      }
   }
}
