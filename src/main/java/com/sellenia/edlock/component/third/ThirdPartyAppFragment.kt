/*
 * Shows third-party apps from the view model in a two-column grid under a toolbar, with a title
 * whose text depends on whether the stored email is empty. The host activity is kept in host
 * between onAttach and onDetach, and it configures the toolbar once the view exists. In
 * onViewReady the thirdApps LiveData is observed, and each emission replaces the adapter's whole
 * list. launchApp starts an app from its package's launch intent and opens the store listing when
 * that fails.
 */
package com.sellenia.edlock.component.third

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.observe
import androidx.recyclerview.widget.GridLayoutManager
import app.base.fragment.BaseViewModelFragment
import app.main.ToolbarConfigurator
import app.model.ThirdApp
import app.task.ViewUtils
import app.thirdparty.ThirdPartyAppViewModel
import app.thirdparty.ThirdPartyClickListener
import app.thirdparty.ThirdPartyOnPressedReference
import app.thirdparty.adapter.ThirdAppAdapter
import app.ui.binding.ListWithToolbarBaseBinding
import app.ui.decoration.GridSpacingDecoration
import com.edplus.times.tables.R
import org.koin.android.ext.android.inject

class ThirdPartyAppFragment : BaseViewModelFragment<ListWithToolbarBaseBinding, ThirdPartyAppViewModel>(R.layout.fragment_third_party_apps) {
    /**
     * Set only while attached and only when the context implements ToolbarConfigurator; otherwise
     * null, so toolbar setup is skipped.
     */
    var host: ToolbarConfigurator? = null
    override val screenViewModel by inject<ThirdPartyAppViewModel>()
    /**
     * The lazy adapter is built on first use and kept for the life of the fragment instance, so it
     * outlives a recreated view.
     */
    private val adapter by lazy { ThirdAppAdapter(ThirdPartyOnPressedReference(this)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            host = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        host?.configureToolbar(binding.toolbar)
        binding.recyclerView.run {
            adapter = this@ThirdPartyAppFragment.adapter
            // The span count 2 here must match the 2 passed to GridSpacingDecoration, or the
            // spacing will not line up with the columns.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelSize(R.dimen.margin_item_start), resources.getDimensionPixelSize(R.dimen.margin_item_start), 2))
            setHasFixedSize(true)
        }
        // With no email stored, the description is appended to the title and part of it is made
        // clickable in orange; otherwise only the title is shown.
        if (screenViewModel.prefs.email.isEmpty()) {
            val message = "${getString(R.string.third_party_app_title)} ${getString(R.string.third_party_app_description)}"
            binding.title.text = message
            ViewUtils.setClickableText(binding.title, R.color.colorOrange, Pair(getString(R.string.third_party_app_description_clickable_element), ThirdPartyClickListener(this)))
        } else {
            binding.title.text = getString(R.string.third_party_app_title)
        }
    }

    override fun onViewReady() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume when
        // it is recreated.
        screenViewModel.thirdApps.observe(viewLifecycleOwner) {
            updateApps(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun releaseResources() {
    }

    companion object {
        private fun ThirdPartyAppFragment.updateApps(apps: List<ThirdApp>) {
            // The list is replaced wholesale and every row is rebound; no diffing is done.
            adapter.items = apps
            adapter.notifyDataSetChanged()
        }

        fun launchApp(fragment: ThirdPartyAppFragment, app: ThirdApp) {
            // Nothing happens when the fragment is not attached to a context.
            val context = fragment.context ?: return
            val packageName = app.packageName
            try {
                // A null package name or a null launch intent throws here through !!, and any
                // exception from startActivity also lands in the catch below.
                val intent = context.packageManager.getLaunchIntentForPackage(packageName!!)
                context.startActivity(intent!!)
            } catch (e: Exception) {
                // The app cannot be launched, so its store listing is opened instead
                ViewUtils.openStoreListing(context, packageName)
            }
        }
    }
}
