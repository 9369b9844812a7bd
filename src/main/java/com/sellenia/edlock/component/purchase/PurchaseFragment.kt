/*
 * Shows a list of purchasable products and lets the user start a purchase from a row. onAttach
 * keeps the host activity as toolbar and drawer interfaces, and onDetach drops them. onViewCreated
 * binds the view model, registers back handling, starts product loading and sets up the list.
 * onViewReady then sends the product, error and success LiveData through PurchaseObserver
 * instances, which call back into setItems, showPurchaseError or navigate up.
 */
package com.sellenia.edlock.component.purchase

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseViewModelFragment
import app.main.DrawerNavigator
import app.main.ToolbarConfigurator
import app.navigation.command.NavCommand
import app.purchase.ContactSupportLauncher
import app.purchase.PurchaseFlowStarter
import app.purchase.PurchaseViewModel
import app.purchase.adapter.PurchaseAdapter
import app.model.entity.AugmentedSkuDetails
import app.ui.binding.ListToolbarBaseBinding
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PurchaseFragment : BaseViewModelFragment<ListToolbarBaseBinding, PurchaseViewModel>(R.layout.fragment_purchase) {

    /**
     * Set only when the attaching context implements ToolbarConfigurator; while null,
     * onViewCreated skips toolbar setup.
     */
    var toolbarHost: ToolbarConfigurator? = null
    var purchaseHost: DrawerNavigator? = null

    override val screenViewModel: PurchaseViewModel by viewModel()

    /**
     * Built on first use, when onViewCreated assigns it to the list; PurchaseFlowStarter receives
     * this fragment so rows can launch purchases.
     */
    private val adapter: PurchaseAdapter by kotlin.lazy {
        PurchaseAdapter(PurchaseFlowStarter(this))
    }

    val backPressedCallback = object : OnBackPressedCallback(true) {
        // The test is `== false`, so a loading value that was never set (null) also blocks
        // leaving; the press is still consumed, because the callback stays enabled.
        override fun handleOnBackPressed() {
            // Only leave the screen while nothing is loading
            if (screenViewModel.getLoading().value == false) {
                screenViewModel.postEvent(NavCommand.NavigateUp)
            }
        }
    }

    override fun releaseResources() { }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarConfigurator) {
            toolbarHost = context
        }
        if (context is DrawerNavigator) {
            purchaseHost = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A retained view model keeps purchaseSuccess, and LiveData replays the last value to new
        // observers; a stale true would make a recreated fragment navigate up at once.
        screenViewModel.purchaseSuccess.value = false
    }

    override fun onDetach() {
        super.onDetach()
        toolbarHost = null
        purchaseHost = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setListViewModel(screenViewModel)
        // Bound to viewLifecycleOwner, so the callback is removed together with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        // Start loading the products
        screenViewModel.getProducts()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        toolbarHost?.configureToolbar(binding.toolbar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewReady() {
        // The index picks the PurchaseObserver branch: 0 for items, 1 for the error dialog, 2 for
        // purchase success.
        screenViewModel.products.observe(viewLifecycleOwner, PurchaseObserver(0, this))
        screenViewModel.errorEvent.observe(viewLifecycleOwner, PurchaseObserver(1, this))
        screenViewModel.purchaseSuccess.observe(viewLifecycleOwner, PurchaseObserver(2, this))
    }

    fun setItems(items: List<AugmentedSkuDetails>) {
        // The whole list is replaced and fully rebound, with no per-item diff.
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    fun showPurchaseError() {
        // Closing the dialog through its button hands control to ContactSupportLauncher, which
        // holds this fragment.
        showMessageDialog(
            title = getString(R.string.purchase_error_dialog_title),
            message = getString(R.string.purchase_error_dialog_description),
            buttonText = getString(R.string.purchase_error_dialog_button),
            listener = ContactSupportLauncher(this)
        )
    }

}
