/*
 * Backs a screen that reads a login referrer from its launch Intent and launches
 * checkAndProceedCoroutine for a device id. Each of the two use cases gets its repository from a
 * separate createAuthRepository call. The coroutine runs in viewModelScope with a handler that
 * reports uncaught exceptions to NidNelo.
 */
package login.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorvotec.glue.LoginFeatureModule
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.ui.viewmodel.checkAndProceedCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import usecase.AccountStatusUpdater
import usecase.CheckDeviceUseCase

class DorvoTecInfoActivityViewModel: ViewModel() {

    internal val loginInfoUseCase = CheckDeviceUseCase(LoginFeatureModule.createAuthRepository())
    internal val simpleIdListUseCase = AccountStatusUpdater(LoginFeatureModule.createAuthRepository())

    /**
     * The flag is internal and mutable so that code in the module can toggle loading, while the
     * screen observes the read-only view.
     */
    internal val _loadingLiveData = MutableLiveData(false)
    val loadingLiveData: LiveData<Boolean> get() = _loadingLiveData
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        NidNelo.error(TAG, exception)
    }
    /**
     * Kept when the Intent has no login_referrer extra.
     */
    var loginReferrer = "login_info"


    fun parseIntent(intent: Intent) {
        intent.getStringExtra("login_referrer")?.let { loginReferrer = it }

        NidLog.d(
            TAG, """
            parseIntent()
            loginReferrer: $loginReferrer
        """.trimIndent(),
        )
    }

    fun updateSimpleLoginIdList(deviceId: String) {
        // Returns at once; the coroutine is cancelled with the ViewModel, and its errors are only
        // logged.
        viewModelScope.launch(
            context = exceptionHandler,
            block = { checkAndProceedCoroutine(deviceId) },
        )
    }

    companion object {
        const val TAG = "DorvoTecInfoActivityViewModel"
    }
}
