/*
 * Declares suspend operations to clear cached data and cache questions, plus an event that
 * observers watch.
 */
package app.network.api.cache

import app.livedata.SingleLiveEvent

interface CacheManager {
    suspend fun clearCache()
    suspend fun cacheQuestions(isTeacher : Boolean , message : String)
    val cacheStatus: SingleLiveEvent<Void>
}
