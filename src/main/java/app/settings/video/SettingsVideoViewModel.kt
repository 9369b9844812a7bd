/*
 * On creation, loads favorites from the source into the inherited settings value inside
 * launchInScope.
 */
package app.settings.video

import app.data.repository.FavoritesSource
import app.settings.screen.SettingsViewModel

class SettingsVideoViewModel(
        val videoSettingsRepository: FavoritesSource
) : SettingsViewModel() {
    init {
        launchInScope { settings.value = videoSettingsRepository.getFavorites() }
    }
}
