/*
 * Koin module declaring how the data layer is built: preferences-backed settings, the Room
 * database and its DAOs, Retrofit services, network and local sources, repositories and social
 * sign-in. A single definition is created on first request and then shared; a factory runs its
 * lambda on every injection. Each get() is resolved by the type of the parameter it fills.
 */
package com.sellenia.edlock.di

import android.content.Context
import app.auth.repository.AuthStateStore
import app.auth.token.CachedTokenProvider
import app.auth.token.TokenProvider
import app.data.code.CodeApi
import app.data.code.PassCodeSettings
import app.data.code.impl.CodeNetworkSource
import app.data.code.impl.PassCodeSettingsImpl
import app.auth.AuthApi
import app.auth.AuthManager
import app.data.repository.PlayerSource
import app.data.repository.PromoCodeSource
import app.data.repository2.CodeRepository
import app.data.repository.UserApiSource
import app.data.repository2.PlayerRepositoryImpl
import app.data.source.CourseCache
import app.data.source.LocalDataSource
import app.data.source.RemoteDataSource
import app.data.source.local.InMemoryCourseCache
import app.data.source.local.UserNetwork
import app.local.LocalStore
import app.player.impl.PlayerDatabase
import com.sellenia.edlock.data.repository.impl.IUserRepository
import app.data.source.local.LocalDataSourceImpl
import app.feature.check.BooleanCheck
import app.local.PlayerRemote
import app.network.MainNetwork
import app.network.api.ApiFactory
import app.network.api.ServerConfig
import app.network.api2.AccountApi
import app.network.api2.EngagementApi
import app.network.api2.PlayerApi
import app.network.api2.PromoApi
import app.network.api2.StoreApi
import app.network.impl.MainNetworkImpl
import app.player.impl.PlayerNetwork
import app.prefs.AppSettings
import app.prefs.LockSettings
import app.prefs.SettingsStore
import app.prefs.SharedPrefsSettings
import app.prefs.settings.SettingsSource
import app.question.network.QuestionNetwork
import app.utils.ClearData
import com.sellenia.edlock.data.local.AppDatabase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import platform.authentication.playservices.PlayServicesAvailability
import question.source.RemoteQuestionApi

val dataModule = module {
    // Settings: one SharedPrefsSettings per request, under each interface it implements.
    factory<SettingsStore> { SharedPrefsSettings(get<Context>()) }
    // Each injection gets a new object, even for the same interface; two holders of AppSettings
    // never share an instance.
    factory<AppSettings> { SharedPrefsSettings(get<Context>()) }
    factory<LockSettings> { SharedPrefsSettings(get<Context>()) }
    factory<AuthStateStore> { SharedPrefsSettings(get<Context>()) }
    // A separate class that shares the SettingsStore name; it is fully qualified so it is not
    // mixed up with the app.prefs.SettingsStore interface bound above.
    factory<SettingsSource> { app.prefs.settings.SettingsStore(get<Context>()) }

    // Database and its DAOs.
    single { AppDatabase.getInstance(androidContext()) }
    // A factory, but it only asks the single AppDatabase, and AppDatabase_Impl's getters hand back
    // a cached DAO, so every injection gets the same object.
    factory { get<AppDatabase>().getPrimaryDao() }
    factory { get<AppDatabase>().getSecondaryDao() }
    factory { get<AppDatabase>().getPlayerDao() }
    factory { get<AppDatabase>().getPlayerLocalDao() }
    factory { get<AppDatabase>().getAchievementTopicDao() }
    factory { get<AppDatabase>().getProgressDao() }
    factory { get<AppDatabase>().getContainerDao() }
    factory { get<AppDatabase>().getAvatarDao() }
    factory { get<AppDatabase>().getTipDao() }
    factory { get<AppDatabase>().getTipUsageDao() }
    factory { get<AppDatabase>().getQuestionDao() }
    factory { get<AppDatabase>().getAnswerDao() }
    factory { get<AppDatabase>().getQuestionMediaDao() }
    factory { get<AppDatabase>().getAnswerSessionDao() }
    factory { get<AppDatabase>().getAnsweredItemDao() }
    // Twelve constructor values, each matched by its parameter type to a definition in a loaded
    // module; a type found in none of them makes this injection fail at runtime.
    factory { ClearData(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }

    // Retrofit services.
    single<TokenProvider> { CachedTokenProvider(get()) }
    single<BooleanCheck> { PlayServicesAvailability(androidContext()) }
    // One authenticated configuration shared by the six ApiFactory services below.
    single { ServerConfig.AuthenticatedConfig(get(), get()) }
    single { ApiFactory.create(AccountApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }
    single { ApiFactory.create(PlayerApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }
    single { ApiFactory.create(PromoApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }
    single { ApiFactory.create(StoreApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }
    single { ApiFactory.create(EngagementApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }
    // Fully qualified because the imported AuthApi already names the sign-in interface bound to
    // AuthManager at the end.
    single { ApiFactory.create(app.remote.api.AuthApi::class.java, get<ServerConfig.AuthenticatedConfig>()) }

    // Network and local sources.
    single<PlayerRemote> { PlayerNetwork(get()) }
    single<RemoteQuestionApi> { QuestionNetwork(get()) }
    single<CodeApi> { CodeNetworkSource(get()) }
    single<MainNetwork> { MainNetworkImpl(get()) }
    factory<PassCodeSettings> { PassCodeSettingsImpl(get()) }
    factory<LocalDataSource> { LocalDataSourceImpl(get(), get()) }
    single<RemoteDataSource> { UserNetwork(get()) }
    // A single so the app keeps one in-memory cache; as a factory, each consumer would get its own
    // separate cache.
    single<CourseCache> { InMemoryCourseCache() }
    // A factory: each injection builds a new PlayerDatabase from five resolved values.
    factory<LocalStore> { PlayerDatabase(get(), get(), get(), get(), get()) }

    // User and player repositories.
    single<UserApiSource> { IUserRepository(get(), get(), get()) }
    single<PlayerSource> { PlayerRepositoryImpl(get(), get(), get()) }
    single<PromoCodeSource> { CodeRepository(get(), get()) }

    // Social sign-in (Google, Facebook) and sign-out.
    single<AuthApi> { AuthManager(androidContext(), get()) }
}
