package com.sellenia.edlock.di

import androidx.preference.PreferenceManager
import app.account.identity.IdentityStore
import app.account.identity.prefs.IdentityPrefs
import app.auth.impl.AuthenticationImpl
import app.auth.repository.PlayerRepository
import app.auth.repository.AuthRepository
import app.auth.signin.SignInProvider
import app.auth.usecase.create.CreatePlayerUseCase
import app.data.remote.user.impl.RemoteUserSourceImpl
import app.data.repository.DataSourceAdapter
import app.data.repository.UserRepositoryImpl
import app.domain.profile.ProfileSaveAndLoad
import app.remote.source.AuthenticationSource
import app.remote.source.RemoteAccountSource
import app.remote.source.impl.FirebaseAuthenticationSource
import app.signin.auth.`in`.SignInViewModel
import app.signup.model.SignUpViewModel
import app.signup.social.SocialAuthViewModel
import app.signup.topic.SignUpTopicSelectViewModel
import app.ui.flags.ToggleFlags
import app.ui.flags.defaults.DefaultToggleFlags
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import presentation.ui.auth.welcome.WelcomeViewModel

// SettingsStore, AuthStateStore and the Retrofit AuthApi come from dataModule, ConfigListener from pushModule;
// PlayerSource (the player repository) is the data module's to bind.
val onboardingModule = module {
    // The sign-in use-case chain: Firebase sign-in behind the use cases, so its current user is the account.
    single<AuthenticationSource> { FirebaseAuthenticationSource() }
    single<AuthRepository> { DataSourceAdapter(get()) }
    single<SignInProvider> { AuthenticationImpl(androidContext(), get()) }
    // The account the use cases create (createAccount), its user id and email kept in the default prefs.
    single<RemoteAccountSource> { RemoteUserSourceImpl(get()) }
    factory<IdentityStore> { IdentityPrefs(PreferenceManager.getDefaultSharedPreferences(androidContext())) }
    factory<PlayerRepository> { UserRepositoryImpl(get(), get()) }
    factory { CreatePlayerUseCase(get()) }
    factory { ProfileSaveAndLoad(get()) }
    single<ToggleFlags> { DefaultToggleFlags() }

    // The welcome screen shows the language choice.
    viewModel { WelcomeViewModel(get(), get(), true) }
    viewModel { SignInViewModel(get(), get(), get(), get(), get(), get()) }
    // Password reset through the social AuthApi (AuthManager, bound in dataModule).
    viewModel { SocialAuthViewModel(get()) }
    // Sign-up and guest linking (shared by the topic pickers and the link screens).
    viewModel { SignUpViewModel(get(), get(), get(), get()) }
    // The sign-up topic picker (the course's topics, credits, the new player's cache).
    viewModel { SignUpTopicSelectViewModel(get(), get(), get(), get(), get()) }
}
