/*
 * Chooses the first screen at startup. As soon as the view model is created, it loads the
 * authorization state and posts one navigation direction for it, while failures go to
 * handleFailure instead.
 */
package app.splash

import androidx.navigation.ActionOnlyNavDirections
import app.base.model.ErrorHandlingViewModel
import app.auth.state.AuthState
import app.domain.profile.ProfileLoader
import app.usecase.BaseUseCase
import com.edplus.times.tables.R

class SplashViewModel(
    private val getAuthorizationStateUseCase: ProfileLoader,
) : ErrorHandlingViewModel() {

    init {
        launchInScope {
            getAuthorizationStateUseCase(BaseUseCase.Default)
                .fold(::handleFailure) { state ->
                    when (state) {
                        // Every state posts navigation directions through postDirection; DEFAULT
                        // and UNAUTHORIZED both lead to the welcome screen.
                        AuthState.DEFAULT,
                        AuthState.UNAUTHORIZED ->
                            postDirection(
                                ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)
                            )

                        // Both player states lead to sign-up topics with container id -1, the same
                        // value the action uses by default.
                        AuthState.CREATE_PLAYER,
                        AuthState.PLAYER_CREATED ->
                            postDirection(
                                SplashDirections.SignUpTopicsAction(-1)
                            )

                        // Only the authorized state reaches the main screen.
                        AuthState.AUTHORIZED ->
                            postDirection(ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment))
                    }
                }
        }
    }

}
