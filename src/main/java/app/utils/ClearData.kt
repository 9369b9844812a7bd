/*
 * Wipes the app's stored lesson, quiz, player, score, progress and sync data by calling each
 * injected store's clear method in turn, then resetting the settings store.
 */
package app.utils

import app.answer.data.SyncQueue
import app.answer.data.SyncRemote
import app.data.dao.CourseDao
import app.data.dao.LessonDao
import app.data.dao.PlayerDao
import app.data.dao.QuestionDao
import app.data.dao.QuizDao
import app.data.dao.ScoreDao
import app.data.dao.TopicProgressDao
import app.data.local.dao.UploadApi
import app.prefs.SettingsStore

class ClearData(
    private val applicationDao: LessonDao,
    private val newApplicationDao: QuizDao,
    private val playerDao: PlayerDao,
    private val playerLocalDao: QuestionDao,
    private val questionDao: UploadApi,
    private val answeredDao: SyncQueue,
    private val outputDao: SyncRemote,
    private val progressDao: TopicProgressDao,
    private val playerAchievementsDao: CourseDao,
    private val tipUsageHistoryDao: ScoreDao,
    private val topicProgressDao: TopicProgressDao,
    private val preferences: SettingsStore
) {

    /**
     * Runs the clears one after another in the caller's coroutine; if one throws, the stores after
     * it stay untouched. Settings are reset last, so they are only reset once every store before
     * them has cleared without error.
     */
    suspend fun clearData() {
        tipUsageHistoryDao.clearAll()
        applicationDao.clearAll()
        newApplicationDao.clearAll()
        playerDao.clearAll()
        playerLocalDao.clearAll()
        questionDao.clearUploads()
        outputDao.clearPending()
        answeredDao.clearQueue()
        progressDao.clearAll()
        playerAchievementsDao.clearAll()
        topicProgressDao.clearAll()
        preferences.resetSettings()
    }

}
