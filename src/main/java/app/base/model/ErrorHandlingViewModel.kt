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
import app.auth.error.Failure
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

    open fun setLoading(loadingState: Boolean) {
        loadingLiveData.value = loadingState
    }

    fun postErrorMessage(params: NavDirections) {
        postEvent(NavigationCommand.Navigate(params))
    }

    open fun postEvent(params: NavCommand) {
        eventLiveData.value = params
    }

    fun handleThrowable(t: Throwable) {
        handleFailure(Failure.CommonError(t))
    }

    open fun handleFailure(error: Failure) {
        val mappedErrorParam = when (error) {
            Failure.Empty -> {
                AuthParams.ResourceMessage(textResId = R.string.errors_bad_request)
            }
            is Failure.CoroutineError -> toUiError(error.throwable)
            is Failure.CommonError -> toUiError(error.throwable)
            is Failure.DataSourceError -> toUiError(error.throwable)
            is Failure.FeatureFailure -> when (error) {
                is ExceptionBase -> when (error) {
                    is ExceptionBase.MessagedException -> toTextError(error.cause)
                    is ExceptionBase.RequiredResourceException -> toTextError(error.cause)
                    is ExceptionBase.DefaultMessagedException -> toTextError(error.cause)
                }
                else -> null
            }
        }

        mappedErrorParam?.let {
            stateLiveData.postValue(mappedErrorParam)
        }
    }
}
