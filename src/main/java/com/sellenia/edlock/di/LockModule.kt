package com.sellenia.edlock.di

import app.data.repository.ProgressSource
import app.data.repository2.AppRepository
import i.a.a.b.lock.LockViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lockModule = module {
    // [lock-service] LockActivity/UnlockFragment; ProgressSource (the locked-apps repository) is
    // kept here until dataModule has it.
    single<ProgressSource> { AppRepository(androidContext(), get(), get()) }
    viewModel { LockViewModel(get()) }
}
