/*
 * Holds main-screen state and the account operations that the coroutine classes in this package
 * call into. On creation it starts device-token registration and builds install-referrer objects
 * from the application instance. clearWholeData runs each sign-out and cleanup step independently.
 * firebaseTokenRetrieve and redeemPromoCode return early when a precondition is missing.
 * setLoading drives the loading flag, and promoLink and loggedOut are single events for observers.
 */
package app.main

import androidx.databinding.ObservableBoolean
import app.auth.AuthApi
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.network.api.cache.CacheManager
import app.permission2.isPermissionMissing
import app.prefs.SettingsStore
import app.referrer.InstallReferrerHandler
import app.referrer.ReferrerHelper
import app.referrer.ReferrerSaveAction
import app.settings.model.callback.ConfigListener
import app.livedata.SingleLiveEvent
import app.ui.flow.lock.LockStatus
import app.utils.ClearData
import app.utils.resetLockState
import app.utils.stopLockService
import app.task.ViewUtils
import com.android.installreferrer.api.InstallReferrerClient
import com.sellenia.edlock.App
import com.sellenia.edlock.data.model.sources.network.user.UserDevice
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.tasks.await
import org.koin.core.KoinComponent
import org.koin.core.inject

class MainViewModel(
    val prefs: SettingsStore,
    analytics: ConfigListener,
    private val socialAuth: AuthApi,
    val userRepository: UserApiSource,
    val codeRepository: PromoCodeSource
) : ErrorHandlingViewModel(), KoinComponent {
    @JvmField val loading = ObservableBoolean()
    val promoLink = SingleLiveEvent<String>()
    val loggedOut = SingleLiveEvent<Boolean>()

    /**
     * Resolved lazily from Koin on first use, as is deviceRepository below.
     */
    private val logoutManager by inject<ClearData>()

    val deviceRepository by inject<CacheManager>()

    init {
        // Runs in the view model's scope, so device registration starts as soon as the view model
        // is created.
        launchInScope { firebaseTokenRetrieve() }

        val referrerClient = InstallReferrerClient.newBuilder(App.instance).build()

        val referrerHandler = InstallReferrerHandler(
            referrerClient = referrerClient,
            onReferrerCallback = ReferrerSaveAction(owner = ReferrerHelper(), context = App.instance)
        )

        prefs.settingClickCount = (App.instance.isPermissionMissing)
    }

    /**
     * Steps run in order; a step that throws does not skip later ones, and no exception is
     * rethrown to the caller.
     */
    suspend fun clearWholeData() {
        runCatching { socialAuth.signOut() }
        runCatching { resetLockState(App.instance) }
        runCatching { logoutManager.clearData() }
        runCatching { deviceRepository.clearCache() }
        runCatching { stopLockService() }
        runCatching { userRepository.logoutUser() }
        runCatching { prefs.lockerState = LockStatus.UNLOCKED }

    }

    suspend fun firebaseTokenRetrieve() {
        val result = FirebaseInstanceId.getInstance().instanceId.await()
        // The instance ID is awaited before this check, so it is fetched even when there is no
        // session.
        if (userRepository.getSessionToken().isBlank()) return
        userRepository.registerDevice(UserDevice(userRepository.getSessionToken(), result.token))
    }

    suspend fun redeemPromoCode() {
        if (!ViewUtils.isNetworkAvailable(App.instance)) return
        val user = FirebaseAuth.getInstance().currentUser ?: return
        // Passing true makes Firebase refresh the ID token instead of returning a cached one; a
        // null task or result ends the call.
        val idToken = user.getIdToken(true)?.await() ?: return
        idToken.token?.let { it ->
            val code = prefs.code
            if (code.isNotEmpty()) {
                // Passes the stored code and the fresh token to the two-argument overload through
                // launchInScope.
                launchInScope { redeemPromoCode(code, it) }
            } else {
                prefs.isPromoSent = true
            }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        // Stores the flag in the ObservableBoolean so that bound views see the change.
        loading.set(isLoading)
    }
}
