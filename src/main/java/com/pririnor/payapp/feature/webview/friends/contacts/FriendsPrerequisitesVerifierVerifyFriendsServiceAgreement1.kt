/*
 * Turns a status response into a Single. An empty code yields true only when both the user and the
 * device are valid, so a valid user on an invalid device yields false. Any other code becomes an
 * error carrying that code and its message.
 */
package com.pririnor.payapp.feature.webview.friends.contacts

import com.pririnor.payapp.feature.webview.friends.data.ContactsStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendsApiFailedException
import io.reactivex.Single
import io.reactivex.SingleSource

object FriendsPrerequisitesVerifierVerifyFriendsServiceAgreement1 : (ContactsStatus) -> SingleSource<out Boolean> {
    override fun invoke(status: ContactsStatus): SingleSource<out Boolean> {
        return if (status.code == "") {
            Single.just(status.resultData.isValidUser && status.resultData.isValidDevice)
        } else {
            // FriendsPrerequisitesVerifierVerifyFriendsServiceAgreement2 recognises this exception
            // type and logs its code and message.
            Single.error(FriendsApiFailedException(status.code, status.msg))
        }
    }
}
