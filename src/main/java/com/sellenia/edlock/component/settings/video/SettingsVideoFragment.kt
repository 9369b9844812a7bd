/*
 * Lists video settings through a SettingsAdapter that reports switch toggles back here. Each
 * toggle saves the item with addFavorite, then reloads getFavorites into settings inside
 * launchInScope, so the list reflects the stored favorites.
 */
package com.sellenia.edlock.component.settings.video

import app.settings.domain.SettingsItem
import app.settings.screen.SettingsFragment
import app.settings.screen.adapter.SettingsAdapter
import app.settings.screen.adapter.SwitchListener
import app.settings.video.SettingsVideoViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsVideoFragment : SettingsFragment<SettingsVideoViewModel>(), SwitchListener {

    override val screenViewModel by viewModel<SettingsVideoViewModel>()
    /**
     * Lazy, so every createAdapter call returns the same adapter.
     */
    private val adapter by lazy {
        SettingsAdapter(this)
    }

    override fun createAdapter() = adapter

    override fun onSwitchToggled(item: SettingsItem.SwitchItem) {
        screenViewModel.apply {
            videoSettingsRepository.addFavorite(item)
            launchInScope { settings.value = videoSettingsRepository.getFavorites() }
        }
    }

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
