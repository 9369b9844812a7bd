/*
 * Base for data-bound fragments. onCreateView inflates the constructor's layout into binding,
 * onViewCreated ties that binding to the view lifecycle, and onDestroyView hands over to the
 * subclass's releaseResources. The navigator, the coroutine launcher and the option dialog are
 * each built lazily on first use. handleCommand hides the keyboard before turning a NavCommand
 * into a navigator call or closing the activity.
 */
package app.base.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.coroutine.DefaultCoroutineLauncher
import app.dialog.OptionDialog
import app.navigation.NavControllerNavigator
import app.navigation.Navigator
import app.navigation.command.NavCommand
import app.navigation.command.NavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
    /**
     * Built on first access around the fragment's own lifecycleScope, not the view's lifecycle.
     */
    val scope by lazy { DefaultCoroutineLauncher(lifecycleScope, null) }

    /**
     * findNavController only runs on the first navigator access, and it throws if the fragment is
     * not hosted by a NavHost at that point.
     */
    private val viewModelLazy = lazy {
        NavControllerNavigator(findNavController())
    }

    /**
     * Created once and reused. If context is null on the first access, the lazy caches null, and
     * showMessageDialog then does nothing for the rest of the fragment's life.
     */
    private val dialogLazy = lazy {
        context?.let { OptionDialog(it).apply { create() } }
    }

    /**
     * Open so subclasses can supply a different Navigator.
     */
    open val navigator: Navigator get() = viewModelLazy.value

    /**
     * Called from onDestroyView after super.onDestroyView has run.
     */
    abstract fun releaseResources()

    /**
     * Does nothing while the fragment is detached. The positive button shares one DismissListener
     * instead of allocating a listener per dialog.
     */
    fun showAlert(message: String, title: String, buttonText: String) {
        context?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, DismissListener.getInstance())
                .show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With viewLifecycleOwner, bound LiveData stops updating once the view is destroyed, even
        // while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    /**
     * Runs through scope, so the job shares that launcher's lifetime.
     */
    fun launchScoped(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    internal fun showMessageDialog(
         message: String,
         title: String,
         buttonText: String,
         type: OptionDialog.OptionType? = null,
         subtitle: String = "",
         listener: ((t: Any?) -> Unit)? = null
    ) {
        dialogLazy.value?.run {
            configure(title, message, buttonText, type, listener)
            // A dialog that is already visible is reconfigured in place instead of shown again, so
            // repeated calls update a single dialog.
            if (!isShowing) show()
        }
    }

    open fun handleCommand(command: NavCommand) {
        // Hides the soft keyboard from whichever view holds focus before the screen changes. This
        // step is skipped when nothing has focus.
        activity?.currentFocus?.run {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }

        // NavigationCommand is matched by type. For example, BackTo with inclusive true pops up to
        // and including destinationId.
        when (command) {
            is NavigationCommand -> navigator.navigate(command)
            is NavCommand.BackTo -> navigator.popBackStackTo(command.destinationId, command.inclusive)
            NavCommand.Finish -> navigator.navigateToStart()
            NavCommand.NavigateUp -> navigator.popBackStack()
            // Close does not navigate; it finishes the whole activity.
            NavCommand.Close -> requireActivity().finish()
        }
    }
}
