/*
 * Sends a login token to LoginWithTokenUseCase on the IO dispatcher and publishes the boolean
 * outcome through isLoginCompleted, which starts as false. A call that returns marks loginDone,
 * whatever its result. A thrown error leaves both values unchanged: it shows a network toast for
 * UnknownHostException and is logged to NidNelo otherwise.
 */
package webbrowser.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.browser.auth.LoginWithTokenUseCase
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.browser.WebBrowserServiceModule
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.log.NidLog
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import webbrowser.R

internal class WebBrowserViewModel : ViewModel() {
    companion object {
        const val TAG = "NidWebBrowserViewModel"
    }

    /**
     * Set to true whenever the use case returns, even if it returned false.
     */
    private var loginDone = false

    private val useCase = LoginWithTokenUseCase(WebBrowserServiceModule.createWebBrowserApi())
    private val loginCompleted = MutableLiveData<Boolean>()

    val isLoginCompleted: LiveData<Boolean> get() = loginCompleted

    init {
        // Observers see false before any token has been handled.
        loginCompleted.value = false
    }

    fun handleLoginToken(loginToken: String) {
        // The token itself is a credential and is kept out of the log
        NidLog.d(TAG, """
            getLoginResult()
            loginToken : ***
        """.trimIndent())
        // Each call launches an independent coroutine, so repeated tokens can run concurrently.
        // Every coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val isSuccess = useCase(loginToken)
                loginDone = true
                // postValue is used because this runs off the main thread, where setting the value
                // directly is not allowed.
                loginCompleted.postValue(isSuccess)
            } catch (e: Throwable) {
                errorHandling(e)
            }
        }
    }

    fun isLoginDone(): Boolean = loginDone

    private fun errorHandling(e: Throwable) {
        // Only UnknownHostException is shown to the user; any other throwable is just logged.
        when (e) {
            is UnknownHostException -> {
                NidAppContext.toast(R.string.network_error)
            }

            else -> {
                NidNelo.error("NidWebBrowserViewModel::errorHandling()", e)
            }
        }
    }
}
