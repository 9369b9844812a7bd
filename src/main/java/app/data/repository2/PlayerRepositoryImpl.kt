/*
 * Coordinates a remote player service, a local store and an in-memory course cache. Writes such as
 * updatePlayer and createPlayer go to the network first, then call getPlayerData so the fresh
 * player data is also saved locally. getPlayer reads through refreshPlayerData, which prefers
 * stored data, and then chooses the current player using the saved user id. observePlayer wraps
 * the stored topic progress flow so that each emitted item updates the course cache and is mapped
 * to a statistics DTO.
 */
package app.data.repository2

import android.annotation.SuppressLint
import app.data.repository.PlayerSource
import app.data.source.CourseCache
import i.a.a.l.error.ConnectionException
import i.a.a.l.error.SilentException
import i.a.a.l.error.UserNotFoundException
import app.local.LocalStore
import app.local.PlayerRemote
import app.model.entity.PlayerStatisticsDto
import app.model.local.entity.MasteredTopicsItemEntity
import app.model.local.entity.PlayerLocalEntity
import com.sellenia.edlock.data.model.sources.PlayerData
import com.sellenia.edlock.data.model.sources.PlayerUpdate
import com.sellenia.edlock.data.model.sources.Status
import com.sellenia.edlock.data.model.sources.TopicProgressItem
import com.sellenia.edlock.data.model.sources.network.Player
import com.sellenia.edlock.data.model.sources.network.PlayersItem
import com.sellenia.edlock.data.model.sources.network.achievements.PlayerAchievements
import com.sellenia.edlock.data.model.sources.network.learner.LearnerRequest
import com.sellenia.edlock.data.model.sources.network.learner.LearnerResponse
import com.sellenia.edlock.data.model.sources.network.statistics.PlayerStatistics
import com.sellenia.edlock.data.model.sources.network.user.PlayerRequest
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PlayerRepositoryImpl(
    val networkSource: PlayerRemote,
    val databaseSource: LocalStore,
    val courseMemorySource: CourseCache
) : PlayerSource {

    override suspend fun updatePlayer(update: PlayerUpdate): Status {
        val response = networkSource.updatePlayer(update)
        // The returned data is ignored; this call is made so the updated player is saved locally.
        // It throws UserNotFoundException on a blank userID after the remote update has already
        // been sent.
        getPlayerData(update.userID)
        return response
    }

    /**
     * With a blank userId, the first player whose demoAccount is 0 is stored as selected and
     * returned. For example, with players [A demo 1, B demo 0], B is selected. If every player is
     * a demo, the first player is returned without being selected. With a non-blank id, the
     * matching player is returned, or else the first one. first() throws on an empty list, and
     * getPlayer checks for that before calling.
     */
    @SuppressLint("CheckResult")
    suspend fun getCurrentPlayer(userId: String, value: List<PlayersItem>): Player {

        if (userId.isBlank()) {
            value.forEach { if (it.player.demoAccount == 0) {selectPlayer(it.player.id);return it.player } }
            return value.first().player
        }

        value.forEach {
            if (it.player.id == userId) {
                return it.player
            }
        }
        val player = value.first().player
        return player
    }

    /**
     * The status comes from registration, and the refresh runs afterwards only for its saving side
     * effect.
     */
    override suspend fun createPlayer(request: PlayerRequest): Status = networkSource.registerPlayer(request).also { getPlayerData(request.userID) }
    override suspend fun getAchievements(
        courseId: String,
        languageId: String,
        fetchAll: Boolean
    ): PlayerAchievements =
        networkSource.getPlayerAchievements(courseId, languageId, fetchAll)!!

    override suspend fun getStatistics(courseId: String, languageId: String): PlayerStatistics =
        networkSource.getPlayerStatistics(courseId, languageId)!!


    override suspend fun getLessonScore(
        lessonId: String,
        courseId: String,
        languageId: String
    ): PlayerStatisticsDto {
        // Fetches the statistics for the whole course and keeps only the lesson's entry, which
        // saveTopicStatistic also writes locally.
        val x = networkSource.getPlayerStatistics(courseId, languageId)!!
        val selectedLesson = saveTopicStatistic(x,lessonId)
        return PlayerStatisticsDto(selectedLesson)
    }

    /**
     * Save topic statistics in database
     * @param statistics
     *  Statistics of player received from server
     *  @param lessonId
     *  id of lesson to record statistics of
     */
    suspend fun saveTopicStatistic(
        statistics: PlayerStatistics,
        lessonId: String
    ): TopicProgressItem {
        // This is null when data or topicProgress is missing, or when no entry has a topic equal
        // to lessonId.
        val selectedLesson = statistics.data?.topicProgress?.firstOrNull { it.topic == lessonId }
        if (selectedLesson == null) {
            // A zero placeholder is still saved, so local observers see empty progress instead of
            // the previous lesson's values.
            val lesson = TopicProgressItem(0, 0, "")
            databaseSource.saveTopicProgress(lesson)
            return lesson
        } else {
            databaseSource.saveTopicProgress(selectedLesson)
            return selectedLesson
        }
    }

    override suspend fun getPlayerData(playerId: String): PlayerData {
        // Checked before the network call, so a blank id never reaches the server.
        if (playerId.isBlank()) throw UserNotFoundException()
        val playerData = networkSource.getPlayerData(playerId)!!
        databaseSource.savePlayerData(playerData)
        return playerData
    }

    override suspend fun saveProgress(achievements: MasteredTopicsItemEntity) =
        databaseSource.saveAchievements(achievements)

    override suspend fun getProgress(
        learnerID: String,
        courseId: String,
        languageId: String
    ): MasteredTopicsItemEntity =
        databaseSource.queryLocalUser(learnerID, courseId, languageId)

    override suspend fun getRank(): PlayerLocalEntity =
        databaseSource.loadSettings() ?: throw SilentException()

    override fun observePlayer(): Flow<PlayerStatisticsDto> {
        // Only exceptions thrown while obtaining the flow are caught; errors raised later during
        // collection propagate to the collector.
        try {
            val stats = databaseSource.observeTopicProgress()
            return TopicStatisticsFlow(stats,this)
        }catch (ex : Exception){
            return flow {
                // Invokes the provider object as a function, so a single empty DTO is emitted.
                emit(DefaultTopicStatisticsProvider())
            }
        }
    }

    override suspend fun updateLearner(
        userId: Int,
        publicUserId: Int,
        learner: LearnerRequest
    ): LearnerResponse = networkSource.fetchLearnerData(userId, publicUserId, learner)

    override suspend fun getPlayerId(): String = databaseSource.getUserId()

    /** Supplies empty topic statistics when the stored progress cannot be observed. */
    object DefaultTopicStatisticsProvider : () -> PlayerStatisticsDto {
        override fun invoke() = PlayerStatisticsDto(TopicProgressItem(0, 0, ""))
    }

    /**
     * Adapts the stored progress flow by routing each value through TopicStatisticsFlowCollector,
     * which forwards DTOs to the downstream collector.
     */
    class TopicStatisticsFlow(
        private val source: Flow<TopicProgressItem?>,
        private val repository: PlayerRepositoryImpl
    ) : Flow<PlayerStatisticsDto> {
        @InternalCoroutinesApi
        override suspend fun collect(collector: FlowCollector<PlayerStatisticsDto>) {
            source.collect(TopicStatisticsFlowCollector(collector,this))
        }

        class TopicStatisticsFlowCollector(
            private val collector: FlowCollector<PlayerStatisticsDto>,
            private val flow: TopicStatisticsFlow
        ) : FlowCollector<TopicProgressItem?> {
            @InternalCoroutinesApi
            override suspend fun emit(value: TopicProgressItem?) {
                // A null row emits zero progress and leaves the course cache untouched.
                if (value == null) {
                    collector.emit(
                        PlayerStatisticsDto(
                            TopicProgressItem(0, 0, "")
                        )
                    )
                }else{
                    // The cache is updated before the emit, so the downstream collector receives
                    // the item only after this call returns.
                    flow.repository.courseMemorySource.updateLearnerAttributes(
                        value.topicId,value.progress
                    )
                    collector.emit(PlayerStatisticsDto(value))
                }
            }

        }
    }


    /**
     * Get the current player of the account with the specified user id
     *
     *@return player selected from the players of the account
     */
    override suspend fun getPlayer(playerId: String): Player {
        if (playerId.isBlank()) throw UserNotFoundException()
        // Throws if loading fails to yield data; the next checks reject an empty userID and an
        // account without players.
        val learner = refreshPlayerData(playerId) ?: throw UserNotFoundException()
        // confirm user id is not empty
        if (learner.userID.isEmpty()) throw UserNotFoundException()
        // ensure the account has at least one player
        if (learner.players.isNullOrEmpty()) throw ConnectionException("No player created")
        // The saved user id is matched against player ids; if it is blank, getCurrentPlayer picks
        // and stores a non-demo player.
        val savedUserId = databaseSource.getUserId()
        return getCurrentPlayer(savedUserId, learner.players)

    }

    /**
     * Get player data from local store, falling back to the server
     * @param playerId user id
     * @return playerData stored data, or data from server
     */
    override suspend fun refreshPlayerData(playerId: String): PlayerData {
        if (playerId.isBlank()) throw UserNotFoundException()
        return try {
            // Stored data wins; a null load falls back to the server. If getPlayerData throws
            // inside this try, the catch calls it a second time.
            databaseSource.loadPlayerData(playerId) ?: getPlayerData(playerId)
        } catch (ex: Exception) {
            return getPlayerData(playerId)
        }
    }

    /**
     * Stores the player with the specified id as the current one.
     *
     * @param id player id
     */
    override suspend fun selectPlayer(id: String) {
        // Persists the choice that getCurrentPlayer later matches through getUserId.
        databaseSource.selectPlayer(playerId = id)
    }


}
