/*
 * Room database that declares its DAO accessors and hands out one shared instance per process.
 * getInstance uses double-checked locking on a volatile field. On first build it loads SQL
 * migration scripts from assets, with the version range taken from each file name, and it
 * registers a callback that prepopulates data when the database is created.
 */
package com.sellenia.edlock.data.local

import android.content.Context
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.answer.data.SyncQueue
import app.answer.data.SyncRemote
import app.data.dao.CategoryDao
import app.data.dao.ChapterDao
import app.data.dao.ContainerDao
import app.data.dao.CourseDao
import app.db.schema.DatabasePrePopulator
import app.db.schema.SqlMigration
import app.data.dao.LessonDao
import app.data.dao.PlayerDao
import app.data.dao.QuestionDao
import app.data.dao.QuizDao
import app.data.dao.ScoreDao
import app.data.dao.TopicProgressDao
import app.data.local.dao.UploadApi
import app.data.local.dao.UploadBatchSender
import app.data.local.dao.UploadQueue

// Room's annotation processor does not run in this build: AppDatabase_Impl (same package) is
// written by hand, with its tables from app.db.schema.SchemaCallback.
abstract class AppDatabase : RoomDatabase() {

    abstract fun getPrimaryDao(): LessonDao

    abstract fun getSecondaryDao(): QuizDao

    abstract fun getPlayerDao(): PlayerDao

    abstract fun getPlayerLocalDao(): QuestionDao

    abstract fun getAchievementTopicDao(): CourseDao

    abstract fun getProgressDao(): TopicProgressDao

    abstract fun getContainerDao(): ContainerDao

    abstract fun getAvatarDao(): CategoryDao

    abstract fun getTipDao(): ChapterDao

    abstract fun getTipUsageDao(): ScoreDao

    abstract fun getQuestionDao(): UploadApi

    abstract fun getAnswerDao(): UploadBatchSender

    abstract fun getQuestionMediaDao(): UploadQueue

    abstract fun getAnswerSessionDao(): SyncRemote

    abstract fun getAnsweredItemDao(): SyncQueue

    companion object {

        /**
         * Volatile makes the write inside the lock visible to the unlocked fast-path read below.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            INSTANCE?.let { return it }

            synchronized(this) {
                // If two threads both saw null, the second one to take the lock returns the first
                // one's instance here instead of building another.
                INSTANCE?.let { return it }

                // Each script in room_migrations carries its version range ("from-to") in its name.
                val migrations = ArrayList<Migration>()
                val fileNames = context.assets.list("room_migrations")
                if (fileNames != null) {
                    for (fileName in fileNames) {
                        try {
                            val filePath = "room_migrations/$fileName"
                            // Takes the first digits-dash-digits run in the path, so
                            // "room_migrations/3-4.sql" gives ["3", "4"], a migration from 3 to 4.
                            // Names without such a run are skipped.
                            val versions = Regex("\\d+-\\d+").find(filePath)?.value?.split("-")
                            val migration = if (versions == null || versions.size != 2) {
                                null
                            } else {
                                // Each line of the file becomes one entry in the statement list,
                                // and an empty file yields no migration.
                                val statements = context.assets.open(filePath).bufferedReader().use { it.readLines() }
                                if (statements.isEmpty()) {
                                    null
                                } else {
                                    SqlMigration(statements, versions, versions[0].toInt(), versions[1].toInt())
                                }
                            }
                            if (migration != null) {
                                migrations.add(migration)
                            }
                        } catch (e: Throwable) {
                            Log.e("AppDatabase", "Could not read room_migrations/$fileName", e)
                        }
                    }
                }

                // No destructive fallback is configured, so Room fails on open if the loaded
                // scripts do not cover the upgrade path. also stores the instance while the lock
                // is still held.
                return Room.databaseBuilder(context, AppDatabase::class.java, "edlock.db")
                        .addMigrations(*migrations.toTypedArray())
                        .addCallback(ContextCallback(context))
                        .build()
                        .also { INSTANCE = it }
            }
        }

        // Fills the pre_populate tables (avatars, tips) once, when the database file is created.
        class ContextCallback(val context: Context) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) = DatabasePrePopulator(context, db).run()
        }
    }
}
