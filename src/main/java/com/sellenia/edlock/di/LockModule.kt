package com.sellenia.edlock.di

import app.forget.ForgetViewModel
import app.permission.PermissionViewModel
import app.settings.SettingsViewModel
import app.ui.applications.home.ApplicationViewModel
import i.a.a.b.lock.LockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lockModule = module {
    // [lock-setup] lock section: router, PIN/pattern screens, forgotten PIN, permission dialog.
    // LockSettings and PromoCodeSource come from dataModule.
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { ForgetViewModel(get(), get(), get()) }
    viewModel { PermissionViewModel(get()) }
    viewModel { ApplicationViewModel(get(), get(), get(), get(), get()) }
    // [lock-service] LockActivity/UnlockFragment
    viewModel { LockViewModel(get()) }
}
