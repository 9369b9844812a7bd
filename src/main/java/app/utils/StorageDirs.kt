package app.utils

import android.content.Context
import com.edplus.times.tables.R
import java.io.File

object StorageDirs {

    /**
     * The extension is appended as given, so it must include the dot: "report" and ".txt" give
     * "report.txt".
     */
    fun createFile(dir: File, name: String, ext: String): File {
        val fileName = "$name$ext"
        return File(dir, fileName)
    }

    /**
     * Returns a directory named after the app on the first external media storage directory,
     * or the app's internal files directory when that one is not available.
     */
    fun getMediaDir(context: Context): File {
        val appContext = context.applicationContext
        val mediaDirs = context.externalMediaDirs
        var mediaDir = mediaDirs.firstOrNull()?.let {
            val appName = appContext.resources.getString(R.string.app_name)
            val appDir = File(it, appName)
            appDir.mkdirs()
            appDir
        }

        // The result of mkdirs is ignored. The app's internal files directory is used when there
        // is no external media directory or the folder could not be created.
        return if (mediaDir?.exists() == true) mediaDir else appContext.filesDir
    }

}
