/*
 * Hosts the lock screen's navigation graph. When launched with a "lock_package_name" extra, it
 * looks up that package's display label and stores the package name and label on the
 * LockViewModel, which child fragments obtain as a shared view model and read.
 */
package com.sellenia.edlock.component.lock

import android.content.pm.PackageManager.GET_META_DATA
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.base.model.ErrorHandlingViewModel
import app.ui.activity.BaseViewModelActivity
import app.ui.binding.SimpleLayoutBinding
import i.a.a.b.lock.LockViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.getViewModel

class LockActivity : BaseViewModelActivity<SimpleLayoutBinding, ErrorHandlingViewModel>(R.layout.activity_lock) {

    /**
     * Created lazily without synchronization, so it must only be touched on the main thread; it
     * also serves as the screen's error-handling view model.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LockViewModel>()
    }

    private val hostNavController by lazy {
        findNavController(R.id.lockHostNavFragment)
    }

    override fun onAfterObserve() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("lock_package_name")) {
            viewModel.run {
                // A null extra value becomes an empty string.
                packageName = intent.getStringExtra("lock_package_name").orEmpty()
                // If the package cannot be found, getApplicationInfo throws; the exception is
                // swallowed and nameApp is not set here, which UnlockFragment detects through its
                // null check.
                try {
                    val info = packageManager.getApplicationInfo(packageName, GET_META_DATA)
                    val label = packageManager.getApplicationLabel(info)
                    nameApp = label.toString()
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    override val screenViewModel: ErrorHandlingViewModel get() = viewModel

    override fun getNavController(): NavController = hostNavController

}
