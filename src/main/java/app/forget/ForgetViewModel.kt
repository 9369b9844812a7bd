/*
 * Drives a two-step password reset: requestPassCode asks for a code for an email, then
 * validateRequestCode checks the code the user entered. Both run in launchInScope and report
 * through resultEvent. Each result is a FieldValidator that pairs the step with a status. A
 * preferences listener is registered in init and removed in onCleared. While registered, it keeps
 * prefsLiveData equal to the stored email.
 */
package app.forget

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.base.model.ErrorHandlingViewModel
import app.data.repository.PromoCodeSource
import app.data.repository.UserApiSource
import app.livedata.SingleLiveEvent
import app.prefs.SettingsStore
import app.ui.flow.ResultStatus
import com.sellenia.edlock.App
import com.sellenia.edlock.data.model.sources.Status

class ForgetViewModel(
        val prefs: SettingsStore,
        val codeRepository: PromoCodeSource,
        val userRepository: UserApiSource
) : ErrorHandlingViewModel() {

    val packageName = App.instance.packageName

    val prefsLiveData = MutableLiveData<String>()

    /**
     * Ignores which key changed and republishes the email on every preferences change. It is kept
     * in a field so the same instance can be unregistered in onCleared.
     */
    val prefsListener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
        prefsLiveData.value = prefs.email
    }

    val resultEvent = SingleLiveEvent<app.model.entity.FieldValidator<app.account.ui.ForgetPasswordFragment.ForgetStep>>()

    init {
        prefsLiveData.value = prefs.email
        prefs.preferences.registerOnSharedPreferenceChangeListener(prefsListener)
    }

    override fun onCleared() {
        prefs.preferences.unregisterOnSharedPreferenceChangeListener(prefsListener)
        super.onCleared()
    }

    /**
     * Fetches a session token, then calls redeemCode with the email and package name. A SUCCESS
     * status emits the caller's status for the EMAIL step, and any other status emits UNKNOWN.
     */
    fun requestPassCode(email: String, errorCode: ResultStatus) {
        launchInScope {
            val step = app.account.ui.ForgetPasswordFragment.ForgetStep.EMAIL
            val token = userRepository.getSessionToken()

            val requestResult = codeRepository.redeemCode(token, email, packageName)
            if (requestResult.status == Status.ResponseStatus.SUCCESS) {
                resultEvent.value = app.model.entity.FieldValidator(step, errorCode)
            } else {
                resultEvent.value = app.model.entity.FieldValidator(step, ResultStatus.UNKNOWN)
            }
        }
    }

    /**
     * Validates the code against the stored userId. A valid result emits the passed status for the
     * CODE step; otherwise it emits UNKNOWN.
     */
    fun validateRequestCode(code: String, email: String, failureStatus: ResultStatus) {
        launchInScope {
            val step = app.account.ui.ForgetPasswordFragment.ForgetStep.CODE
            val verifyResultObject = codeRepository.validateCode(prefs.userId, email, code, packageName)
            if (verifyResultObject.valid) {
                resultEvent.value = app.model.entity.FieldValidator(step, failureStatus)
            } else {
                resultEvent.value = app.model.entity.FieldValidator(step, ResultStatus.UNKNOWN)
            }
        }

    }


}
