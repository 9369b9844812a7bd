package app.data.repository

import app.model.local.entity.Avatar

/**
 * Provides access to the available [Avatar] items.
 */
interface CategorySource {
    /** Returns the available [Avatar] items. */
    suspend fun getCategories(): List<Avatar>
}
