package app.ui.applications.home

import app.data.manager.LoadApplicationsCoroutine
import kotlinx.coroutines.withContext
import t.a.o0

/**
 * Counters are fetched only when reloadLocked is true; otherwise null takes their place, and both
 * branches return the result.
 */
suspend fun ApplicationViewModel.loadApplicationsCoroutine(reloadLocked: Boolean) = withContext(o0.b_4) {
    val http2ExchangeCodec = applicationRepository.getItemList()
    val http2ReaderHeaderList = applicationRepository.getStoredItems()
    if (!reloadLocked) {
        withContext(o0.b_4, LoadApplicationsCoroutine(null, http2ExchangeCodec, http2ReaderHeaderList))
    } else {
        val counters = applicationRepository.getCounters()
        val applications = withContext(o0.b_4, LoadApplicationsCoroutine(counters, http2ExchangeCodec, http2ReaderHeaderList))
        return@withContext applications
    }
}
