/*
 * Reads and writes the `question` table and assembles one question together with its answers and
 * media. Writes go through a prepared INSERT OR REPLACE adapter and two shared statements, one
 * updating `order` and one deleting every row. Each write runs in a transaction through
 * CoroutinesRoom.execute and finishes through the caller's continuation. requestUpload selects the
 * questions for one player and user sorted by `order`, and collects their ids into two
 * LongSparseArray maps. It fills those maps through loadAnswers and loadMedia, then builds a
 * QuestionLocal from the first row. The available_inputs column holds text written and parsed by
 * the ModeResolver's format.
 */
package app.data.local.dao;

import android.database.Cursor;
import androidx.room.util.CursorUtil;

import com.sellenia.edlock.data.model.sources.network.question.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.ModeResolver;
import app.data.model.question.QuestionAnswerEntity;
import app.data.model.question.QuestionEntity;
import app.data.model.question.QuestionLocal;
import app.data.model.question.QuestionMediaEntity;

public final class QuestionDaoImpl implements UploadApi {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<QuestionEntity> __insertionAdapterOfQuestionEntity;

  /**
   * The same format object serializes available_inputs in the insert adapter and parses it in
   * requestUpload, so a stored list reads back with the same serializer that wrote it.
   */
  public final ModeResolver __converters = new ModeResolver();

  public final SharedSQLiteStatement updateOrderStatement;

  public final SharedSQLiteStatement deleteAllStatement;

