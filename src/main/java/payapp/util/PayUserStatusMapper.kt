/*
 * Maps a member status response to PayUserStatus. Result codes 1003 and 21001 give NONMEMBER, and
 * 1000 is resolved by the member status code. Any other result code throws a RuntimeException
 * carrying the code and the exception message.
 */
package payapp.util

import com.pririnor.payapp.core.payauth.PayUserStatus
import logging.Logger
import payapp.auth.PayMemberStatus2

fun PayMemberStatus2.toPayUserStatus(): PayUserStatus {
    return when(this.resultCodeValue) {
        "1003" -> PayUserStatus.NONMEMBER
        "21001" -> PayUserStatus.NONMEMBER
        "1000" -> {
            when(this.memberStatusCodeValue) {
                "NORMAL" -> PayUserStatus.NORMAL
                "NOTAGREE" -> PayUserStatus.TERMS_DISAGREED
                "TRSTOP" -> PayUserStatus.SUSPENDED
                "LEAVE" -> PayUserStatus.LEAVE
                "DORMANCY" -> PayUserStatus.DORMANCY
                else -> {
                    Logger.log("Unknown user status : ${this.memberStatusCodeValue}")
                    PayUserStatus.SUSPENDED
                }
            }
        }
        else -> throw RuntimeException("Failed to get member status. resultCode = ${this.resultCodeValue}, exceptionMessage = ${this.exceptionMessageValue}")
    }
}
