/*
 * Drives the email and password sign-in screen. onHide checks both fields and, when they pass,
 * waits on the provider and hands the captured values to SignInEmail. A successful sign-in reaches
 * handleAccount, which stores the token, runs CreatePlayerUseCase and passes the resulting entity
 * to HandleAuthorization. handlePlayerProcess returns AUTHORIZED or CREATE_PLAYER depending on
 * whether any player exists for the user.
 */
package app.signin.auth.`in`

import androidx.lifecycle.MutableLiveData
import androidx.navigation.ActionOnlyNavDirections
import app.auth.signin.SignInProvider
import app.auth.state.AuthState
import app.auth.state2.AuthStatus
import app.auth.usecase.create.CreatePlayerUseCase
import app.data.repository.PlayerSource
import app.auth.model.Account
import app.auth.model.AccountEntity
import app.domain.profile.ProfileSaveAndLoad
import app.prefs.SettingsStore
import app.presentation.ui.auth.BaseAuthViewModel
import app.ui.flags.ToggleFlags
import com.edplus.times.tables.R
import app.forms.ValidatedField
import app.forms.fields.EmailFieldState
import app.forms.fields.PasswordFieldState
import app.signin.auth.HandleAuthorization
import app.signin.auth.SignInEmail

class SignInViewModel(
    val auth: SignInProvider,
    private val getAccount: CreatePlayerUseCase,
    val setAuthorizationState: ProfileSaveAndLoad,
    private val preferences: SettingsStore,
    private val playerRepository: PlayerSource,
    private val configuration: ToggleFlags
) : BaseAuthViewModel(auth), SignInRouter {

    @JvmField val emailField = EmailFieldState()
    @JvmField val passwordField = PasswordFieldState()

    val isActiveLiveData by lazy { MutableLiveData<Boolean>() }
    val isFocusedLiveData by lazy { MutableLiveData<Boolean>() }

    init {
        // Adds a length validator to the password field
        val lengthMessage = passwordField.resolveString(R.string.error_empty_password, 1)
        // Construction throws here when passwordField.required is already set.
        if (passwordField.required) {
            throw IllegalStateException("Can't set empty validation when not empty validation set before (min length, range, etc)")
        }
        // The rule accepts any non-null value of length 1 or more, so a null or empty password
        // fails with the error_empty_password message.
        passwordField.valueRules.put(ValidatedField.FormatRule { it != null && it.length >= 1 }, lengthMessage)
        // When hasResult is set, validation runs at once so the new rule applies to the current
        // value.
        if (passwordField.hasResult) {
            passwordField.validate(true)
        }
        // Both LiveData values are seeded synchronously from configuration during construction.
        isActiveLiveData.value = configuration.isActive
        isFocusedLiveData.value = configuration.isFocused
    }

    override fun onShow() = postEvent(AuthStatus.Pending)

    override fun onHide() {
        launchInScope {
            // The infix and does not short-circuit, so both check calls run even when the email
            // check returns false.
            if (emailField.check() and passwordField.check()) {
                auth.awaitSignIn()

                // Values are read here, before the inner launch, so sign-in uses what the fields
                // held at this moment.
                val emailValue = emailField.value
                val passwordValue = passwordField.value
                launchInScope {
                    SignInEmail(this@SignInViewModel, emailValue, passwordValue).signIn()
                }
            }
        }
    }

    override fun handleAccount(account: Account) {
        launchInScope {
            // The token is saved before the use case runs, so it stays stored even if player
            // creation fails.
            preferences.authToken = account.token

            val params = CreatePlayerUseCase.Params(
                type = account.type,
                email = account.email,
                uid = account.uid
            )

            getAccount(params).fold(
                ::handleFailure,
                ::handleAuthorization
            )
        }
    }

    private fun handleAuthorization(account: AccountEntity) {
        launchInScope {
            HandleAuthorization(this@SignInViewModel, account).handle()
        }
    }

    suspend fun handlePlayerProcess(userId: String): AuthState =
        if (hasPlayer(userId)) AuthState.AUTHORIZED else AuthState.CREATE_PLAYER

    /**
     * With players [a, b], a is selected and true returned. With no players, nothing is selected
     * and false is returned, so handlePlayerProcess yields CREATE_PLAYER.
     */
    private suspend fun hasPlayer(userId: String): Boolean {
        val playerData = playerRepository.getPlayerData(userId)
        val players = playerData.players

        if (players.isNotEmpty()) {
            val activePlayer = players.first()
            playerRepository.selectPlayer(activePlayer.player.id)
        }

        return players.isNotEmpty()
    }

    override fun navigateToResetPassword() {
        postDirection(ActionOnlyNavDirections(R.id.action_signInFragment_to_resetPasswordFragment))
    }

    override fun onDone() = postEvent(AuthStatus.Expired)
}
