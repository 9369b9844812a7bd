/*
 * Koin module definitions for the learning screens and the video lesson. Each single gives one
 * shared instance, created on first request, and each viewModel gives a view model kept per screen
 * owner. Koin resolves each get() from the matching constructor parameter's type when the entry is
 * created, so every such type must be bound in some loaded module or that creation fails. The two
 * modules only declare bindings, which take effect once they are loaded into the running Koin
 * container.
 */
package com.sellenia.edlock.di

import app.course.HomeCourseViewModel
import app.course.HomeTopicViewModel
import app.data.repository.BadgeSource
import app.data.repository.BillingManager
import app.data.repository.FilterSource
import app.data.repository.SupportSource
import app.data.repository2.GiftRepository
import app.data.repository2.IStudyMessageRepository
import app.data.repository2.NetworkRepository
import app.gift.ui.GiftViewModel
import app.network.api.cache.CacheManager
import app.network.api.cache.CacheManagerImpl
import app.purchase.PurchaseViewModel
import app.topic.select.LoadingViewModel
import app.topic.select.TopicSelectViewModel
import app.topics.container.TopicContainerViewModel
import app.ui.promo.PromoCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

// MainNetwork, UserApiSource, PlayerSource, ClapSource and SettingsStore come from dataModule and quizModule.
val learningModule = module {
    single<SupportSource> { NetworkRepository(get()) }
    single<FilterSource> { GiftRepository(get()) }
    // The fully qualified class is the implementation; the imported BillingManager name is the
    // interface it is bound to.
    single<BillingManager> { app.data.repository2.BillingManager(androidApplication()) }
    single<CacheManager> { CacheManagerImpl(get(), get(), get(), androidContext()) }
    single<BadgeSource> { IStudyMessageRepository(get()) }

    viewModel { TopicSelectViewModel(get(), get(), get(), get()) }
    viewModel { LoadingViewModel() }
    viewModel { GiftViewModel(get(), get(), get()) }
    viewModel { PurchaseViewModel(get(), get(), get()) }
    viewModel { PromoCodeViewModel(get(), get()) }
    // The home screens show the gift button (initialFlag / showAll).
    viewModel { HomeCourseViewModel(get(), get(), get(), get(), get(), get(), true) }
    viewModel { HomeTopicViewModel(get(), get(), true) }
    viewModel { TopicContainerViewModel(get(), get()) }
}

// Video lesson (VideoActivity / VideoFragment): the media link goes through the provider chain.
val videoModule = module {
    // The YoutubeProvider is constructed inline rather than resolved, so it is neither shared with
    // the container nor replaceable from it.
    single<app.media.provider.MediaSource> { app.media.dispatch.ProviderDispatcher(get(), app.media.impl.YoutubeProvider()) }
    single { app.feedback2.FeedbackSettingsObserver(androidContext(), get()) }
    viewModel { app.video.viewmodel.VideoViewModel(get(), get(), get(), get()) }
}
