package com.sellenia.edlock.di

import app.data.repository.AuthSessionSource
import app.domain.profile.ProfileLoader
import app.main.MainViewModel
import app.menu.ui.MenuViewModel
import app.settings.menu.SettingsMenuViewModel
import app.splash.SplashViewModel
import app.ui.flags.ViewFlags
import app.ui.flags.defaults.DefaultViewFlags
import app.user.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val startModule = module {
    viewModel { UserViewModel(get(), get(), get()) }
    viewModel { MainViewModel(get(), get(), get(), get(), get()) }

    // The drawer menu: its sections, and the view model that shows them with the player's name.
    single<ViewFlags> { DefaultViewFlags() }
    single<AuthSessionSource> { SettingsMenuViewModel(get(), get()) }
    viewModel { MenuViewModel(get(), get(), get(), get()) }

    // The splash screen routes on the stored authorization state.
    factory { ProfileLoader(get()) }
    viewModel { SplashViewModel(get()) }
}
