/*
 * Implements CacheManager by sending a message through the clap repository and deleting the
 * context cache directory depth-first.
 */
package app.network.api.cache

import android.content.Context
import app.data.repository.ClapSource
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import java.io.File

class CacheManagerImpl(
    private val playerRepository: PlayerSource,
    private val userRepository: UserApiSource,
    private val questionRepository: ClapSource,
    private val context: Context
) : CacheManager {

    override val cacheStatus = SingleLiveEvent<Void>()
    override suspend fun cacheQuestions(isTeacher: Boolean, message: String) {
        try {
            val token = userRepository.getSessionToken()
            val currentPlayerId = playerRepository.getPlayerId()
            questionRepository.sendClap(token, currentPlayerId, message, true, false)
        } catch (e: Exception) {
            e.message
        }
        if (isTeacher) {
            // Void admits no value, so null is the only possible signal.
            cacheStatus.value = null
        }
    }

    override suspend fun clearCache() {
        deleteRecursively(context.cacheDir)
    }

    private fun deleteRecursively(file: File) {
        // Children are removed first because File.delete fails on a non-empty directory. listFiles
        // returns null when the directory can't be read, and that case is skipped.
        if (file.isDirectory) {
            val children = file.listFiles()
            if (children != null) {
                for (child in children) deleteRecursively(child)
            }
        }
        // This also removes the top-level cacheDir passed in by clearCache. The boolean result is
        // ignored.
        file.delete()
    }

}
