package app.data.repository

/**
 * Stores lightweight user settings and progress metrics.
 */
interface SettingsStore {
    /** Retrieves the stored level. */
    fun getLevel(): Int

    /** Stores the given [level]. */
    fun setLevel(level: Int)

    /** Returns the accumulated score. */
    fun getScore(): Int

    /** Updates the stored [score] value. */
    fun setScore(score: Int)

    /** Returns the current streak. */
    fun getStreak(): Int

    /** Stores the current [streak] value. */
    fun setStreak(streak: Int)

    /** Returns the best streak achieved by the user. */
    fun getBestStreak(): Int

    /** Returns a history of past values. */
    fun getHistory(): Array<Long>
}
