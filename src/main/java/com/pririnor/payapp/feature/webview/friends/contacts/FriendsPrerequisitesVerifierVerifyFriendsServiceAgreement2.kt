package com.pririnor.payapp.feature.webview.friends.contacts

import com.pririnor.payapp.feature.webview.friends.data.FriendsApiFailedException
import vv.a_2

class FriendsPrerequisitesVerifierVerifyFriendsServiceAgreement2(
    private val onFailed: (() -> Unit)?,
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
        when (throwable) {
            is FriendsApiFailedException -> {
                a_2.a.a("FRIEND_STATUS status api resultCd = ${throwable.code} msg = ${throwable.msg}")
            }

            else -> {
                a_2.a.a("FRIEND_STATUS status api exception = ${throwable.message}")
            }
        }

        onFailed?.invoke()
    }
}
