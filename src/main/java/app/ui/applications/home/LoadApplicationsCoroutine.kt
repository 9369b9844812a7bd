/*
 * Builds the application list on the Default dispatcher from the repository's item list and stored
 * items, reading and passing counters only when reloadLocked is true.
 */
package app.ui.applications.home

import app.data.manager.loadApplications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ApplicationViewModel.loadApplicationsCoroutine(reloadLocked: Boolean) = withContext(Dispatchers.Default) {
    val http2ExchangeCodec = applicationRepository.getItemList()
    val http2ReaderHeaderList = applicationRepository.getStoredItems()
    if (!reloadLocked) {
        // Counters are not read here; null is passed instead, and this call's result is still what
        // the block returns.
        loadApplications(null, http2ExchangeCodec, http2ReaderHeaderList)
    } else {
        val counters = applicationRepository.getCounters()
        val applications = loadApplications(counters, http2ExchangeCodec, http2ReaderHeaderList)
        return@withContext applications
    }
}
