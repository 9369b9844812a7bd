package app.player.viewmodel

import com.sellenia.edlock.component.player.PlayerListFragment
import com.sellenia.edlock.data.model.sources.network.Player

/** The fragment's player choice (its private selectPlayer): the player becomes the current one. */
internal fun PlayerListFragment.playerSelected(player: Player) = screenViewModel.setCurrentPlayer(player)
