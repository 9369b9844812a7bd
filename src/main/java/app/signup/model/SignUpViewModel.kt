/*
 * Holds sign-up state: the last field validation, the name waiting for player creation, a name
 * limit and a random guest name. It registers itself as the social auth listener when created.
 * postResult publishes a validation and reports whether it passed.
 */
package app.signup.model

import app.auth.AuthApi
import app.auth.sign.BaseSignViewModel
import app.auth.sign.CredentialField
import app.auth.sign.SignViewCallback
import app.data.repository.PlayerSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.model.entity.FieldValidator
import app.prefs.SettingsStore
import app.task.ViewUtils
import app.ui.flow.ResultStatus

class SignUpViewModel(
    val prefs: SettingsStore,
    private val socialAuth: AuthApi,
    userRepository: UserApiSource,
    val playerRepository: PlayerSource
) : BaseSignViewModel(prefs, socialAuth, userRepository), SignViewCallback {

    val result = SingleLiveEvent<FieldValidator<CredentialField>>()
    var pendingName: String? = null
    var nameLimit = 51
    var guestName = "Guest${ViewUtils.randomInRange(10, 99)}"

    init {
        socialAuth.setListener(this)
    }

    /**
     * Callers such as createPlayer stop their flow when this returns false.
     */
    internal fun postResult(status: ResultStatus, field: CredentialField): Boolean {
        result.value = FieldValidator(field, status)
        return status == ResultStatus.SUCCESS
    }

}
