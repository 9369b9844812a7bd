/*
 * Routes sign-in requests from social providers and from credentials. launchSignIn attaches the
 * Google or Facebook handler to a fragment. The outcome comes back through signInWithCredentials
 * as an AuthFailure subtype. A social result is passed to the matching handler, and the account it
 * yields is exchanged for a session through SignInByToken. Email-and-password requests go to
 * SignInUseCase. Every collaborator is created lazily from the one repository, and awaitSignIn
 * clears both social sessions.
 */
package app.auth.impl

import android.content.Context
import androidx.fragment.app.Fragment
import app.auth.error.DomainError
import app.auth.error.ExceptionBase
import app.auth.model.Account
import app.auth.model.AccountType
import app.auth.repository.AuthRepository
import app.auth.result.Either
import app.auth.signin.SignInProvider
import app.auth.social.SignInResult
import app.auth.social.SocialProvider
import app.auth.usecase.signin.FetchPlayerUseCase
import app.auth.usecase.signin.SignInByToken
import app.auth.usecase.signin.SignInUseCase
import app.auth.usecase.verify.SendVerificationUseCase
import app.auth.usecase.verify.VerifyEmailUseCase
import app.domain.auth.AuthorizeUseCase
import app.entity.failure.AuthFailure
import app.entity.failure.ValidationFailure
import app.usecase.BaseUseCase

internal class AuthenticationImpl(context: Context, authRepository: AuthRepository) :
    SignInProvider {


    /**
     * Each handler and use case below is built on first access, so a flow that is never used
     * creates none of its objects.
     */
    private val facebookHandler by lazy {
        FacebookAuthentication()
    }

    private val googleHandler by lazy {
        GoogleAuthentication(context)
    }

    private val appleAuthenticator by lazy {
        AuthorizeUseCase(authRepository)
    }

    private val firebaseAuthenticator by lazy {
        SignInUseCase(authRepository)
    }

    private val emailAuthenticator by lazy {
        VerifyEmailUseCase(authRepository)
    }

    private val passwordAuthenticator by lazy {
        FetchPlayerUseCase(authRepository)
    }

    private val tokenExchanger by lazy {
        SignInByToken(authRepository)
    }

    private val signOutUseCase by lazy {
        SendVerificationUseCase(authRepository)
    }

    /**
     * Runs the verification use case with the default parameter, then signs out of Facebook and
     * then Google; if the use case throws, neither social sign-out happens.
     */
    override suspend fun awaitSignIn() {
        signOutUseCase.execute(BaseUseCase.Default)
        facebookHandler.awaitSignOut()
        googleHandler.awaitSignOut()
    }

    /**
     * Dispatches on the two AuthFailure branches: CacheFailure carries a social provider result,
     * and ServerFailure carries credentials.
     */
    override suspend fun signInWithCredentials(request: AuthFailure): Either<DomainError, Account> =
        when (request) {
            is AuthFailure.CacheFailure -> executePresentation(request)
            is AuthFailure.ServerFailure -> firebaseAuth(request)
        }

    override suspend fun launchSignIn(fragment: Fragment, provider: SocialProvider) {
        when (provider) {
            SocialProvider.GOOGLE -> googleHandler.attach(fragment)
            SocialProvider.FACEBOOK -> facebookHandler.attach(fragment)
        }
    }

    /**
     * Picks the handler by SignInResult subtype; any other CacheFailure is thrown instead of being
     * returned as a Left.
     */
    private suspend fun executePresentation(request: AuthFailure.CacheFailure): Either<DomainError, Account> =
        when (request) {
            is SignInResult.ActivityResult -> facebookAuth(request)
            is SignInResult.IntentResult -> googleAuth(request)
            else -> throw Exception("Should be processed")
        }

    /**
     * A Left from the Facebook handler is returned unchanged, while a Right's Account is exchanged
     * with the Facebook account type.
     */
    private suspend fun facebookAuth(request: SignInResult.ActivityResult): Either<DomainError, Account> =
        when (val result = facebookHandler.handleActivityResult(
            request.requestCode,
            request.resultCode,
            request.data
        )) {
            is Either.Left -> result
            is Either.Right -> exchangeCredentials(result.success, AccountType.Facebook)
        }

    /**
     * InvalidCredentials passes its email and password to SignInUseCase; any ServerFailure not
     * listed yields a Left wrapping a "Wrong type" exception with a null first argument.
     */
    private suspend fun firebaseAuth(request: AuthFailure.ServerFailure): Either<DomainError, Account> =
        when (request) {
            // The use case is initialised, then the request fails without being handled
            is ValidationFailure.GenericFailure -> {
                emailAuthenticator
                throw NullPointerException()
            }
            is ValidationFailure.EmptyFailure -> {
                appleAuthenticator
                throw NullPointerException()
            }
            is ValidationFailure.InvalidCredentials -> firebaseAuthenticator.execute(
                SignInUseCase.Params(
                    email = request.email,
                    password = request.password
                )
            )
            else -> Either.Left(ExceptionBase.DefaultMessagedException(null, Exception("Wrong type")))
        }

    /**
     * Mirrors facebookAuth for Google: a Left passes through, and a Right's Account is exchanged
     * with the Google account type.
     */
    private suspend fun googleAuth(request: SignInResult.IntentResult): Either<DomainError, Account> =
        when (val result = googleHandler.handleResult(request.intent)) {
            is Either.Left -> result
            is Either.Right -> exchangeCredentials(result.success, AccountType.Google)
        }

    /**
     * Sends the account's token, the given type and the account's email to SignInByToken and
     * returns its Either unchanged.
     */
    private suspend fun exchangeCredentials(account: Account, accountType: AccountType): Either<DomainError, Account> =
        tokenExchanger.execute(SignInByToken.Params(account.token, accountType, account.email))
}
