/*
 * Picks the step after login info entry: a missing corpId or corpInfo raises a corp error, corps
 * flagged rrnInputRequired go through updateAuthWithCert with AuthUpdateResultHandler, and all
 * others have corpInfo published at once.
 */
package com.naver.android.techfinlib.register.keypad

import com.naver.android.techfinlib.register.AuthSessionViewModel

internal class InsertLoginInfoAction(
    private val corpId: String?,
    private val model: FinLoginViewModel,
    private val authSessionViewModel: AuthSessionViewModel
) : () -> Unit {

    override fun invoke() {
        val nonNullCorpId = corpId

        // A null or empty corpId clears loading, reports a corp error and stops.
        if (nonNullCorpId.isNullOrEmpty()) {
            model.loadingEvent.value = false
            model.corpErrorEvent.value = true
            return
        }

        val corpInfo = model.corpInfo
        if (corpInfo == null) {
            // Unlike the corpId case, loading is not cleared here; the login check is set false
            // instead.
            model.loginCheckEvent.value = false
            model.corpErrorEvent.value = true
            return
        }

        if (corpInfo.rrnInputRequired) {
            model.updateAuthWithCert(authSessionViewModel, AuthUpdateResultHandler(model))
        } else {
            model.corpInfoEvent.value = corpInfo
        }
    }
}
