/*
 * Exposes the social auth API and two one-shot events: userResult for field validation outcomes
 * and loggedIn for the login flag.
 */
package app.signup.social

import app.auth.AuthApi
import app.auth.sign.CredentialField
import app.base.model.ErrorHandlingViewModel
import app.livedata.SingleLiveEvent
import app.model.entity.FieldValidator

class SocialAuthViewModel constructor(
    val socialAuth: AuthApi
) : ErrorHandlingViewModel() {

    val userResult = SingleLiveEvent<FieldValidator<CredentialField>>()
    val loggedIn = SingleLiveEvent<Boolean>()

}
