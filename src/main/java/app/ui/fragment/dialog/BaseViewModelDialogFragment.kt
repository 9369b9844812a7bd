/*
 * Adds view model observation to BaseDialogFragment. After the binding is tied to the view
 * lifecycle, state and event are observed with viewLifecycleOwner, so both observers are removed
 * together with the dialog's view.
 */
package app.ui.fragment.dialog

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.base.model.ErrorHandlingViewModel
import unnamed.CommandFragmentObserver

abstract class BaseViewModelDialogFragment<T : ViewDataBinding, V: ErrorHandlingViewModel>(@LayoutRes layoutId: Int) : BaseDialogFragment<T>(layoutId) {

    abstract val screenViewModel: V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered after super.onViewCreated, so the binding and the window styling are already
        // in place.
        screenViewModel.state.observe(viewLifecycleOwner, CommandFragmentObserver(0, this))
        screenViewModel.event.observe(viewLifecycleOwner, CommandFragmentObserver(1, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }
}
