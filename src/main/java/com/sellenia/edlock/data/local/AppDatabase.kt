package com.sellenia.edlock.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.db.schema.SqlMigration
import app.data.dao.LessonDao
import app.data.dao.QuizDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun getPrimaryDao(): LessonDao

    abstract fun getSecondaryDao(): QuizDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Once a database has been built, every later call returns that same instance.
            INSTANCE?.let { return it }

            // Each script in room_migrations carries its version range ("from-to") in its name.
            val migrations = ArrayList<Migration>()
            val fileNames = context.assets.list("room_migrations")
            // list may return null. The database is then built without any migrations.
            if (fileNames != null) {
                for (fileName in fileNames) {
                    try {
                        val filePath = "room_migrations/$fileName"
                        // Takes the first "digits-digits" match in the path, for example "3-4.sql"
                        // yields ["3","4"]. Files without a match are skipped.
                        val versions = Regex("\\d+-\\d+").find(filePath)?.value?.split("-")
                        val migration = if (versions == null || versions.size != 2) {
                            null
                        } else {
                            // Each line of the file becomes one entry, and an empty file is
                            // skipped.
                            val statements = context.assets.open(filePath).bufferedReader().use { it.readLines() }
                            if (statements.isEmpty()) {
                                null
                            } else {
                                // The first number is the start version and the second is the end
                                // version.
                                SqlMigration(statements, versions, versions[0].toInt(), versions[1].toInt())
                            }
                        }
                        if (migration != null) {
                            migrations.add(migration)
                        }
                    } catch (e: Throwable) {
                        e.message
                    }
                }
            }

            return Room.databaseBuilder(context, AppDatabase::class.java, "edlock.db")
                    .addMigrations(*migrations.toTypedArray())
                    .addCallback(ContextCallback(context))
                    .build()
                    .also { INSTANCE = it }
        }

        // Holds the context; overrides none of the callback hooks.
        class ContextCallback(val context: Context) : RoomDatabase.Callback()
    }
}
