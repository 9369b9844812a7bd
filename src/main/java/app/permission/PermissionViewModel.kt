/*
 * Launches permission watches in the view-model coroutine scope and stores each Boolean outcome in
 * a single-shot live event. Both watch methods share one PermissionWatcher, built from the first
 * Context passed in and reused afterwards. The usage watch also reports a start event and, on
 * success, a done event through onDataChanged.
 */
package app.permission

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics.events.usage.UsageAccessDoneEvent
import app.analytics.events.usage.UsageAccessEvent
import app.base.model.ErrorHandlingViewModel
import app.livedata.SingleLiveEvent
import app.permission2.PermissionWatcher
import app.settings.model.callback.ConfigListener
import kotlinx.coroutines.launch

class PermissionViewModel(private val analytics: ConfigListener) : ErrorHandlingViewModel() {
    /**
     * Created by whichever watch method runs first, using that call's Context; later calls reuse
     * it even when given a different Context.
     */
    private var usageChecker: PermissionWatcher? = null

    private val usageState by lazy {
        SingleLiveEvent<Boolean>()
    }

    private val overDrawState by lazy {
        SingleLiveEvent<Boolean>()
    }

    fun startOverDrawWatch(context: Context) {
        viewModelScope.launch {
            overDrawState.value = (usageChecker.let {
                if (it == null) {
                    val watcher = PermissionWatcher(context)
                    usageChecker = watcher
                    watcher
                } else {
                    it
                }
            }.startWatchOverlay())
        }
    }

    fun startUsageWatch(context: Context) {
        viewModelScope.launch {
            analytics.onDataChanged(UsageAccessEvent())
            // The start event is sent before the result is known; the done event follows only for
            // a true result, so a false result sends just one event.
            val result = usageChecker.let {
                if (it == null) {
                    val watcher = PermissionWatcher(context)
                    usageChecker = watcher
                    watcher
                } else {
                    it
                }
            }.startWatchUsage()
            usageState.value = result
            if (result) {
                analytics.onDataChanged(UsageAccessDoneEvent())
            }
        }
    }
}
