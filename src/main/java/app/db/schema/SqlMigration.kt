/*
 * A Room migration that runs the given SQL strings through execSQL, in list order, when upgrading
 * from startVersion to endVersion.
 */
package app.db.schema

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class SqlMigration(val statements: List<String>, extra: List<String>, startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {

    override fun migrate(database: SupportSQLiteDatabase) = statements.forEach(database::execSQL)
}
