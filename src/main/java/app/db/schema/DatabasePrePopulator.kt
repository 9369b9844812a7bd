/*
 * Gathers the lines of each asset under pre_populate into the shared AssetReader.sqlStatements
 * list, then executes that whole list inside one database transaction.
 */
package app.db.schema

import android.content.Context
import android.util.Log
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Collects the SQL statements of the asset files in `pre_populate` and runs them in a single
 * transaction.
 */
class DatabasePrePopulator(
    private val context: Context,
    private val database: SupportSQLiteDatabase) : Runnable {

    override fun run() {
        val statementsAssets = context.assets.list("pre_populate")
        statementsAssets?.let { assets ->
            assets.forEach { input ->
                try {
                    // Every line runs as a separate statement, so no statement may span lines; an
                    // unreadable file is logged and skipped while the rest are still read.
                    AssetReader.readAssetLines("pre_populate/$input", context)?.let { statements ->
                        AssetReader.sqlStatements.addAll(statements)
                    }
                } catch (th: Throwable) {
                    Log.e("DatabasePrePopulator", "Could not read pre_populate/$input", th)
                }
            }
        }

        database.beginTransaction()
        try {
            // This method only appends to the list and never clears it, so statements left from an
            // earlier run execute again.
            val sqlStatements = AssetReader.sqlStatements
            for (statement in sqlStatements) {
                database.execSQL(statement)
            }
            // Any Exception from a statement skips this call, is logged rather than rethrown, and
            // endTransaction then rolls back every statement.
            database.setTransactionSuccessful()
        } catch (throwable: Exception) {
            Log.e("DatabasePrePopulator", "Pre-populate statements failed", throwable)
        } finally {
            database.endTransaction()
        }
    }
}
