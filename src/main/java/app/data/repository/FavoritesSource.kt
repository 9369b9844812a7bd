package app.data.repository

import app.settings.domain.SettingsItem

/**
 * Manages user provided favorites or preference markers.
 */
interface FavoritesSource {
    /** Returns currently stored favorites. */
    fun getFavorites(): List<SettingsItem>

    /** Adds [item] to the stored favorite list. */
    fun addFavorite(item: SettingsItem)
}
