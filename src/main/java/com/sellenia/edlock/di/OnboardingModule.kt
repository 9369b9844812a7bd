package com.sellenia.edlock.di

import app.analytics.sinks.FirebaseTracker
import app.analytics.tracking.CompositeTracker
import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import app.settings.model.callback.ConfigListener
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.ui.auth.welcome.WelcomeViewModel

val onboardingModule = module {
    // Data-layer bindings the onboarding screens need, marked override so they can stand beside the data module's own.
    single<SettingsStore>(override = true) { SharedPrefsSettings(androidContext()) }
    single<ConfigListener>(override = true) { CompositeTracker(FirebaseTracker(androidContext(), true)) }

    // The welcome screen shows the language choice.
    viewModel { WelcomeViewModel(get(), get(), true) }
}
