/*
 * Koin module for the profile and settings screens. It registers their view models and binds
 * ProgressSource as one shared AppRepository. ThirdPartyAppViewModel is registered as a factory,
 * so each request gets a new instance.
 */
package com.sellenia.edlock.di

import achievements.ui.AchievementsViewModel
import app.avatar.AvatarViewModel
import app.avatars.impl.AvatarRepositoryImpl
import app.data.repository.ProgressSource
import app.data.repository2.AppRepository
import app.data.repository2.LocalCodeRepository
import app.data.repository2.ProfileSettingsProvider
import app.data.repository2.SyncIntervalRepository
import app.feedback.FeedbackViewModel
import app.player.viewmodel.PlayerViewModel
import app.profile.language.PlayerProfileLanguageViewModel
import app.profile.ui.ProfileViewModel
import app.question.settings.VideoSettingsPresenter
import app.settings.frequency.FrequencyViewModel
import app.settings.source.SettingsMenuRepository
import app.settings.video.SettingsVideoViewModel
import app.thirdparty.ThirdPartyAppViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {

    // SyncIntervalRepository is built inline for each new view model, so it is not shared and
    // cannot be swapped through Koin.
    viewModel { FrequencyViewModel(SyncIntervalRepository(get())) }
    // A three-step chain built per view model: the resolved dependency goes into
    // VideoSettingsPresenter, that into SettingsMenuRepository, and that into the view model.
    viewModel { SettingsVideoViewModel(SettingsMenuRepository(VideoSettingsPresenter(get()))) }
    viewModel { AchievementsViewModel(get(), get()) }
    viewModel { PlayerViewModel(get(), get()) }
    viewModel { FeedbackViewModel(get(), get(), get(), get()) }
    // Same inline wrapping: AvatarRepositoryImpl, given a resolved dependency and the Android
    // context, is wrapped in LocalCodeRepository.
    viewModel { AvatarViewModel(LocalCodeRepository(AvatarRepositoryImpl(get(), androidContext()))) }
    viewModel { PlayerProfileLanguageViewModel() }
    // The profile lists the language item: its screen is reached from there.
    viewModel { ProfileViewModel(ProfileSettingsProvider(get(), true), get()) }
    // ProgressSource is a data-layer binding kept here until dataModule has it.
    single<ProgressSource> { AppRepository(androidContext(), get(), get()) }
    // ThirdPartyAppFragment takes its model with inject(), not viewModel().
    factory { ThirdPartyAppViewModel(get(), get()) }
}
