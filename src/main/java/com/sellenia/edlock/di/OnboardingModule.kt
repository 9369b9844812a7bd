package com.sellenia.edlock.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.ui.auth.welcome.WelcomeViewModel

val onboardingModule = module {

    // The welcome screen shows the language choice.
    viewModel { WelcomeViewModel(get(), get(), true) }
}
