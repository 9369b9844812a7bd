/*
 * Maps throwables to AuthParams for display and reports some of them to Firebase Crashlytics; Java
 * callers reach both functions as static methods of ErrorMapper.
 */
@file:JvmName("ErrorMapper")

package i.a.a.l.error

import app.auth.params.AuthParams
import com.edplus.times.tables.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Returns non-null only for BadRequestException and for AuthException or MessageException with a
 * non-null message; every other case, including a null throwable, yields null.
 */
fun toUiError(throwable: Throwable?): AuthParams? {
    when (throwable) {
        is HttpException, is SocketTimeoutException, is UnknownHostException, is SSLException -> {
            throwable.toString()
        }
        is BadRequestException -> return AuthParams.IntParams(descriptionID = R.string.errors_bad_request)
        is ParseException -> {
        }
        is UserNotFoundException, is ConnectionException, is SilentException -> {
            throwable?.message
        }
        is AuthException -> {
            // Without a message, an AuthException is neither reported nor mapped.
            val msg = throwable.message
            if (msg != null) {
                val cause = throwable.originalException
                if (cause != null) {
                    throwable.message
                    // Reports the wrapped originalException rather than the AuthException itself.
                    FirebaseCrashlytics.getInstance().recordException(cause)
                }
                val errorResponse = ErrorResponse(msg, ErrorType.AUTH, 2)
                errorResponse.toString()
                // The code is fixed at 2 above, so neither the 500 nor the 404 branch matches, and
                // AuthException("Wrong password") becomes StringParams("Wrong password").
                when (errorResponse.code) {
                    HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                        return AuthParams.IntParams(descriptionID = R.string.errors_common_server_error)
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        return AuthParams.IntParams(descriptionID = R.string.errors_server_unavailable)
                    }
                    else -> {
                        return errorResponse.error?.let { AuthParams.StringParams(description = it) }
                    }
                }
            }
        }
        is MessageException -> {
            return throwable.message?.let { AuthParams.StringParams(description = it) }
        }
        else -> {
            // Unmatched non-null throwables are reported to Crashlytics and then fall through to
            // null.
            if (throwable != null) {
                throwable.message
                FirebaseCrashlytics.getInstance().recordException(throwable)
            }
        }
    }
    return null
}

/**
 * Ignores the exception type: any throwable with a message is reported and returned as
 * StringParams, and without a message nothing is reported and null is returned.
 */
fun toTextError(throwable: Throwable): AuthParams? {
    val msg = throwable.message
    if (msg != null) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
        return AuthParams.StringParams(description = msg)
    }
    return null
}
