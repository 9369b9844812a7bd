package app.data.local.dao;

import android.database.Cursor;

import com.sellenia.edlock.data.model.sources.network.question.InputType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import n.p;
import n.s.l;
import n.u.d;

import v.a0.c;
import v.a0.e;
import v.a0.j;
import v.a0.r;
import v.a0.t_2;
import v.c0.a.f.f;

import app.data.converter.ModeResolver;
import app.data.model.question.QuestionAnswerEntity;
import app.data.model.question.QuestionEntity;
import app.data.model.question.QuestionLocal;
import app.data.model.question.QuestionMediaEntity;

/**
 * Reads and writes the question table. When reading, it also attaches each question's answer and
 * media rows, fetched by question_id.
 */
public final class QuestionDaoImpl implements UploadApi {
  public final j __db;

  public final e<QuestionEntity> __insertionAdapterOfQuestionEntity;

  public final ModeResolver __converters = new ModeResolver();

  public final t_2 updateOrderStatement;

  public final t_2 deleteAllStatement;

  public QuestionDaoImpl(final j __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionEntity = new e<QuestionEntity>(__db) {
      @Override
      public String b() {
        // With INSERT OR REPLACE, storing a question whose key already exists overwrites that row
        // rather than failing.
        return "INSERT OR REPLACE INTO `question` (`question_id`,`previous_results`,`set`,`hint`,`text`,`user_id`,`player_id`,`order`,`immutable_id`,`voice_language`,`available_inputs`,`voice_attempts`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(final f statement, final QuestionEntity value) {
        statement.f.bindLong(1, value.questionId);
        if (value.previousResults == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, value.previousResults);
        }
        if (value.questionSet == null) {
          statement.f.bindNull(3);
        } else {
          statement.f.bindString(3, value.questionSet);
        }
        if (value.hint == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, value.hint);
        }
        if (value.questionText == null) {
          statement.f.bindNull(5);
        } else {
          statement.f.bindString(5, value.questionText);
        }
        if (value.userId == null) {
          statement.f.bindNull(6);
        } else {
          statement.f.bindString(6, value.userId);
        }
        if (value.playerId == null) {
          statement.f.bindNull(7);
        } else {
          statement.f.bindString(7, value.playerId);
        }
        // requestUpload sorts by order, and countUploads takes its maximum.
        statement.f.bindLong(8, value.order);
        if (value.immutableId == null) {
          statement.f.bindNull(9);
        } else {
          statement.f.bindString(9, value.immutableId);
        }
        if (value.voiceLanguage == null) {
          statement.f.bindNull(10);
        } else {
          statement.f.bindString(10, value.voiceLanguage);
        }
        // The input list is stored serialized; a missing list is stored as an empty string.
        final String _tmp = value.availableInputs == null ? ""
            : __converters.serialFormat.a(n.a.a.a.u0.m.l1.a.u0(InputType.Companion.serializer()), value.availableInputs);
        // A question saved with null inputs therefore reads back with an empty list, not null.
        statement.f.bindString(11, _tmp);
        if (value.voiceAttempts == null) {
          statement.f.bindNull(12);
        } else {
          statement.f.bindLong(12, value.voiceAttempts);
        }
      }
    };
    this.updateOrderStatement = new t_2(__db) {
      @Override
      public String b() {
        // Changes only the order column, and only on rows with the given question_id. If nothing
        // matches, nothing changes.
        final String _query = "UPDATE question SET `order`=? WHERE question_id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new t_2(__db) {
      @Override
      public String b() {
        // Removes every question row. Answer and media rows are cleared by their own classes.
        final String _query = "DELETE FROM question";
        return _query;
      }
    };
  }

  @Override
  public Object clearUploads(final d<? super p> continuation) {
    return c.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        final f _stmt = deleteAllStatement.a();
        __db.c();
        try {
          _stmt.b();
          __db.i();
          return p.a;
        } finally {
          __db.e();
          deleteAllStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object storeUpload(final QuestionEntity question, final d<? super p> continuation) {
    return c.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfQuestionEntity.f(question);
          __db.i();
          return p.a;
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }

  /**
   * Returns the question with the smallest order for this user and player, along with its answers
   * and media. Returns null when no row matches.
   */
  @Override
  public Object requestUpload(final String userId, final String playerId,
      final d<? super QuestionLocal> continuation) {
    final String _sql = "SELECT `question`.`question_id` AS `question_id`, `question`.`previous_results` AS `previous_results`, `question`.`set` AS `set`, `question`.`hint` AS `hint`, `question`.`text` AS `text`, `question`.`user_id` AS `user_id`, `question`.`player_id` AS `player_id`, `question`.`order` AS `order`, `question`.`immutable_id` AS `immutable_id`, `question`.`voice_language` AS `voice_language`, `question`.`available_inputs` AS `available_inputs`, `question`.`voice_attempts` AS `voice_attempts` FROM question WHERE player_id = ? AND user_id= ? ORDER BY `order`";
    final r _statement = r.c(_sql, 2);
    // Parameter 1 is player_id and parameter 2 is user_id, matching the WHERE clause. This is the
    // reverse of the argument order. A null id matches no row, because an SQL comparison with NULL
    // is never true.
    if (playerId == null) {
      _statement.g(1);
    } else {
      _statement.h(1, playerId);
    }
    if (userId == null) {
      _statement.g(2);
    } else {
      _statement.h(2, userId);
    }
    return c.b(__db, true, new Callable<QuestionLocal>() {
      @Override
      public QuestionLocal call() throws Exception {
        __db.c();
        try {
          final Cursor _cursor = v.a0.x.b.a(__db, _statement, true, null);
          try {
            final int _cursorIndexOfQuestionId = u.a.a.b.j.j0(_cursor, "question_id");
            final int _cursorIndexOfPreviousResults = u.a.a.b.j.j0(_cursor, "previous_results");
            final int _cursorIndexOfQuestionSet = u.a.a.b.j.j0(_cursor, "set");
            final int _cursorIndexOfHint = u.a.a.b.j.j0(_cursor, "hint");
            final int _cursorIndexOfQuestionText = u.a.a.b.j.j0(_cursor, "text");
            final int _cursorIndexOfUserId = u.a.a.b.j.j0(_cursor, "user_id");
            final int _cursorIndexOfPlayerId = u.a.a.b.j.j0(_cursor, "player_id");
            final int _cursorIndexOfOrder = u.a.a.b.j.j0(_cursor, "order");
            final int _cursorIndexOfImmutableId = u.a.a.b.j.j0(_cursor, "immutable_id");
            final int _cursorIndexOfVoiceLanguage = u.a.a.b.j.j0(_cursor, "voice_language");
            final int _cursorIndexOfAvailableInputs = u.a.a.b.j.j0(_cursor, "available_inputs");
            final int _cursorIndexOfVoiceAttempts = u.a.a.b.j.j0(_cursor, "voice_attempts");
            final v.g.e<ArrayList<QuestionAnswerEntity>> _collectionAnswers = new v.g.e<ArrayList<QuestionAnswerEntity>>(10);
            final v.g.e<ArrayList<QuestionMediaEntity>> _collectionMedia = new v.g.e<ArrayList<QuestionMediaEntity>>(10);
            // The first pass registers an empty list for every question id in the result. This
            // tells the loaders below which ids to fetch and gives their rows a place to go. Every
            // row is visited, although only the first becomes the result.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_cursorIndexOfQuestionId);
              ArrayList<QuestionAnswerEntity> _tmpAnswersCollection = _collectionAnswers.f(_tmpKey);
              if (_tmpAnswersCollection == null) {
                _tmpAnswersCollection = new ArrayList<QuestionAnswerEntity>();
                _collectionAnswers.j(_tmpKey, _tmpAnswersCollection);
              }
              final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfQuestionId);
              ArrayList<QuestionMediaEntity> _tmpMediaCollection = _collectionMedia.f(_tmpKey_1);
              if (_tmpMediaCollection == null) {
                _tmpMediaCollection = new ArrayList<QuestionMediaEntity>();
                _collectionMedia.j(_tmpKey_1, _tmpMediaCollection);
              }
            }
            // Puts the cursor back before the first row after the full pass above.
            _cursor.moveToPosition(-1);
            // Both loaders must finish before the lists are read out below, because they fill
            // those lists in place.
            loadAnswers(_collectionAnswers);
            loadMedia(_collectionMedia);
            final QuestionLocal _result;
            // Only the first row becomes the result. ORDER BY `order` makes it the row with the
            // smallest order.
            if (_cursor.moveToFirst()) {
              final QuestionEntity _tmpQuestion;
              // The entity is null only when every column of the row is NULL. Any non-NULL column
              // yields an entity.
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
                if (_tmp == null || _tmp.length() == 0) {
                  _tmpAvailableInputs = l.f;
                } else {
                  _tmpAvailableInputs = __converters.serialFormat.b(n.a.a.a.u0.m.l1.a.u0(InputType.Companion.serializer()), _tmp);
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
              // The first pass registered a list for this id, so the fresh-list fallback is only a
              // guard.
              ArrayList<QuestionAnswerEntity> _tmpAnswersCollection_1 = _collectionAnswers.f(_cursor.getLong(_cursorIndexOfQuestionId));
              if (_tmpAnswersCollection_1 == null) {
                _tmpAnswersCollection_1 = new ArrayList<QuestionAnswerEntity>();
              }
              ArrayList<QuestionMediaEntity> _tmpMediaCollection_1 = _collectionMedia.f(_cursor.getLong(_cursorIndexOfQuestionId));
              if (_tmpMediaCollection_1 == null) {
                _tmpMediaCollection_1 = new ArrayList<QuestionMediaEntity>();
              }
              _result = new QuestionLocal(_tmpQuestion,_tmpAnswersCollection_1,_tmpMediaCollection_1);
            } else {
              _result = null;
            }
            __db.i();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }

  @Override
  public Object countUploads(final d<? super Integer> continuation) {
    // Returns the largest order, not a count of rows. MAX over an empty table yields one row
    // holding NULL, so the result is null when no questions are stored.
    final String _sql = "SELECT MAX(`order`) FROM question";
    final r _statement = r.c(_sql, 0);
    return c.b(__db, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = v.a0.x.b.a(__db, _statement, false, null);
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
      final d<? super p> continuation) {
    return c.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        // order binds to parameter 1 and questionId to parameter 2, matching SET `order`=? WHERE
        // question_id = ?.
        final f _stmt = updateOrderStatement.a();
        _stmt.f.bindLong(1, order);
        _stmt.f.bindLong(2, questionId);
        __db.c();
        try {
          _stmt.b();
          __db.i();
          return p.a;
        } finally {
          __db.e();
          updateOrderStatement.c(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Appends to each list in _map the answer rows whose question_id equals that list's key. Rows
   * for other ids are skipped. An empty map returns without running any query.
   */
  public final void loadAnswers(final v.g.e<ArrayList<QuestionAnswerEntity>> _map) {
    final boolean _tmpIsEmpty = _map.k() == 0;
    if (_tmpIsEmpty) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.k() > 999) {
      // Each query binds one parameter per key, and SQLite by default accepts at most 999. For
      // example, 2500 keys run as three recursive calls with 999, 999 and 502 keys.
      v.g.e<ArrayList<QuestionAnswerEntity>> _tmpInnerMap = new v.g.e<ArrayList<QuestionAnswerEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.k();
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.l(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadAnswers(_tmpInnerMap);
          _tmpInnerMap = new v.g.e<ArrayList<QuestionAnswerEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch. When the key count is an exact multiple of 999, there is
      // none.
      if (_tmpIndex > 0) {
        loadAnswers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`index`,`question_id`,`text`,`correct` FROM `answer` WHERE `question_id` IN (");
    final int _inputSize = _map.k();
    v.a0.x.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final r _stmt = r.c(_sql, _argCount);
    // Parameters are numbered from 1, one per key, in the order the keys are read from _map.
    int _argIndex = 1;
    for (int i = 0; i < _map.k(); i++) {
      final long _item = _map.i(i);
      _stmt.f(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = v.a0.x.b.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = u.a.a.b.j.i0(_cursor, "question_id");
      // Without a question_id column, rows cannot be matched to a list, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = u.a.a.b.j.i0(_cursor, "id");
      final int _cursorIndexOfIndex = u.a.a.b.j.i0(_cursor, "index");
      final int _cursorIndexOfQuestionId = u.a.a.b.j.i0(_cursor, "question_id");
      final int _cursorIndexOfText = u.a.a.b.j.i0(_cursor, "text");
      final int _cursorIndexOfCorrect = u.a.a.b.j.i0(_cursor, "correct");
      while (_cursor.moveToNext()) {
        final ArrayList<QuestionAnswerEntity> _tmpRelation = _map.f(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final QuestionAnswerEntity _item_1;
          final Long _tmpAnswerId;
          // A missing column falls back to a default: null for id and text, 0 for index and
          // question id, false for correct. Only id also turns a stored NULL into null.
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
          // Any nonzero stored value counts as correct, not just 1.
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
   * Same contract as loadAnswers, for question_media rows. Rows are appended to the list keyed by
   * their question_id, and other ids are skipped.
   */
  public final void loadMedia(final v.g.e<ArrayList<QuestionMediaEntity>> _map) {
    final boolean _tmpIsEmpty = _map.k() == 0;
    if (_tmpIsEmpty) {
      return;
    }
    // Query in batches of at most 999 keys.
    if (_map.k() > 999) {
      // Same 999-key batching as loadAnswers. For example, 1000 keys become one call with 999 keys
      // and one with 1.
      v.g.e<ArrayList<QuestionMediaEntity>> _tmpInnerMap = new v.g.e<ArrayList<QuestionMediaEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.k();
      while (_mapIndex < _limit) {
        _tmpInnerMap.j(_map.i(_mapIndex), _map.l(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadMedia(_tmpInnerMap);
          _tmpInnerMap = new v.g.e<ArrayList<QuestionMediaEntity>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadMedia(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT `id`,`url`,`type`,`question_id`,`order`,`total_claps` FROM `question_media` WHERE `question_id` IN (");
    final int _inputSize = _map.k();
    v.a0.x.c.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final r _stmt = r.c(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.k(); i++) {
      final long _item = _map.i(i);
      _stmt.f(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = v.a0.x.b.a(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = u.a.a.b.j.i0(_cursor, "question_id");
      // Without a question_id column, rows cannot be matched to a list, so no media is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = u.a.a.b.j.i0(_cursor, "id");
      final int _cursorIndexOfUrl = u.a.a.b.j.i0(_cursor, "url");
      final int _cursorIndexOfType = u.a.a.b.j.i0(_cursor, "type");
      final int _cursorIndexOfQuestionId = u.a.a.b.j.i0(_cursor, "question_id");
      final int _cursorIndexOfOrder = u.a.a.b.j.i0(_cursor, "order");
      final int _cursorIndexOfTotalClaps = u.a.a.b.j.i0(_cursor, "total_claps");
      while (_cursor.moveToNext()) {
        final ArrayList<QuestionMediaEntity> _tmpRelation = _map.f(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final QuestionMediaEntity _item_1;
          final long _tmpMediaId;
          // A missing column falls back to 0 for the numeric fields and null for url and type.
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
