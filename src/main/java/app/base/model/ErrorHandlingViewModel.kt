/*
 * Base view model that runs coroutines through a launcher bound to viewModelScope and turns
 * failures into display error params on state. handleThrowable wraps a raw Throwable as a Common
 * error and routes it through the same mapping. Navigation leaves through the event stream as
 * NavCommand values. Loading is a separate flag that starts at false.
 */
package app.base.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import app.auth.params.AuthParams
import i.a.a.l.error.toTextError
import i.a.a.l.error.toUiError
import app.auth.error.ExceptionBase
import app.auth.error.DomainError
import app.coroutine.CoroutineLauncher
import app.coroutine.DefaultCoroutineLauncher
import app.livedata.SingleLiveEvent
import app.navigation.command.NavCommand
import app.navigation.command.NavigationCommand
import com.edplus.times.tables.R
import kotlinx.coroutines.CoroutineScope

abstract class ErrorHandlingViewModel: ViewModel() {

    // Failures raised in launched coroutines are passed to handleFailure
    private val coroutineScope: CoroutineLauncher by lazy {
        DefaultCoroutineLauncher(viewModelScope, ::handleFailure)
    }

    /**
     * Carries mapped error params and is written with postValue in handleFailure, so errors may be
     * reported from a background thread.
     */
    private val stateLiveData: SingleLiveEvent<AuthParams> by lazy {
        SingleLiveEvent()
    }

    private val eventLiveData: SingleLiveEvent<NavCommand> by lazy {
        SingleLiveEvent()
    }

    private val loadingLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    fun launchInScope(block: suspend CoroutineScope.() -> Unit) =
        coroutineScope.launch(block = block)

    val state: LiveData<AuthParams>
        get() = stateLiveData

    val event: LiveData<NavCommand>
        get() = eventLiveData

    fun getLoading(): LiveData<Boolean> = loadingLiveData

    /**
     * Assigning value on MutableLiveData must happen on the main thread.
     */
    open fun setLoading(loadingState: Boolean) {
        loadingLiveData.value = loadingState
    }

    /**
     * Wraps the directions in a Direction command and sends it through postEvent, so overrides of
     * postEvent see these as well.
     */
    fun postDirection(params: NavDirections) {
        postEvent(NavigationCommand.Direction(params))
    }

    open fun postEvent(params: NavCommand) {
        eventLiveData.value = params
    }

    fun handleThrowable(t: Throwable) {
        handleFailure(DomainError.Common(t))
    }

    open fun handleFailure(error: DomainError) {
        // Empty gets the bad-request text. Wrapped throwables go through toUiError, and
        // ExceptionBase failures pass their cause to toTextError. A Failure outside ExceptionBase,
        // or a null cause, maps to null.
        val mappedErrorParam = when (error) {
            DomainError.Empty -> {
                AuthParams.IntParams(descriptionID = R.string.errors_bad_request)
            }
            is DomainError.CoroutineException -> toUiError(error.throwable)
            is DomainError.Common -> toUiError(error.throwable)
            is DomainError.DataSourceException -> toUiError(error.throwable)
            is DomainError.Failure -> when (error) {
                is ExceptionBase -> when (error) {
                    is ExceptionBase.MessagedException -> error.cause?.let { toTextError(it) }
                    is ExceptionBase.RequiredThrowableException -> error.cause?.let { toTextError(it) }
                    is ExceptionBase.DefaultMessagedException -> error.cause?.let { toTextError(it) }
                }
                else -> null
            }
        }

        // A null mapping posts nothing, so such errors leave state unchanged.
        mappedErrorParam?.let {
            stateLiveData.postValue(mappedErrorParam)
        }
    }
}
