/*
 * Exposes the items of a VideoSettingsSource as a FavoritesSource: reading favorites returns its
 * items, and adding a favorite is passed on as an item click.
 */
package app.settings.source

import app.data.repository.FavoritesSource
import app.question.settings.VideoSettingsSource
import app.settings.domain.SettingsItem

class SettingsMenuRepository(private val settingsApplicationSource: VideoSettingsSource) : FavoritesSource {
    override fun getFavorites() = settingsApplicationSource.getItems()
    override fun addFavorite(item: SettingsItem) = settingsApplicationSource.onItemClick(item)
}
