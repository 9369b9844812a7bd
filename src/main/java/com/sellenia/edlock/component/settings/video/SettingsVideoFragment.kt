package com.sellenia.edlock.component.settings.video

import app.settings.domain.SettingsItem
import app.settings.screen.SettingsFragment
import app.settings.screen.adapter.SettingsAdapter
import app.settings.screen.adapter.SwitchListener
import app.settings.video.FetchSettingsContinuation
import app.settings.video.VideoSettingsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsVideoFragment : SettingsFragment(), SwitchListener {

    override val screenViewModel by viewModel<VideoSettingsViewModel>()
    private val adapter by lazy {
        SettingsAdapter(this)
    }

    override fun createAdapter() = adapter

    /**
     * Stores the toggled switch first, then refetches so the list is rebuilt from the stored
     * values.
     */
    override fun onSwitchToggled(item: SettingsItem.SwitchItem) {
        screenViewModel.apply {
            videoSettingsRepository.update(item)
            launchInScope(FetchSettingsContinuation(this))
        }
    }

    override fun releaseResources() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
