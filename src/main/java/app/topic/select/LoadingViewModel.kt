/*
 * ViewModel exposing a single-event Boolean loading stream, created on first access.
 */
package app.topic.select

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

class LoadingViewModel : ViewModel() {
    private val loadingState by lazy { SingleLiveEvent<Boolean>() }

    val loading: SingleLiveEvent<Boolean>
        get() = loadingState
}
