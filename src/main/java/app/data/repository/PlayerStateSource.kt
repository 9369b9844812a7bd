package app.data.repository

import app.livedata.SingleLiveEvent
import app.ui.profile.ProfileSettings
import com.sellenia.edlock.data.model.sources.network.Player

/**
 * Synchronises player state and exposes badge information computed from
 * player data.
 */
interface PlayerStateSource {
    /**
     * Triggers synchronisation of player data.
     */
    fun sync()

    /**
     * Observes whether a sync operation is currently running.
     */
    fun observeSyncing(): SingleLiveEvent<Boolean>

    /** Clears locally cached player data. */
    fun clearCache()

    /**
     * Maps badge information for the given [player].
     */
    fun mapBadges(player: Player): List<ProfileSettings>
}
