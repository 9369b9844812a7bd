/*
 * Shows the avatar choices as a four-column grid in a dialog and marks the current player's avatar
 * as selected. When the avatar list arrives from the screen's own AvatarViewModel, bindAvatars
 * fills the adapter, sets the selection and redraws. The UserViewModel is shared with the host
 * activity through Koin. Any emission on its avatarUpdated closes the dialog, and so does a tap on
 * the fab.
 */
package com.sellenia.edlock.component.avatar

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.avatar.AvatarClickReference
import app.avatar.AvatarListAdapter
import app.avatar.AvatarViewModel
import app.avatar.DismissClickListener
import app.model.local.entity.Avatar
import app.ui.binding.FabListBinding
import app.ui.fragment.dialog.BaseDialogFragment
import app.user.UserViewModel
import com.edplus.times.tables.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AvatarDialogFragment :
    BaseDialogFragment<FabListBinding>(
        R.layout.dialog_avatar_layout
    ) {

    val avatarViewModel: AvatarViewModel by viewModel()
    val dialogViewModel: UserViewModel by sharedViewModel()

    /**
     * Built lazily, so the adapter is created on first use in onViewCreated, after the fragment
     * exists to be wrapped in AvatarClickReference.
     */
    private val avatarAdapter: AvatarListAdapter by lazy {
        AvatarListAdapter(AvatarClickReference(this))
    }

    private fun bindAvatars(avatarData: List<Avatar>) {
        avatarAdapter.items = avatarData
        // With no player the previous selectedPosition is kept. When no avatarID matches,
        // indexOfFirst yields -1; for example, a player avatar of 7 missing from the list selects
        // -1.
        dialogViewModel.player?.apply {
            val selectedIndex =
                avatarAdapter.items.indexOfFirst { avatar -> avatar.avatarID == this.avatar }
            avatarAdapter.selectedPosition = selectedIndex
        }
        // Runs after both the items and the selection are set, so a single full rebind shows both.
        avatarAdapter.notifyDataSetChanged()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fab.setOnClickListener(DismissClickListener(this))

        with(binding.list) {
            adapter = avatarAdapter
            layoutManager = GridLayoutManager(this@AvatarDialogFragment.context, 4)
            setHasFixedSize(true)
        }

        // The emitted value is ignored; any update closes the dialog.
        dialogViewModel.avatarUpdated.observe(viewLifecycleOwner) {
            dismiss()
        }

        avatarViewModel.avatarList.observe(viewLifecycleOwner, ::bindAvatars)
    }

    override fun releaseResources() {
    }
}
