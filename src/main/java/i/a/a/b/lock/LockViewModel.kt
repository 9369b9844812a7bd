/*
 * Holds the state for locking a single app. The remove call deletes the entry keyed by packageName
 * through the repository, then signals removeDone.
 */
package i.a.a.b.lock

import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import app.base.model.ErrorHandlingViewModel
import app.data.repository.ProgressSource
import app.livedata.SingleLiveEvent
import com.sellenia.edlock.App
import kotlinx.coroutines.launch

class LockViewModel(val applicationRepository: ProgressSource) : ErrorHandlingViewModel() {

    /**
     * Must be set before removeFromLockedApp; otherwise the empty default is what gets removed.
     */
    var packageName = ""

    var pendingPackage: String? = null

    var nameApp: String? = null

    val packageManager: PackageManager = App.instance.packageManager

    val removeDone = SingleLiveEvent<Boolean>()

    fun removeFromLockedApp() {
        viewModelScope.launch {
            applicationRepository.removeItem(packageName)
            // This is set only after removeItem returns. If that call throws, it is never set.
            removeDone.value = true
        }
    }
}
