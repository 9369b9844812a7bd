/*
 * Stores usage entries and returns the tips of a category that have no matching usage entry for
 * the player. getExercises loads both lists, drops repeated name and place pairs, and then filters
 * the tips by name.
 */
package app.data.repository2

import app.data.dao.ChapterDao
import app.data.dao.ScoreDao
import app.model.local.entity.TipEntity
import app.model.local.entity.TipUsageHistoryEntity
import app.data.repository.ExerciseSource
import app.ui.flow.IntroScreen

class ITipRepository(
    private val tipDao: ChapterDao,
    private val tipUsageHistoryDao: ScoreDao
) : ExerciseSource {
    
    override suspend fun submitExercise(entry: TipUsageHistoryEntity) = tipUsageHistoryDao.insert(entry)

    override suspend fun getExercises(playerId: Int, category: IntroScreen) = let {
        val dupes = tipDao.getByCategory(category.name)
        val items = tipUsageHistoryDao.getByCourse(playerId, category.name)

        // Remove duplicates
        val cache = HashSet<Pair<*, *>>()
        val tips = arrayListOf<TipEntity>()
        // HashSet.add returns false for a pair already seen, so only the first item per pair is
        // kept.
        items.forEach { if (cache.add(Pair(it.name, it.place))) tips += it }

        val fitItems = arrayListOf<TipEntity>()
        // Matching uses name only. For example, tips A, B and C with one history item named B give
        // A and C.
        for (tip in dupes) {
            var matchFound = false
            for (item in tips) {
                if (item.name == tip.name) {
                    matchFound = true
                    break
                }
            }
            if (!matchFound) fitItems.add(tip)
        }
        fitItems
    }
}
