package com.navercorp.nid.login.passkey.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import passkey.viewmodel.PasskeyViewModel

/**
 * @param callback true : Auth 패스키 사용 가능 기기
 * false : Auth 패스키 미사용 기기
 */
fun PasskeyViewModel.fetchStatus(callback: (Boolean) -> Unit) {
    // The callback runs on viewModelScope's main dispatcher and is not called if the scope is
    // already cancelled.
    viewModelScope.launch {
        val isEligible = passkeyLoginUseCase.getPasskeyEligibilityAfterJoin().isEligible()

        callback.invoke(isEligible)
    }
}
