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

import app.data.model.question.QuestionMediaEntity;

/**
 * Writes and clears rows of the question_media table. Reading them back happens in
 * QuestionDaoImpl.loadMedia, keyed by question_id.
 */
public final class QuestionMediaDaoImpl implements UploadQueue {
  public final j __db;

  public final e<QuestionMediaEntity> __insertionAdapterOfQuestionMediaEntity;

  public final t_2 deleteAllStatement;

  public QuestionMediaDaoImpl(final j __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuestionMediaEntity = new e<QuestionMediaEntity>(__db) {
      @Override
      public String b() {
        // With INSERT OR REPLACE, a media row colliding with an existing key overwrites it, so
        // re-saving the same items does not fail.
        return "INSERT OR REPLACE INTO `question_media` (`id`,`url`,`type`,`question_id`,`order`,`total_claps`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void d(final f statement, final QuestionMediaEntity value) {
        statement.f.bindLong(1, value.mediaId);
        if (value.mediaUrl == null) {
          statement.f.bindNull(2);
        } else {
          statement.f.bindString(2, value.mediaUrl);
        }
        if (value.mediaType == null) {
          statement.f.bindNull(3);
        } else {
          statement.f.bindString(3, value.mediaType);
        }
        statement.f.bindLong(4, value.questionId);
        statement.f.bindLong(5, value.order);
        statement.f.bindLong(6, value.totalClaps);
      }
    };
    this.deleteAllStatement = new t_2(__db) {
      @Override
      public String b() {
        // Removes media for every question, not just one.
        final String _query = "DELETE FROM question_media";
        return _query;
      }
    };
  }

  @Override
  public Object clearItems(final d<? super p> continuation) {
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
  public Object saveItems(final List<QuestionMediaEntity> localMedia,
      final d<? super p> continuation) {
    return c.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.c();
        try {
          // The whole list is written before __db.i() is reached. An exception from any row skips
          // __db.i(), and __db.e() still runs.
          __insertionAdapterOfQuestionMediaEntity.e(localMedia);
          __db.i();
          return p.a;
        } finally {
          __db.e();
        }
      }
    }, continuation);
  }
}
