/*
 * Room's concrete database. createOpenHelper ties the SQLite open helper to the schema callback
 * and to the callbacks registered on the database builder; TABLES names every table that
 * invalidation tracking, dropAllTables and clearAllTables work on. Each DAO getter builds its
 * implementation once and caches it in a volatile field, so callers on any thread share one
 * instance per DAO.
 */
package com.sellenia.edlock.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.answer.data.AnswerSessionDao;
import app.answer.data.AnsweredItemDao;
import app.answer.data.SyncQueue;
import app.answer.data.SyncRemote;
import app.data.dao.AchievementTopicDaoImpl;
import app.data.dao.AvatarRepositoryImpl;
import app.data.dao.CategoryDao;
import app.data.dao.ChapterDao;
import app.data.dao.ContainerDao;
import app.data.dao.ContainerRepositoryImpl;
import app.data.dao.CourseDao;
import app.data.dao.LessonDao;
import app.data.dao.LockedDaoImpl;
import app.data.dao.NewApplicationDaoImpl;
import app.data.dao.PlayerDao;
import app.data.dao.PlayerDaoImpl;
import app.data.dao.PlayerDaoImpl2;
import app.data.dao.ProgressDaoImpl;
import app.data.dao.QuestionDao;
import app.data.dao.QuizDao;
import app.data.dao.ScoreDao;
import app.data.dao.TipDaoImpl;
import app.data.dao.TipUsageDaoImpl;
import app.data.dao.TopicProgressDao;
import app.data.local.dao.AnswerDaoImpl;
import app.data.local.dao.QuestionDaoImpl;
import app.data.local.dao.QuestionMediaDaoImpl;
import app.data.local.dao.UploadApi;
import app.data.local.dao.UploadBatchSender;
import app.data.local.dao.UploadQueue;
import app.db.schema.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room 2.4.2 generates for AppDatabase; the tables come from SchemaCallback. Room.databaseBuilder
 * finds this class by name.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Handed to SchemaCallback as the schema version the database is opened at.
   */
  static final int VERSION = 1;

  /**
   * RoomOpenHelper checks it against the hash stored in an existing database file and refuses to
   * open one whose stored hash differs.
   */
  static final String IDENTITY_HASH = "c20e0dbbe97979a451a60dccba9cc105";

  /**
   * Each of these fields caches one DAO and is null until its getter first runs; volatile makes an
   * instance written inside the synchronized block visible to the lock-free first check in other
   * threads.
   */
  private volatile LessonDao _lessonDao;

  private volatile QuizDao _quizDao;

  private volatile PlayerDao _playerDao;

  private volatile QuestionDao _playerLocalDao;

  private volatile CourseDao _courseDao;

  private volatile TopicProgressDao _topicProgressDao;

  private volatile ContainerDao _containerDao;

  private volatile CategoryDao _categoryDao;

  private volatile ChapterDao _chapterDao;

  private volatile ScoreDao _scoreDao;

  private volatile UploadApi _uploadApi;

  private volatile UploadBatchSender _uploadBatchSender;

  private volatile UploadQueue _uploadQueue;

  private volatile SyncRemote _syncRemote;

  private volatile SyncQueue _syncQueue;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // mCallbacks holds the callbacks registered on the database builder; each hook below checks it
    // for null before telling them.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new SchemaCallback(this, VERSION) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration: every table in TABLES is dropped,
        // then the registered callbacks hear onDestructiveMigration.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Only notifies the registered callbacks; nothing in this hook creates tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Order: the database is stored, foreign keys are switched on and the invalidation tracker
        // is set up before any registered callback runs, so a callback's writes already meet
        // enforced constraints and a ready tracker.
        mDatabase = _db;
        // SQLite starts each connection with foreign-key enforcement off, so it is switched on at
        // every open.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Before a migration runs, Room's utility removes the triggers it uses to keep FTS tables
        // in sync.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, IDENTITY_HASH);
    // The helper opens the file named in the configuration, with the callback above driving
    // create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Child tables (tip_usage_history) come before the tables their foreign keys name.
  static final String[] TABLES = {"locked", "player", "question", "question_media", "answer", "container_data", "progress", "achievementsTopic", "newApplications", "tip_usage_history", "player_data", "tip_entity", "avatars", "answered_item", "answer_session"};

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and the tracker watches
    // exactly the tables in TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Room refuses this call on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // From API 21 foreign-key checks can wait until commit, so rows may be deleted in TABLES order
    // even where a parent comes before its child; older devices switch enforcement off instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a delete throws; the transaction was then never marked successful, so every
      // delete is rolled back.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint copies the write-ahead log into the main file so VACUUM can shrink it;
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds one open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO is listed with an empty list: none needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    for (Class<?> _dao : Arrays.<Class<?>>asList(LessonDao.class, QuizDao.class, PlayerDao.class, QuestionDao.class, CourseDao.class, TopicProgressDao.class, ContainerDao.class, CategoryDao.class, ChapterDao.class, ScoreDao.class, UploadApi.class, UploadBatchSender.class, UploadQueue.class, SyncRemote.class, SyncQueue.class)) {
      _typeConvertersMap.put(_dao, Collections.<Class<?>>emptyList());
    }
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so Room applies none on upgrade.
    return Arrays.asList();
  }

  @Override
  public LessonDao getPrimaryDao() {
    // Fast path: once created, the DAO is returned without locking.
    if (_lessonDao != null) {
      return _lessonDao;
    } else {
      // Locks on the database; the second null check stops a thread that waited here from building
      // another instance. If two threads call first at once, both see null, one builds
      // LockedDaoImpl and the other returns that same object.
      synchronized(this) {
        if(_lessonDao == null) {
          _lessonDao = new LockedDaoImpl(this);
        }
        return _lessonDao;
      }
    }
  }

  /**
   * Built once like getPrimaryDao; DataModule registers it as a factory, yet every injection gets
   * this cached instance.
   */
  @Override
  public QuizDao getSecondaryDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new NewApplicationDaoImpl(this);
        }
        return _quizDao;
      }
    }
  }

  @Override
  public PlayerDao getPlayerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new PlayerDaoImpl(this);
        }
        return _playerDao;
      }
    }
  }

  @Override
  public QuestionDao getPlayerLocalDao() {
    if (_playerLocalDao != null) {
      return _playerLocalDao;
    } else {
      synchronized(this) {
        if(_playerLocalDao == null) {
          _playerLocalDao = new PlayerDaoImpl2(this);
        }
        return _playerLocalDao;
      }
    }
  }

  @Override
  public CourseDao getAchievementTopicDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new AchievementTopicDaoImpl(this);
        }
        return _courseDao;
      }
    }
  }

  @Override
  public TopicProgressDao getProgressDao() {
    if (_topicProgressDao != null) {
      return _topicProgressDao;
    } else {
      synchronized(this) {
        if(_topicProgressDao == null) {
          _topicProgressDao = new ProgressDaoImpl(this);
        }
        return _topicProgressDao;
      }
    }
  }

  /**
   * Same double-checked creation; later calls return the cached ContainerRepositoryImpl.
   */
  @Override
  public ContainerDao getContainerDao() {
    if (_containerDao != null) {
      return _containerDao;
    } else {
      synchronized(this) {
        if(_containerDao == null) {
          _containerDao = new ContainerRepositoryImpl(this);
        }
        return _containerDao;
      }
    }
  }

  @Override
  public CategoryDao getAvatarDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new AvatarRepositoryImpl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public ChapterDao getTipDao() {
    if (_chapterDao != null) {
      return _chapterDao;
    } else {
      synchronized(this) {
        if(_chapterDao == null) {
          _chapterDao = new TipDaoImpl(this);
        }
        return _chapterDao;
      }
    }
  }

  @Override
  public ScoreDao getTipUsageDao() {
    if (_scoreDao != null) {
      return _scoreDao;
    } else {
      synchronized(this) {
        if(_scoreDao == null) {
          _scoreDao = new TipUsageDaoImpl(this);
        }
        return _scoreDao;
      }
    }
  }

  /**
   * One QuestionDaoImpl for the database's life, shared by all callers.
   */
  @Override
  public UploadApi getQuestionDao() {
    if (_uploadApi != null) {
      return _uploadApi;
    } else {
      synchronized(this) {
        if(_uploadApi == null) {
          _uploadApi = new QuestionDaoImpl(this);
        }
        return _uploadApi;
      }
    }
  }

  @Override
  public UploadBatchSender getAnswerDao() {
    if (_uploadBatchSender != null) {
      return _uploadBatchSender;
    } else {
      synchronized(this) {
        if(_uploadBatchSender == null) {
          _uploadBatchSender = new AnswerDaoImpl(this);
        }
        return _uploadBatchSender;
      }
    }
  }

  @Override
  public UploadQueue getQuestionMediaDao() {
    if (_uploadQueue != null) {
      return _uploadQueue;
    } else {
      synchronized(this) {
        if(_uploadQueue == null) {
          _uploadQueue = new QuestionMediaDaoImpl(this);
        }
        return _uploadQueue;
      }
    }
  }

  @Override
  public SyncRemote getAnswerSessionDao() {
    if (_syncRemote != null) {
      return _syncRemote;
    } else {
      synchronized(this) {
        if(_syncRemote == null) {
          _syncRemote = new AnswerSessionDao(this);
        }
        return _syncRemote;
      }
    }
  }

  /**
   * The last getter follows the same pattern: the first call creates AnsweredItemDao, and every
   * later call returns it.
   */
  @Override
  public SyncQueue getAnsweredItemDao() {
    if (_syncQueue != null) {
      return _syncQueue;
    } else {
      synchronized(this) {
        if(_syncQueue == null) {
          _syncQueue = new AnsweredItemDao(this);
        }
        return _syncQueue;
      }
    }
  }
}
