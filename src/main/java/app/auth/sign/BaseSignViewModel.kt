/*
 * Handles the end of a sign-in or sign-up: SignViewCallback results arrive here, failures become
 * error state and a signed-in user drives the account update. onUserSignedIn fills the shared
 * accountRequest with email, Facebook id and Firebase uid, then sends it through
 * accountService.updateAccount and sets the stored auth state to CREATE_PLAYER. A nested scope
 * then clears loading, renews the device registration and either starts player creation or fires
 * an event. cancelSignIn detaches the listener from signInRouter.
 */
package app.auth.sign

import com.sellenia.edlock.App
import com.sellenia.edlock.data.model.sources.network.user.AccountRequest
import com.sellenia.edlock.data.model.sources.network.user.UserDevice
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.iid.FirebaseInstanceId
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await
import app.auth.AuthApi
import app.auth.state.AuthState
import app.base.model.ErrorHandlingViewModel
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.model.entity.User
import app.prefs.SettingsStore
import app.signup.model.SignUpViewModel
import app.signup.model.createPlayer
import app.task.ViewUtils
import java.net.UnknownHostException

/**
 * Contains generic sign in/sign up logic
 */
abstract class BaseSignViewModel(
        val userRepository: SettingsStore,
        val signInRouter: AuthApi,
        val accountService: UserApiSource
) : ErrorHandlingViewModel(), SignViewCallback {

    /**
     * Event with no payload; assigning null to its value signals observers for non-anonymous
     * sign-ups.
     */
    val events = SingleLiveEvent<Nothing>()
    /**
     * Request shared across the flow: its method picks the Facebook and anonymous branches, and
     * each sign-in overwrites its fields.
     */
    var accountRequest = AccountRequest()

    override fun onFailure(e: Throwable) {
        // With no connection the original error is swapped for UnknownHostException, so the
        // reported error is a connectivity one.
        if (!ViewUtils.hasInternet(App.instance)) {
            handleThrowable(UnknownHostException())
        } else {
            handleThrowable(e)
        }
        // hide spinner
        setLoading(false)
    }

    /**
     * Fills the account request from the signed in user and creates the account
     */
    override fun onUserSignedIn(user: FirebaseUser, userEntity: User?) {
        // The Firebase email wins; the entity's email is used only when Firebase has none, and
        // then it is also saved to the settings store.
        if (!user.email.isNullOrBlank()) {
            accountRequest.email = user.email
        } else if (userEntity != null) {
            accountRequest.email = userEntity.email
            userEntity.email?.let {
                userRepository.email = it
            }
        }
        if (accountRequest.method == AccountRequest.Method.Facebook) {
            accountRequest.facebookUID = userEntity?.id

            if (accountRequest.email.isNullOrEmpty()) {
                accountRequest.email = null
            }
            accountRequest.firebaseUID = null
        }

        accountRequest.firebaseUID = user.uid
        launchInScope {
            val result = accountService.updateAccount(accountRequest)
            userRepository.state = AuthState.CREATE_PLAYER

            // The id is the text before the first '&': "42&abc" gives "42", and data without '&'
            // is used whole.
            val id = result.data.split("&")[0]

            launchInScope {
                delay(300)
                setLoading(false)
                // The device entry for this id is removed here and re-registered below with the
                // current Firebase instance token once that is fetched.
                accountService.removeDevice(id)

                val signUpViewModel = this@BaseSignViewModel as SignUpViewModel
                when {
                    // Anonymous sign-up keeps loading on and creates a player only when a name is
                    // pending.
                    signUpViewModel.accountRequest.method == AccountRequest.Method.Anonymous -> {
                        signUpViewModel.setLoading(true)
                        signUpViewModel.pendingName?.let { name ->
                            signUpViewModel.createPlayer(name)
                        }
                    }
                    else -> {
                        signUpViewModel.events.value = null
                    }
                }

                val instanceIDResult = FirebaseInstanceId.getInstance().instanceId.await()
                accountService.registerDevice(UserDevice(id, instanceIDResult.token))
            }
        }
    }

    fun cancelSignIn() {
        signInRouter.setListener(null)
    }
}
