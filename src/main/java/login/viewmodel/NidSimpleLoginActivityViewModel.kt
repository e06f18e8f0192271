/*
 * Loads the simple-login ID list for a device, passes it to an account status updater, and exposes
 * a loading flag while this runs. updateSimpleLoginIdList launches on viewModelScope with a
 * handler that logs any uncaught failure to NidNelo. The flag is set true before the calls and
 * reset in finally, so it returns to false even when a call throws.
 */
package login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.navercorp.nid.core.nelo.domain.usecase.NidNelo

import app.dorvotec.glue.LoginFeatureModule

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import usecase.AccountStatusUpdater
import usecase.CheckDeviceUseCase

class NidSimpleLoginActivityViewModel : ViewModel() {
    internal val loginUseCase: CheckDeviceUseCase =
        CheckDeviceUseCase(LoginFeatureModule.createAuthRepository())
    internal val deviceInfoUseCase: AccountStatusUpdater =
        AccountStatusUpdater(LoginFeatureModule.createAuthRepository())
    internal val loadingState = MutableLiveData<Boolean>(false)

    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler.Key)

    val loadingLiveData: LiveData<Boolean>
        get() = loadingState

    /**
     * Registered under CoroutineExceptionHandler.Key so the coroutine context finds it. It
     * receives exceptions that the launched block does not catch.
     */
    class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            NidNelo.error(TAG, exception)
        }
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        viewModelScope.launch(exceptionHandler) {
            loadingState.value = true
            try {
                val idList = loginUseCase(deviceId)
                // This call takes the result of the first call as its input, so the two must run
                // in this order.
                deviceInfoUseCase(idList)
            } finally {
                loadingState.value = false
            }
        }
    }

    companion object {
        const val TAG = "NidSimpleLoginActivityViewModel"
    }
}
