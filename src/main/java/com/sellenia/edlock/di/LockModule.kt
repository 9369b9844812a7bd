package com.sellenia.edlock.di

import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import i.a.a.b.lock.LockViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lockModule = module {
    // [lock-service] LockActivity/UnlockFragment; SettingsStore is a data-layer binding kept here
    // until dataModule has it.
    single<SettingsStore> { SharedPrefsSettings(androidContext()) }
    viewModel { LockViewModel(get()) }
}