  public QuestionDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionEntity = new EntityInsertionAdapter<QuestionEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `question` (`question_id`,`previous_results`,`set`,`hint`,`text`,`user_id`,`player_id`,`order`,`immutable_id`,`voice_language`,`available_inputs`,`voice_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final QuestionEntity value) {
        // question_id and order are bound as plain numbers with no null branch. Every text column
        // is bound as SQL NULL when its getter returns null.
        statement.bindLong(1, value.getQuestionId());
        if (value.getPreviousResults() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPreviousResults());
        }
        if (value.getQuestionSet() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getQuestionSet());
        }
        if (value.getHint() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getHint());
        }
        if (value.getQuestionText() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getQuestionText());
        }
        if (value.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUserId());
        }
        if (value.getPlayerId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPlayerId());
        }
        statement.bindLong(8, value.getOrder());
        if (value.getImmutableId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getImmutableId());
        }
        if (value.getVoiceLanguage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getVoiceLanguage());
        }
        // The input list is stored serialized; a missing list is stored as an empty string.
        final String _tmp = value.getAvailableInputs() == null ? ""
            : __converters.getStyle().stringify(kotlinx.serialization.builtins.CollectionSerializersKt.ListSerializer(InputType.Companion.serializer()), value.getAvailableInputs());
        // Because the null case writes "" rather than NULL, a question saved with no input list
        // reads back in requestUpload with an empty list, not null.
        statement.bindString(11, _tmp);
        // voice_attempts is the only nullable numeric column here. NULL is kept on the way in, and
        // requestUpload checks isNull to give back null rather than 0.
        if (value.getVoiceAttempts() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, value.getVoiceAttempts());
        }
      }
    };
    // Parameter 1 is the new order and parameter 2 the question id, matching the bind order in
    // updateUpload.
    this.updateOrderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE question SET `order`=? WHERE question_id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
  }

  @Override
  public Object clearUploads(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released only after endTransaction,
        // so it returns to the shared pool even when the delete fails.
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
  public Object storeUpload(final QuestionEntity question, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The INSERT OR REPLACE adapter overwrites an existing row with the same key.
          __insertionAdapterOfQuestionEntity.insert(question);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object requestUpload(final String userId, final String playerId,
      final Continuation<? super QuestionLocal> continuation) {
    final String _sql = "SELECT `question`.`question_id` AS `question_id`, `question`.`previous_results` AS `previous_results`, `question`.`set` AS `set`, `question`.`hint` AS `hint`, `question`.`text` AS `text`, `question`.`user_id` AS `user_id`, `question`.`player_id` AS `player_id`, `question`.`order` AS `order`, `question`.`immutable_id` AS `immutable_id`, `question`.`voice_language` AS `voice_language`, `question`.`available_inputs` AS `available_inputs`, `question`.`voice_attempts` AS `voice_attempts` FROM question WHERE player_id = ? AND user_id= ? ORDER BY `order`";
    // The query takes two parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The first placeholder is player_id and the second user_id, so the arguments are bound in the
    // reverse of the method's parameter order. A null argument is bound as NULL, and `= NULL`
    // matches no row in SQL, so that call finds nothing.
    if (playerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, playerId);
    }
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    // The question rows and the answer and media lookups run in one transaction, so all three
    // reads see the same database state.
    return CoroutinesRoom.execute(__db, true, new Callable<QuestionLocal>() {
      @Override
      public QuestionLocal call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // These lookups throw if a column is absent, while loadAnswers and loadMedia fall back
            // to defaults for a missing column.
            final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
            final int _cursorIndexOfPreviousResults = CursorUtil.getColumnIndexOrThrow(_cursor, "previous_results");
            final int _cursorIndexOfQuestionSet = CursorUtil.getColumnIndexOrThrow(_cursor, "set");
            final int _cursorIndexOfHint = CursorUtil.getColumnIndexOrThrow(_cursor, "hint");
            final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPlayerId = CursorUtil.getColumnIndexOrThrow(_cursor, "player_id");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfImmutableId = CursorUtil.getColumnIndexOrThrow(_cursor, "immutable_id");
            final int _cursorIndexOfVoiceLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_language");
            final int _cursorIndexOfAvailableInputs = CursorUtil.getColumnIndexOrThrow(_cursor, "available_inputs");
            final int _cursorIndexOfVoiceAttempts = CursorUtil.getColumnIndexOrThrow(_cursor, "voice_attempts");
            // Both maps are keyed by question_id. The value lists start empty and are filled in
            // place by the loaders below; 10 is only the starting capacity.
            final androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>> _collectionAnswers = new androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>>(10);
            final androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>> _collectionMedia = new androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>>(10);
            // First pass over the cursor: register one empty list per question id. A repeated id
            // finds its list already present and reuses it.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionId);
              ArrayList<QuestionAnswerEntity> _tmpAnswersCollection = _collectionAnswers.get(_tmpKey);
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<QuestionAnswerEntity>();
                _collectionAnswers.put(_tmpKey, _tmpAnswersCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionId);
              ArrayList<QuestionMediaEntity> _tmpMediaCollection = _collectionMedia.get(_tmpKey_1);
              if (_tmpMediaCollection == null) {
                _tmpMediaCollection = new ArrayList<QuestionMediaEntity>();
                _collectionMedia.put(_tmpKey_1, _tmpMediaCollection);
              }
            }
            // Rewinds the cursor after the key pass. The result itself is read with moveToFirst
            // below.
            _cursor.moveToPosition(-1);
            // The loaders must run before the result is built, because the lists fetched below are
            // the same objects these calls fill.
            loadAnswers(_collectionAnswers);
            loadMedia(_collectionMedia);
            final QuestionLocal _result;
            // Only the first row, the one with the lowest `order`, becomes the result, and zero
            // matching rows give null. For example, rows with order 2 and 5 give a QuestionLocal
            // built from the order-2 row.
            if (_cursor.moveToFirst()) {
              final QuestionEntity _tmpQuestion;
              // Only when every column of the row is NULL is the question left null. The answer
              // and media lists are still attached to the result.
              if (!(_cursor.isNull(_cursorIndexOfQuestionId) && _cursor.isNull(_cursorIndexOfPreviousResults) && _cursor.isNull(_cursorIndexOfQuestionSet) && _cursor.isNull(_cursorIndexOfHint) && _cursor.isNull(_cursorIndexOfQuestionText) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfPlayerId) && _cursor.isNull(_cursorIndexOfOrder) && _cursor.isNull(_cursorIndexOfImmutableId) && _cursor.isNull(_cursorIndexOfVoiceLanguage) && _cursor.isNull(_cursorIndexOfAvailableInputs) && _cursor.isNull(_cursorIndexOfVoiceAttempts))) {
                final long _tmpQuestionId;
                _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
                final String _tmpPreviousResults;
                _tmpPreviousResults = _cursor.getString(_cursorIndexOfPreviousResults);
                final String _tmpQuestionSet;
                _tmpQuestionSet = _cursor.getString(_cursorIndexOfQuestionSet);
                final String _tmpHint;
                _tmpHint = _cursor.getString(_cursorIndexOfHint);
                final String _tmpQuestionText;
                _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
                final String _tmpUserId;
                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                final String _tmpPlayerId;
                _tmpPlayerId = _cursor.getString(_cursorIndexOfPlayerId);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                final String _tmpImmutableId;
                _tmpImmutableId = _cursor.getString(_cursorIndexOfImmutableId);
                final String _tmpVoiceLanguage;
                _tmpVoiceLanguage = _cursor.getString(_cursorIndexOfVoiceLanguage);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAvailableInputs);
                // A missing or empty stored value reads back as an empty list.
                final List _tmpAvailableInputs;
                // For example, a row written with no input list holds "", which takes this branch
                // and yields an empty list.
                if (_tmp == null || _tmp.length() == 0) {
                  _tmpAvailableInputs = kotlin.collections.CollectionsKt.emptyList();
                } else {
                  _tmpAvailableInputs = __converters.getStyle().parse(kotlinx.serialization.builtins.CollectionSerializersKt.ListSerializer(InputType.Companion.serializer()), _tmp);
                }
                final Integer _tmpVoiceAttempts;
                if (_cursor.isNull(_cursorIndexOfVoiceAttempts)) {
                  _tmpVoiceAttempts = null;
                } else {
                  _tmpVoiceAttempts = _cursor.getInt(_cursorIndexOfVoiceAttempts);
                }
                _tmpQuestion = new QuestionEntity(_tmpQuestionId,_tmpPreviousResults,_tmpQuestionSet,_tmpHint,_tmpQuestionText,_tmpUserId,_tmpPlayerId,_tmpOrder,_tmpImmutableId,_tmpVoiceLanguage,_tmpAvailableInputs,_tmpVoiceAttempts);
              } else {
                _tmpQuestion = null;
              }
              // The row's question_id selects its answer list. If no list is found, an empty one
              // is used so the result never carries a null list.
              ArrayList<QuestionAnswerEntity> _tmpAnswersCollection_1 = _collectionAnswers.get(_cursor.getLong(_cursorIndexOfQuestionId));
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<QuestionAnswerEntity>();
              }
              ArrayList<QuestionMediaEntity> _tmpMediaCollection_1 = _collectionMedia.get(_cursor.getLong(_cursorIndexOfQuestionId));
              if (_tmpMediaCollection_1 == null) {
                _tmpMediaCollection_1 = new ArrayList<QuestionMediaEntity>();
              }
              _result = new QuestionLocal(_tmpQuestion,_tmpAnswersCollection_1,_tmpMediaCollection_1);
            } else {
              _result = null;
            }
            // The transaction is marked successful only after the result is built, so an exception
            // while reading or parsing ends it without that mark.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query released before the outer finally ends the
            // transaction.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object countUploads(final Continuation<? super Integer> continuation) {
    // The method returns the highest `order` value, not a row count. For example, stored orders 1,
    // 4 and 2 give 4.
    final String _sql = "SELECT MAX(`order`) FROM question";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument runs this read outside a transaction. MAX over an empty table still
    // returns one row, holding NULL, so an empty table gives null.
    return CoroutinesRoom.execute(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
  public Object updateUpload(final int order, final long questionId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Values are bound before the transaction begins. For example, updateUpload(3, 42) sets
        // `order` to 3 on question 42; if no such question exists, nothing changes and no error is
        // raised.
        final SupportSQLiteStatement _stmt = updateOrderStatement.acquire();
        _stmt.bindLong(1, order);
        _stmt.bindLong(2, questionId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          updateOrderStatement.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Adds to each list in the map the answers whose question_id equals that list's key. It is
   * called by requestUpload inside its transaction and returns nothing; results arrive only
   * through the lists.
   */
  public final void loadAnswers(final androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>> _map) {
    final boolean _tmpIsEmpty = _map.size() == 0;
    if (_tmpIsEmpty) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Each key becomes one bound parameter, so large maps are split to stay within SQLite's
      // long-standing limit of 999 parameters. For example, 2500 keys run as 999, 999 and 502. The
      // inner maps hold the caller's list objects, so rows land in the original lists.
      androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadAnswers(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<QuestionAnswerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk, such as the 502 remaining keys above. A size that is an
      // exact multiple of 999 leaves nothing here.
      if (_tmpIndex > 0) {
        loadAnswers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`index`,`question_id`,`text`,`correct` FROM `answer` WHERE `question_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder is written per key, so three keys give IN (?,?,?). The keys are then bound
    // from position 1 in map order.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
      // If the result has no question_id column, rows cannot be matched to lists and nothing is
      // added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndex(_cursor, "index");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
      final int _cursorIndexOfText = CursorUtil.getColumnIndex(_cursor, "text");
      final int _cursorIndexOfCorrect = CursorUtil.getColumnIndex(_cursor, "correct");
      while (_cursor.moveToNext()) {
        // A row whose question_id is not a key in this map finds no list and is skipped.
        final ArrayList<QuestionAnswerEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final QuestionAnswerEntity _item_1;
          final Long _tmpAnswerId;
          // A missing column gives a default: null for id and text, 0 for index and question id,
          // false for correct.
          if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpAnswerId = null;
          } else {
            _tmpAnswerId = _cursor.getLong(_cursorIndexOfId);
          }
          final int _tmpAnswerIndex;
          if (_cursorIndexOfIndex == -1) {
            _tmpAnswerIndex = 0;
          } else {
            _tmpAnswerIndex = _cursor.getInt(_cursorIndexOfIndex);
          }
          final long _tmpQuestionId;
          if (_cursorIndexOfQuestionId == -1) {
            _tmpQuestionId = 0;
          } else {
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          }
          final String _tmpAnswerText;
          if (_cursorIndexOfText == -1) {
            _tmpAnswerText = null;
          } else {
            _tmpAnswerText = _cursor.getString(_cursorIndexOfText);
          }
          final boolean _tmpCorrect;
          final int _tmp;
          if (_cursorIndexOfCorrect == -1) {
            _tmp = 0;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfCorrect);
          }
          // Any nonzero stored value counts as correct.
          _tmpCorrect = _tmp != 0;
          _item_1 = new QuestionAnswerEntity(_tmpAnswerId,_tmpAnswerIndex,_tmpQuestionId,_tmpAnswerText,_tmpCorrect);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills the given media lists in place by question_id, using the same chunking, placeholder
   * binding and missing-column defaults as loadAnswers, but reading the `question_media` table.
   */
  public final void loadMedia(final androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>> _map) {
    final boolean _tmpIsEmpty = _map.size() == 0;
    if (_tmpIsEmpty) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.size() > 999) {
      // Chunks of at most 999 keys. The inner maps share the caller's lists, so each recursive
      // call adds rows directly to them.
      androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>> _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMedia(_tmpInnerMap);
          _tmpInnerMap = new androidx.collection.LongSparseArray<ArrayList<QuestionMediaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the remaining keys when the size is not a multiple of 999.
      if (_tmpIndex > 0) {
        loadMedia(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`url`,`type`,`question_id`,`order`,`total_claps` FROM `question_media` WHERE `question_id` IN (");
    final int _inputSize = _map.size();
    // One placeholder per key, bound from position 1 in map order.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "question_id");
      // Without a question_id column, rows cannot be grouped, so the lists stay as they were.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(_cursor, "question_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndex(_cursor, "order");
      final int _cursorIndexOfTotalClaps = CursorUtil.getColumnIndex(_cursor, "total_claps");
      while (_cursor.moveToNext()) {
        // Rows are grouped by question_id, and a row with no matching list is skipped.
        final ArrayList<QuestionMediaEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final QuestionMediaEntity _item_1;
          final long _tmpMediaId;
          // Missing numeric columns default to 0 and missing text columns to null.
          if (_cursorIndexOfId == -1) {
            _tmpMediaId = 0;
          } else {
            _tmpMediaId = _cursor.getLong(_cursorIndexOfId);
          }
          final String _tmpMediaUrl;
          if (_cursorIndexOfUrl == -1) {
            _tmpMediaUrl = null;
          } else {
            _tmpMediaUrl = _cursor.getString(_cursorIndexOfUrl);
          }
          final String _tmpMediaType;
          if (_cursorIndexOfType == -1) {
            _tmpMediaType = null;
          } else {
            _tmpMediaType = _cursor.getString(_cursorIndexOfType);
          }
          final long _tmpQuestionId;
          if (_cursorIndexOfQuestionId == -1) {
            _tmpQuestionId = 0;
          } else {
            _tmpQuestionId = _cursor.getLong(_cursorIndexOfQuestionId);
          }
          final int _tmpOrder;
          if (_cursorIndexOfOrder == -1) {
            _tmpOrder = 0;
          } else {
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
          }
          final int _tmpTotalClaps;
          if (_cursorIndexOfTotalClaps == -1) {
            _tmpTotalClaps = 0;
          } else {
            _tmpTotalClaps = _cursor.getInt(_cursorIndexOfTotalClaps);
          }
          _item_1 = new QuestionMediaEntity(_tmpMediaId,_tmpMediaUrl,_tmpMediaType,_tmpQuestionId,_tmpOrder,_tmpTotalClaps);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
