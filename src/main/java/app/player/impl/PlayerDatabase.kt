/*
 * Keeps player state on the device behind the LocalStore interface, sending each call to one of
 * four DAOs or to the settings store. The player id held in prefs links several calls:
 * selectPlayer writes it, and getUserId and loadSettings read it back. savePlayerData stores the
 * full PlayerData and then builds one local player row per entry. loadSettings later looks up one
 * of those rows by the stored id.
 */
package app.player.impl

import app.data.dao.CourseDao as PlayerAchievementsDao
import app.data.dao.PlayerDao
import app.data.dao.QuestionDao as PlayerLocalDao
import app.data.dao.TopicProgressDao
import app.local.LocalStore
import app.model.local.entity.MasteredTopicsItemEntity
import app.model.local.entity.PlayerLocalEntity
import app.prefs.SettingsStore
import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.TopicProgressItem
import i.a.a.l.error.SilentException
import kotlinx.coroutines.flow.Flow

internal class PlayerDatabase(
    private val playerDao: PlayerDao,
    private val playerLocalDao: PlayerLocalDao,
    private val topicProgressDao: TopicProgressDao,
    private val playerAchievementsDao: PlayerAchievementsDao,
    private val prefs: SettingsStore
) : LocalStore {

    override fun observeTopicProgress(): Flow<TopicProgressItem> = topicProgressDao.observeProgress()

    override suspend fun getUserId(): String = prefs.playerId

    override suspend fun loadPlayerData(userId: String): PlayerData? = playerDao.getPlayerData(userId)

    override suspend fun saveTopicProgress(topicProgress: TopicProgressItem) {
        // Clearing first means the item passed in replaces the stored progress rather than being
        // added to it.
        topicProgressDao.clearAll()
        topicProgressDao.save(topicProgress)
    }

    override suspend fun saveAchievements(masteredTopic: MasteredTopicsItemEntity) {
        playerAchievementsDao.insert(masteredTopic)
    }

    override suspend fun savePlayerData(data: PlayerData) {
        // The full PlayerData is written before the local rows are built, so it is already saved
        // if a later toInt throws.
        playerDao.savePlayerData(data)
        val localPlayers = data.players.map {
            // Both userID and each player id must parse as integers, or toInt throws
            // NumberFormatException.
            val userId = data.userID.toInt()
            val player = it.player
            // Every row starts with isMain false, and a null formattedTopicName is stored as an
            // empty string; only selectPlayer marks a row.
            PlayerLocalEntity(
                playerId = player.id.toInt(),
                userId = userId,
                name = player.name,
                level = player.level,
                formattedTopicName = player.formattedTopicName ?: "",
                isMain = false
            )
        }.toTypedArray()
        playerLocalDao.insertAll(localPlayers)
    }

    /**
     * When no row matches the key, the !! throws NullPointerException instead of returning null.
     */
    override suspend fun queryLocalUser(topicId: String, playerId: String, courseId: String): MasteredTopicsItemEntity = playerAchievementsDao.getByKey(topicId, playerId, courseId)!!

    override suspend fun loadSettings(): PlayerLocalEntity {
        // Falls back to player 1 when no player id is stored
        val playerId = if (prefs.playerId.isBlank()) 1 else prefs.playerId.toInt()
        // A missing row is reported as SilentException rather than as null.
        return playerLocalDao.getById(playerId)
            ?: throw SilentException()
    }

    override suspend fun selectPlayer(playerId: String) {
        // The id is written to prefs first, so it stays stored even if toInt then throws and no
        // row is marked.
        prefs.playerId = playerId
        playerLocalDao.markMain(playerId.toInt())
    }
}
