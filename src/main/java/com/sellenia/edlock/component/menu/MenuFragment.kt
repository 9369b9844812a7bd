/*
 * Shows the side menu: a vertical list of menu items under a header that switches between a guest
 * layout and a signed-in layout, depending on the display name from MenuViewModel. The host
 * activity is held as the DrawerNavigator between onAttach and onDetach. When this fragment is the
 * logout dialog's callback and the user accepts, the host receives MenuType.LOGOUT. A single
 * lazily built ConfirmationDialog is reused for every logout prompt and closed with the view, and
 * each progress event from the shared UserViewModel reloads the player data.
 */
package com.sellenia.edlock.component.menu

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ContentEmptyBinding
import app.ui.menu.MenuType
import app.dialog.ConfirmationDialog
import app.dialog.DialogCallback
import app.menu.ui.LogoutClickListener
import app.menu.ui.MenuAdapter
import app.menu.ui.MenuViewModel
import app.menu.ui.OnMenuClickReference
import app.main.DrawerNavigator
import app.user.UserViewModel
import unnamed.MenuGuestClickListener
import app.base.fragment.BaseViewModelFragment
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MenuFragment : BaseViewModelFragment<ContentEmptyBinding, MenuViewModel>(R.layout.fragment_menu),
  DialogCallback {

  private val viewModel: MenuViewModel by viewModel()

  private val billingViewModel: UserViewModel by sharedViewModel()

  /**
   * Set only when the attaching context implements DrawerNavigator, and cleared on detach; while
   * it is null, onAccept does nothing.
   */
  var listener: DrawerNavigator? = null

  /**
   * Lazy caches whatever the first access yields, so if the fragment had no context at that moment
   * this stays null for good and showLogoutDialog becomes a no-op.
   */
  private val dialog by lazy {
    context?.let { value -> ConfirmationDialog(value).apply { create() } }
  }

  private val adapter: MenuAdapter by lazy {
    MenuAdapter(OnMenuClickReference(this))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is DrawerNavigator) {
      listener = context
    }
  }

  override fun onDetach() {
    super.onDetach()
    listener = null
  }

  @SuppressLint("SetTextI18n")
  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    context?.let {
      binding.mRecyclerView.adapter = adapter
      binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }
    binding.mEmptyTitleView.text = "v5.14.0 rev 1c25627a"
  }

  override fun onViewReady() {
    viewModel.displayName.observe(viewLifecycleOwner) {
      binding.mEmptyStateBinding.apply {
        when {
          // A null or blank name selects the guest header, where both the title and the value text
          // are clickable and the listeners are told apart by 0 and 1.
          it.isNullOrBlank() -> {
            subtitleText.setText(R.string.menu_header)
            titleText.visibility = View.VISIBLE
            titleText.text = getString(R.string.menu_logout_guest)
            titleText.setOnClickListener(MenuGuestClickListener(0, this@MenuFragment))
            valueText.setText(R.string.menu_logout_guest_create_account)
            valueText.setOnClickListener(MenuGuestClickListener(1, this@MenuFragment))
          }
          else -> {
            // The signed-in branch hides the title and builds the logout warning from two strings
            // joined by a space, each time the name changes.
            val warningMessage =
              "${getString(R.string.logout_dialog_connect_warning)} ${getString(R.string.logout_dialog_description)}"
            subtitleText.text = it
            valueText.setText(R.string.menu_logout_text)
            titleText.visibility = View.GONE
            valueText.setOnClickListener(LogoutClickListener(this@MenuFragment, warningMessage))
          }
        }
      }
    }

    viewModel.menuItems.observe(viewLifecycleOwner) {
      with(adapter) {
        // Sections are flattened into one list and a null menu adds nothing, so sections holding
        // 2, null and 3 items give 5 rows.
        items = it.fold(mutableListOf()) { list, section ->
          list += section.menu.orEmpty()
          list
        }
        notifyDataSetChanged()
      }
    }

    // The event's value is ignored; any emission triggers a reload.
    billingViewModel.progressEvent.observe(viewLifecycleOwner) {
      viewModel.loadPlayerData()
    }
  }

  override val screenViewModel: MenuViewModel get() = viewModel

  override fun onAccept() {
    listener?.setSelectedItem(MenuType.LOGOUT)
  }

  override fun onDecline() = Unit

  fun showLogoutDialog(title: String, message: String, buttonLabel: String, callback: DialogCallback) {
    // Every call replaces the text and callback, and the dialog is shown only if it is not already
    // up, so repeated calls update one dialog instead of stacking.
    dialog?.apply {
      configure(title, message, acceptButton = buttonLabel, callback = callback)
      if (!isShowing) {
        show()
      }
    }
  }

  override fun releaseResources() = Unit

  override fun onDestroyView() {
    // Closes a still-open dialog before the view is torn down so it does not outlive the screen it
    // belongs to.
    dialog?.takeIf { it.isShowing }?.dismiss()
    super.onDestroyView()
  }
}
