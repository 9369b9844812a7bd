/*
 * Converts between list indexes and stored preference values. The level and streak calls map to
 * intervalValues through quizTimer, and the score calls map to delayIntervalValues through answer.
 */
package app.data.repository2

import app.prefs.SettingsStore
import app.data.repository.SettingsStore as IntervalSource

class SyncIntervalRepository(private val prefs: SettingsStore) : IntervalSource {

    /**
     * These are millisecond values for 0, 1 minute, 5 minutes, 30 minutes, 1 hour and 12 hours.
     * setLevel(2) stores 300000, and getStreak then returns 2. An index past the end stores 0,
     * which reads back as index 0.
     */
    private val intervalValues = arrayOf(
        0L * 1000,
        1000L * 60,
        1000L * 60 * 5,
        1000L * 60 * 30,
        1000L * 60 * 60,
        1000L * 60 * 60 * 12
    )

    private val delayIntervalValues = arrayOf(0L, 5L, 10L, 25L, 50L)

    /**
     * Returned by getBestStreak; it points at the 30-minute entry.
     */
    private val defaultIndex = 3

    override fun setLevel(level: Int) {
        prefs.quizTimer = (
            if (level > intervalValues.size - 1) 0L else intervalValues[level]
        )
    }

    override fun getLevel(): Int = prefs.quizCount

    override fun getScore(): Int = delayIntervalValues
        .indexOf(prefs.answer)
        .let { if (it == -1) 0 else it }

    override fun getHistory(): Array<Long> = intervalValues

    override fun setScore(score: Int) {
        prefs.countCorrectAnswered = 0
        prefs.answer = (
            if (score > delayIntervalValues.size - 1) 0L else delayIntervalValues[score]
        )
    }


    override fun getStreak(): Int = intervalValues
        .indexOf(prefs.quizTimer)
        .let { if (it == -1) 0 else it }

    override fun getBestStreak(): Int = defaultIndex

    override fun setStreak(streak: Int) {
        prefs.quizCount = streak
    }

}
