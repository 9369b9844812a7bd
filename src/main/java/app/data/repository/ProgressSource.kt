package app.data.repository

import app.model.local.entity.LockedEntity
import app.model.local.entity.NewAppEntity
import app.model.ThirdApp
import app.model.entity.ApplicationModel
import kotlinx.coroutines.flow.Flow

/**
 * Abstraction over persistent storage of applications, entities and counters.
 */
interface ProgressSource {
    /**
     * Retrieves a map of stored counters to their values.
     */
    suspend fun getCounters(): Map<String, Long>

    /**
     * Deletes the stored item identified by [packageName].
     */
    suspend fun removeItem(packageName: String)

    /**
     * Returns the current list of applications.
     */
    suspend fun getItemList(): List<ApplicationModel>

    /**
     * Persists the given [item].
     */
    suspend fun saveItem(item: LockedEntity)

    /**
     * Persists generic application [item] data.
     */
    suspend fun saveRecord(item: NewAppEntity)

    /**
     * Overrides or inserts a stored key-value pair.
     */
    suspend fun updateEntry(key: String, value: String)

    /**
     * Observes the stored items as a stream of lists.
     */
    fun observeItems(): Flow<List<LockedEntity>>

    /**
     * Retrieves all available categories.
     */
    suspend fun getCategories(): List<ThirdApp>

    /**
     * Returns the stored items.
     */
    suspend fun getStoredItems(): List<LockedEntity>
}
