package com.sellenia.edlock.di

import app.data.code.impl.CodeNetworkSource
import app.data.code.impl.PassCodeSettingsImpl
import app.data.repository.PromoCodeSource
import app.data.repository2.CodeRepository
import app.forget.ForgetViewModel
import app.permission.PermissionViewModel
import app.prefs.LockSettings
import app.prefs.SettingsStore
import app.settings.SettingsViewModel
import i.a.a.b.lock.LockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lockModule = module {
    // [lock-setup] lock section: router, PIN/pattern screens, forgotten PIN, permission dialog.
    // LockSettings and PromoCodeSource are data-layer bindings kept here until dataModule has them
    // (PromoApi, SettingsStore, UserApiSource and ConfigListener come from the other modules).
    single<LockSettings> { get<SettingsStore>() }
    single<PromoCodeSource> { CodeRepository(CodeNetworkSource(get()), PassCodeSettingsImpl(get())) }
    viewModel { SettingsViewModel(get(), get()) }
    viewModel { ForgetViewModel(get(), get(), get()) }
    viewModel { PermissionViewModel(get()) }
    // [lock-service] LockActivity/UnlockFragment
    viewModel { LockViewModel(get()) }
}
