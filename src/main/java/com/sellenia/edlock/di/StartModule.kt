package com.sellenia.edlock.di

import app.user.UserViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val startModule = module {
    viewModel { UserViewModel(get(), get(), get()) }
}
