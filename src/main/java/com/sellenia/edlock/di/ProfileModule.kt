package com.sellenia.edlock.di

import achievements.ui.AchievementsViewModel
import app.data.repository2.SyncIntervalRepository
import app.feedback.FeedbackViewModel
import app.player.viewmodel.PlayerViewModel
import app.question.settings.VideoSettingsPresenter
import app.settings.frequency.FrequencyViewModel
import app.settings.source.SettingsMenuRepository
import app.settings.video.SettingsVideoViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val profileModule = module {

    viewModel { FrequencyViewModel(SyncIntervalRepository(get())) }
    viewModel { SettingsVideoViewModel(SettingsMenuRepository(VideoSettingsPresenter(get()))) }
    viewModel { AchievementsViewModel(get(), get()) }
    viewModel { PlayerViewModel(get(), get()) }
    viewModel { FeedbackViewModel(get(), get(), get(), get()) }
}
