package com.sellenia.edlock.di

import i.a.a.b.lock.LockViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val lockModule = module {
    // [lock-service] LockActivity/UnlockFragment
    viewModel { LockViewModel(get()) }
}
