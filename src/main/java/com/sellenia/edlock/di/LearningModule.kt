package com.sellenia.edlock.di

import app.data.repository.BillingManager
import app.data.repository.FilterSource
import app.data.repository.SupportSource
import app.data.repository2.GiftRepository
import app.data.repository2.NetworkRepository
import app.gift.ui.GiftViewModel
import app.purchase.PurchaseViewModel
import app.topic.select.LoadingViewModel
import app.topic.select.TopicSelectViewModel
import app.ui.promo.PromoCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// MainNetwork, UserApiSource, PlayerSource, PromoCodeSource, CacheManager and SettingsStore come from dataModule.
val learningModule = module {
    single<SupportSource> { NetworkRepository(get()) }
    single<FilterSource> { GiftRepository(get()) }
    single<BillingManager> { app.data.repository2.BillingManager(androidApplication()) }

    viewModel { TopicSelectViewModel(get(), get(), get(), get()) }
    viewModel { LoadingViewModel() }
    viewModel { GiftViewModel(get(), get(), get()) }
    viewModel { PurchaseViewModel(get(), get(), get()) }
    viewModel { PromoCodeViewModel(get(), get()) }
}
