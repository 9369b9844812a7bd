/*
 * Data-bound DialogFragment base that works like BaseFragment. It creates a titleless dialog and
 * inflates the layout into binding. Once the view exists, the dialog window gets a transparent
 * background and the DialogAnimation style, unless isAnimationEnabled is overridden to return
 * false. releaseResources runs from onDestroyView, and navigator and scope are built lazily.
 */
package app.ui.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.coroutine.DefaultCoroutineLauncher
import app.navigation.NavControllerNavigator
import app.navigation.Navigator
import com.edplus.times.tables.R

abstract class BaseDialogFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : DialogFragment() {
    lateinit var binding: T
    val scope by lazy { DefaultCoroutineLauncher(lifecycleScope, null) }
    private val viewModelLazy = lazy {
        NavControllerNavigator(findNavController())
    }
    private val animationEnabled = true

    open val navigator: Navigator get() = viewModelLazy.value

    /**
     * Returns true unless overridden; a subclass returns false to drop the window animation.
     */
    open fun isAnimationEnabled() = animationEnabled
    abstract fun releaseResources()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Window features must be requested before any content is set on the dialog.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties bound LiveData to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // onCreateDialog has already run before onViewCreated, so the dialog's window exists here.
        // The block is skipped if there is no dialog, for example when the fragment is embedded
        // rather than shown as a dialog.
        dialog?.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            if (isAnimationEnabled()) {
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Called after super.onDestroyView, once the view is gone.
        releaseResources()
    }
}
