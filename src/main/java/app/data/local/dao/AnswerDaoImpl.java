package app.data.local.dao;

import java.util.List;
import java.util.concurrent.Callable;

import n.p;
import n.u.d;

import v.a0.c;
import v.a0.e;
import v.a0.j;
import v.a0.t_2;
import v.c0.a.f.f;

import app.data.model.question.QuestionAnswerEntity;

/**
 * Writes and clears rows of the answer table. Reading answers back happens in
 * QuestionDaoImpl.loadAnswers, keyed by question_id.
 */
public final class AnswerDaoImpl implements UploadBatchSender {
  public final j __db;

  public final e<QuestionAnswerEntity> __insertionAdapterOfQuestionAnswerEntity;

  public final t_2 deleteAllStatement;

  public AnswerDaoImpl(final j __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionAnswerEntity = new e<QuestionAnswerEntity>(__db) {
      @Override
      public String b() {
        // With INSERT OR REPLACE, a row that collides with an existing key overwrites it instead
        // of failing. Saving the same answers twice therefore leaves one copy.
        return "INSERT OR REPLACE INTO `answer` (`id`,`index`,`question_id`,`text`,`correct`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void d(final f statement, final QuestionAnswerEntity value) {
        if (value.answerId == null) {
          statement.f.bindNull(1);
        } else {
          statement.f.bindLong(1, value.answerId);
        }
        statement.f.bindLong(2, value.answerIndex);
        statement.f.bindLong(3, value.questionId);
        if (value.answerText == null) {
          statement.f.bindNull(4);
        } else {
          statement.f.bindString(4, value.answerText);
        }
        // correct is stored as 1 or 0. loadAnswers reads any nonzero value back as true.
        final int _tmp = value.correct ? 1 : 0;
        statement.f.bindLong(5, _tmp);
      }
    };
    this.deleteAllStatement = new t_2(__db) {
      @Override
      public String b() {
        final String _query = "DELETE FROM answer";
        return _query;
      }
    };
  }

  @Override
  public Object clearAnswers(final d<? super p> continuation) {
    // Deletes every answer row for all questions. Question and media rows are left in place.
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
  public Object saveAnswers(final List<QuestionAnswerEntity> localAnswers,
      final d<? super p> continuation) {
    return c.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.c();
        try {
          // The whole list is written before __db.i() is reached. An exception from any row skips
          // __db.i(), and __db.e() still runs.
          __insertionAdapterOfQuestionAnswerEntity.e(localAnswers);
          __db.i();
          return p.a;
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }
}
