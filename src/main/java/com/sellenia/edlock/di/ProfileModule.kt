package com.sellenia.edlock.di

import app.data.repository2.SyncIntervalRepository
import app.prefs.SharedPrefsSettings
import app.prefs.settings.SettingsSource
import app.question.settings.VideoSettingsPresenter
import app.settings.frequency.FrequencyViewModel
import app.settings.source.SettingsMenuRepository
import app.settings.video.SettingsVideoViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.prefs.SettingsStore as AppSettingsStore
import app.prefs.settings.SettingsStore as QuizSettingsStore

val profileModule = module {
    // Data-layer bindings this area needs until dataModule has them (remove here when it does).
    single<AppSettingsStore> { SharedPrefsSettings(androidContext()) }
    single<SettingsSource> { QuizSettingsStore(androidContext()) }

    viewModel { FrequencyViewModel(SyncIntervalRepository(get())) }
    viewModel { SettingsVideoViewModel(SettingsMenuRepository(VideoSettingsPresenter(get()))) }
}
