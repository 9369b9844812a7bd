/*
 * Lets the player edit their name, using a UserViewModel shared with the other screens of the host
 * activity. The current player's name fills the input from playerLiveData. Tapping the name button
 * validates the text. On success, and only if a player is loaded, it launches runPlayerUpdate in
 * the view model's scope. Any progressEvent emission then closes the page by posting NavigateUp.
 * The binding listener is set in onResume and cleared in onPause, so it is attached only while the
 * page is resumed.
 */
package com.sellenia.edlock.component.profile

import android.os.Bundle
import android.view.View
import app.navigation.command.NavCommand
import app.base.fragment.BaseViewModelFragment
import app.ui.binding.ProfileNameBinding
import app.ui.callback2.PageClosedListener
import app.ui.flow.ResultStatus
import app.user.runPlayerUpdate
import app.user.UserViewModel
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.task.ViewUtils

/**
 * Fragment for updating the name of the player
 */
class PlayerProfileNameFragment : BaseViewModelFragment<ProfileNameBinding, UserViewModel>(R.layout.fragment_player_profile_name),
        PageClosedListener {

    override val screenViewModel: UserViewModel
        get() = viewModel

    /**
     * sharedViewModel scopes the model to the host activity, so player data and updates are the
     * same instance other fragments of that activity see.
     */
    private val viewModel: UserViewModel by sharedViewModel()


    override fun onPageClosed() {
        screenViewModel.postEvent(NavCommand.NavigateUp)
    }

    override fun releaseResources() = Unit

    override fun onResume() {
        super.onResume()
        binding.setListener(this)
    }

    override fun onPause() {
        super.onPause()
        binding.setListener(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the binding lifecycle-aware so LiveData expressions in the layout update while
        // this fragment is active.
        binding.lifecycleOwner = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nameButton.setOnClickListener { binding.validateAndSaveName() }
    }

    private fun ProfileNameBinding.validateAndSaveName() {
        val text = nameInput.text
        val name = text.toString()

        // Only EMPTY and SUCCESS get their own handling; any other status shows "Incorrect name".
        when (ViewUtils.validateName(name)) {
            ResultStatus.EMPTY -> {
                nameInput.error = "Name cannot be empty"
            }
            ResultStatus.SUCCESS -> {
                val userViewModel = screenViewModel
                val player = userViewModel.player
                // the name is only saved once a player has been loaded
                if (player != null) {
                    userViewModel.launchInScope { userViewModel.runPlayerUpdate(player, name) }
                }
                // The error is cleared whenever validation passes, whether or not an update was
                // launched.
                nameInput.error = null
            }
            else -> {
                nameInput.error = "Incorrect name"
            }
        }
    }


    private fun ProfileNameBinding.setNameText(player: Player) {
        nameInput.setText(player.name)
    }

    override fun onViewReady() {
        screenViewModel.playerLiveData.observe(viewLifecycleOwner) { player -> binding.setNameText(player) }
        // Any emission closes the page; the emitted value itself is ignored.
        screenViewModel.progressEvent.observe(viewLifecycleOwner) { onPageClosed() }
    }
}
