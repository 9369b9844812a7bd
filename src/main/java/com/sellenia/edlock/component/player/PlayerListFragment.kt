/*
 * Shows a list of players and lets the user pick one as the current player. The view model's
 * players LiveData fills the adapter. A row tap goes through selectPlayer to setCurrentPlayer, and
 * each currentPlayer emission then refreshes the activity-scoped UserViewModel, sends the drawer
 * home, posts NavigateUp and shows a toast. The toolbar and drawer callbacks come from the host
 * context in onAttach and are cleared in onDetach, so every use of them is a null-safe call.
 */
package com.sellenia.edlock.component.player

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.edplus.times.tables.R
import com.sellenia.edlock.data.model.sources.network.Player
import app.navigation.command.NavCommand
import app.base.fragment.BaseViewModelFragment
import app.ui.binding.BaseListToolbarBinding
import app.main.DrawerNavigator
import app.main.ToolbarConfigurator
import app.player.viewmodel.PlayerViewModel
import app.player.list.PlayerListAdapter
import app.user.UserViewModel
import app.ui.decoration.DividerItemDecoration
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PlayerListFragment : BaseViewModelFragment<BaseListToolbarBinding, PlayerViewModel>(R.layout.fragment_player_list) {

    /**
     * Koin's viewModel scopes this one to the fragment, while sharedViewModel below binds the
     * UserViewModel to the host activity, so other screens see that same instance.
     */
    private val viewModel by viewModel<PlayerViewModel>()
    private val sharedViewModel by sharedViewModel<UserViewModel>()
    /**
     * Created on first use and kept for the fragment's life; each row click hands its Player to
     * selectPlayer.
     */
    private val adapter: PlayerListAdapter by lazy { PlayerListAdapter { player -> selectPlayer(player) } }

    private var toolbarListener: ToolbarConfigurator? = null
    private var navigationListener: DrawerNavigator? = null

    override val screenViewModel: PlayerViewModel get() = viewModel

    override fun onViewReady() {

        viewModel.players.observe(viewLifecycleOwner, Observer { items ->
            adapter.items = items
            // notifyDataSetChanged redraws every row, since a whole new list is assigned with no
            // per-item change information.
            adapter.notifyDataSetChanged()
        })

        // The emitted value itself is ignored; the shared view model refetches the current player
        // on its own.
        viewModel.currentPlayer.observe(viewLifecycleOwner, Observer {
            sharedViewModel.fetchCurrentPlayer()
            navigationListener?.navigateHome()
            viewModel.postEvent(NavCommand.NavigateUp)
            context?.let { context ->
                Toast.makeText(context, R.string.current_player_update, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host may implement neither interface; then the fields stay null and the calls made
        // through ?. are skipped.
        if (context is ToolbarConfigurator) {
            toolbarListener = context
        }

        if (context is DrawerNavigator) {
            navigationListener = context
        }
    }

    /**
     * Cleared so the fragment keeps no reference to the host after it is detached.
     */
    override fun onDetach() {
        super.onDetach()
        toolbarListener = null
        navigationListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel
        // onAttach runs before onViewCreated, so toolbarListener is already set here if the host
        // supports it.
        toolbarListener?.configureToolbar(binding.toolbar)

        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager

        val itemDecoration = DividerItemDecoration(binding.recyclerView.context, layoutManager.orientation, 0)
        // If the context or the drawable is null, the decoration keeps whatever divider it was
        // built with.
        context?.let { ContextCompat.getDrawable(it, R.drawable.item_divider)?.let { drawable -> itemDecoration.divider = drawable } }
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.adapter = adapter
    }

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun selectPlayer(player: Player) {
        // The result comes back through the currentPlayer observer in onViewReady.
        viewModel.setCurrentPlayer(player)
    }
}
