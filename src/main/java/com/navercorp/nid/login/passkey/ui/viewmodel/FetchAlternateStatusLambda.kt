package com.navercorp.nid.login.passkey.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import passkey.viewmodel.PasskeyViewModel

/**
 * @param callback true : Auth 패스키 사용 가능 기기
 * false : Auth 패스키 미사용 기기
 */
fun PasskeyViewModel.fetchAlternateStatus(callback: (Boolean) -> Unit) {
    // Same flow as fetchStatus, using the after-login eligibility; the callback runs on the main
    // dispatcher.
    viewModelScope.launch {
        val isEligible = passkeyLoginUseCase.getPasskeyEligibilityAfterLogin().isEligible()

        callback.invoke(isEligible)
    }
}
