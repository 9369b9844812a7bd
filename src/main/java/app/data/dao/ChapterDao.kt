/*
 * Declares one suspending read returning TipEntity items for a given category string.
 */
package app.data.dao

import app.model.local.entity.TipEntity

interface ChapterDao {

    suspend fun getByCategory(category: String): List<TipEntity>
}
