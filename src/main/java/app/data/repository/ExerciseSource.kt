package app.data.repository

import app.model.local.entity.TipEntity
import app.model.local.entity.TipUsageHistoryEntity
import app.ui.flow.IntroScreen

/**
 * Handles fetching and submitting tips.
 */
interface ExerciseSource {
    /**
     * Returns a list of tips for the provided [playerId] that are relevant to
     * [screen].
     */
    suspend fun getExercises(playerId: Int, screen: IntroScreen): List<TipEntity>

    /** Persists usage information for an exercise. */
    suspend fun submitExercise(item: TipUsageHistoryEntity)
}
