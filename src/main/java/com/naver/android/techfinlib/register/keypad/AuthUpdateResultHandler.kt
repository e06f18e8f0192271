/*
 * Maps a Result<Unit> onto view-model events: success publishes the current corpInfo, failure
 * clears the login check and raises a corp error.
 */
package com.naver.android.techfinlib.register.keypad

internal class AuthUpdateResultHandler(
    private val model: FinLoginViewModel
) : (Result<Unit>) -> Unit {

    override fun invoke(result: Result<Unit>) {
        result.onSuccess {
            model.corpInfoEvent.value = model.corpInfo
        }.onFailure {
            model.loginCheckEvent.value = false
            model.corpErrorEvent.value = true
        }
    }
}
