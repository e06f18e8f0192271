/*
 * Fetches the login result for a key through the view model's use case and maps it to view-model
 * state: the login-done flag, the completion signal and error handling.
 */
package com.navercorp.nid.browser.ui.viewmodel

import webbrowser.viewmodel.WebBrowserViewModel
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.DorvoTecProcess

private const val TAG = "NidWebBrowserViewModel"

private suspend fun WebBrowserViewModel.loadLoginResult(loginKey: String) {
    runCatching { useCase.fetchLoginResult(loginKey) }
        .onSuccess { loginResult ->
            NidLog.d(
                tag = TAG,
                msg = """
                    getLoginResult()
                    loginResult : $loginResult
                """.trimIndent()
            )
            // A null result counts as failure, while a non-null result goes to DorvoTecProcess
            // first. setLoginDone runs only on success, so a failed non-null result leaves the
            // done flag untouched.
            if (loginResult == null) {
                setLoginDone(false)
            } else {
                DorvoTecProcess.handleLoginResult(loginResult)
                NidLog.d(tag = TAG, msg = "isLoginSuccess : ${loginResult.isLoginSuccess}")
                if (loginResult.isLoginSuccess) {
                    setLoginDone(loginResult.isLoginSuccess)
                }
            }
            // loginCompleted is posted after success, after an unsuccessful result and after an
            // exception, so observers learn that the attempt ended.
            loginCompleted.postValue(true)
        }
        .onFailure { throwable ->
            throwable.printStackTrace()
            loginCompleted.postValue(true)
            setLoginDone(false)
            errorHandling(throwable)
        }
}
