package app.data.repository

import app.model.entity.GiftItem

/**
 * Retrieves available filter items.
 */
interface FilterSource {
    /**
     * Loads filter items using the given locked and visibility flags.
     */
    suspend fun getFilters(includeLocked: Boolean, onlyVisible: Boolean): List<GiftItem>
}
