/*
 * Once BaseActivity has bound the layout, observes the screen view model's state and event with
 * the activity as owner, then calls onAfterObserve.
 */
package app.ui.activity

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.model.ErrorHandlingViewModel
import unnamed.CommandObserver

abstract class BaseViewModelActivity<T : ViewDataBinding, V: ErrorHandlingViewModel>(@LayoutRes layoutId: Int): BaseActivity<T>(layoutId) {
    abstract val screenViewModel: V

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate, so binding is already assigned, and they are removed
        // when the activity is destroyed.
        screenViewModel.state.observe(this, CommandObserver(0, this))
        screenViewModel.event.observe(this, CommandObserver(1, this))
        onAfterObserve()
    }

    open fun onAfterObserve() {}
}
