/*
 * Abstract base screen that shows a settings list in a RecyclerView and observes the view model's
 * settings LiveData once the view is ready. Subclasses pick the view model type and supply the
 * adapter through createAdapter. The host activity is kept from onAttach to onDetach, only if it
 * implements ToolbarConfigurator, and is handed the layout's toolbar in onViewCreated.
 */
package app.settings.screen

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseViewModelFragment
import app.main.ToolbarConfigurator
import app.settings.domain.SettingsItem
import app.settings.screen.adapter.SettingsAdapter
import app.ui.binding.BaseListBinding
import com.edplus.times.tables.R
import androidx.lifecycle.Observer

abstract class SettingsFragment<T : SettingsViewModel> :
    BaseViewModelFragment<BaseListBinding, T>(R.layout.fragment_setting_screen) {

    /**
     * Stays null when the host is not a ToolbarConfigurator or the fragment is detached; the
     * toolbar is then left unconfigured.
     */
    var toolbarHost: ToolbarConfigurator? = null

    abstract fun createAdapter(): SettingsAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            toolbarHost = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        toolbarHost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = createAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        toolbarHost?.configureToolbar(binding.toolbar)
    }

    override fun releaseResources() {
    }

    override fun onViewReady() {
        // viewLifecycleOwner ties the subscription to the view, so it ends when the view is
        // destroyed; it is only available while a view exists, so this must run after
        // onCreateView.
        screenViewModel.settings.observe(viewLifecycleOwner, Observer { settings ->
            updateSettings(settings)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun updateSettings(screenData: List<SettingsItem>) {
        createAdapter().items = screenData
        createAdapter().notifyDataSetChanged()
    }
}
