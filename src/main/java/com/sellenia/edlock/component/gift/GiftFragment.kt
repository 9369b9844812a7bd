/*
 * Shows a vertical list of gift items and turns taps on them into navigation. Each time the view
 * is created it starts loadGifts in the view model's scope, and the gifts LiveData observed in
 * onViewReady pushes every loaded list into the adapter. The host activity supplies drawer and
 * toolbar callbacks while the fragment is attached. Item taps go through handleGiftEvent, while
 * onChanged from GiftListener posts the route to the purchase screen.
 */
package com.sellenia.edlock.component.gift

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.edplus.times.tables.R
import app.databinding.ErrorState
import app.base.fragment.BaseViewModelFragment
import app.main.DrawerNavigator
import app.main.ToolbarConfigurator
import app.model.entity.GiftItem
import app.gift.ui.GiftAdapter
import app.gift.ui.GiftListener
import app.gift.ui.GiftViewModel
import app.gift.ui.loadGifts
import app.ui.flow.EntryPoint
import app.ui.menu.MenuType
import app.ui.binding.ToolbarListBaseBinding
import app.ui.decoration.GridSpacingDecoration
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class GiftFragment : BaseViewModelFragment<ToolbarListBaseBinding, GiftViewModel>(R.layout.fragment_gift),
        GiftListener {

    /**
     * Lazy on the fragment, so one adapter instance is reused when the view is rebuilt; its click
     * callback is handleGiftEvent.
     */
    private val adapter by lazy { GiftAdapter(::handleGiftEvent) }
    /**
     * Both host references are set in onAttach only when the activity implements the interface,
     * and cleared in onDetach so the detached activity is not kept.
     */
    private var shareListener: DrawerNavigator? = null
    private var callbacks: ToolbarConfigurator? = null

    override val screenViewModel: GiftViewModel by viewModel()

    override fun releaseResources() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this screen loads the gifts again.
        screenViewModel.launchInScope { screenViewModel.loadGifts() }
        context?.let {
            binding.recyclerView.adapter = adapter
            binding.recyclerView.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            binding.recyclerView.addItemDecoration(
                    GridSpacingDecoration(
                            spacing = resources.getDimensionPixelSize(R.dimen.margin_item),
                            edgeSpacing = resources.getDimensionPixelSize(R.dimen.margin_item_start),
                            orientation = 1
                    )
            )
        }
        binding.presenter = this
        callbacks?.configureToolbar(binding.toolbar)
    }

    override fun onViewReady() {
        screenViewModel.gifts.observe(viewLifecycleOwner) { items -> updateGifts(items) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerNavigator) {
            shareListener = context
        }
        if (context is ToolbarConfigurator) {
            callbacks = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        shareListener = null
        callbacks = null
    }

    override fun onChanged() {
        screenViewModel.postDirection(GiftFragmentDirections.actionGiftFragmentToPurchaseFragment())
    }

    private fun updateGifts(items: List<GiftItem>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /**
     * Each entry point picks a different action. REFER does nothing if the host is not a
     * DrawerNavigator, and types not listed here are ignored.
     */
    fun handleGiftEvent(item: GiftItem) {
        when (item.type) {
            EntryPoint.APP -> {
                screenViewModel.postDirection(ErrorState.generic())
            }
            EntryPoint.ACCOUNT -> {
                screenViewModel.postDirection(ErrorState.create())
            }
            EntryPoint.REFER -> {
                shareListener?.setSelectedItem(MenuType.SHARE)
            }
            else -> {
            }
        }
    }
}
