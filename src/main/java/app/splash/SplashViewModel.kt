package app.splash

import androidx.navigation.ActionOnlyNavDirections
import app.base.model.ErrorHandlingViewModel
import app.domain.entities.states.AuthorizationState
import app.domain.profile.ProfileLoader
import com.edplus.times.tables.R

class SplashViewModel(
    private val getAuthorizationStateUseCase: ProfileLoader,
) : ErrorHandlingViewModel() {

    /**
     * Runs once, when the view model is created.
     */
    init {
        launchInScope {
            // A failure goes to handleFailure and posts no navigation.
            getAuthorizationStateUseCase()
                .fold(::handleFailure) { state ->
                    when (state) {
                        // Every state posts navigation directions through postErrorMessage; EMPTY
                        // and LOGGED_OUT both lead to the welcome screen.
                        AuthorizationState.EMPTY,
                        AuthorizationState.LOGGED_OUT ->
                            postErrorMessage(
                                ActionOnlyNavDirections(R.id.action_splashFragment_to_welcomeFragment)
                            )

                        AuthorizationState.TOPICS_IS_REQUESTED,
                        AuthorizationState.TOPICS_IS_NOT_SELECTED ->
                            postErrorMessage(
                                SplashDirections.SignUpTopicsAction(-1)
                            )

                        AuthorizationState.LOGGED_IN ->
                            postErrorMessage(ActionOnlyNavDirections(R.id.action_splashFragment_to_mainFragment))
                    }
                }
        }
    }

}
