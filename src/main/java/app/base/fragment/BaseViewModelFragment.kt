/*
 * Extends BaseFragment so that, once the binding is set up, the screen view model's state and
 * event are observed for the view's lifetime. After that, onViewReady is called.
 */
package app.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.model.ErrorHandlingViewModel
import unnamed.MessageObserver

abstract class BaseViewModelFragment<T : ViewDataBinding, V: ErrorHandlingViewModel>(@LayoutRes layoutId: Int) : BaseFragment<T>(layoutId) {
    abstract val screenViewModel: V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the owner is viewLifecycleOwner, these observers are removed with the view, so a
        // recreated view does not stack duplicate observers.
        screenViewModel.state.observe(viewLifecycleOwner, MessageObserver(0, this))
        screenViewModel.event.observe(viewLifecycleOwner, MessageObserver(1, this))
        // Runs after both observers are registered.
        onViewReady()
    }

    open fun onViewReady() {}
    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
