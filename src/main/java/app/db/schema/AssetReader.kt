package app.db.schema

import android.content.Context

object AssetReader {
    /**
     * DatabasePrePopulator fills this process-wide list; nothing here clears it.
     */
    val sqlStatements = arrayListOf<String>()

    /**
     * Returns the lines of the given asset file, or null if there is no path or the file is empty.
     *
     * @param title the path of the asset file
     */
    fun readAssetLines(title: String?, context: Context): List<String>? {
        // Each line becomes one statement, so a statement must not span lines.
        return title?.let { path ->
            context.assets.open(path)
                .bufferedReader()
                .use { reader -> reader.readLines() }
                .takeIf { lines -> lines.isNotEmpty() }
        }
    }
}
