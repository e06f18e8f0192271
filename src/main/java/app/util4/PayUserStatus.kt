/*
 * Turns a PayMemberStatus response into a PayUserStatus: resultCode decides between success,
 * non-member and failure, and on success memberStatusCode decides the state.
 */
package app.util4

import logging.Logger
import com.pririnor.payapp.core.payauth.PayUserStatus
import payapp.auth.PayMemberStatus

/**
 * Any resultCode other than "1000", "1003" or "21001" throws a RuntimeException carrying the code
 * and exceptionMessage, so callers must handle it.
 */
fun PayMemberStatus.toUserStatus(): PayUserStatus = when (resultCode) {
    "1000" -> {
        when (memberStatusCode) {
            "NORMAL" -> PayUserStatus.NORMAL
            "NOTAGREE" -> PayUserStatus.TERMS_DISAGREED
            "TRSTOP" -> PayUserStatus.SUSPENDED
            "LEAVE" -> PayUserStatus.LEAVE
            "DORMANCY" -> PayUserStatus.DORMANCY
            else -> {
                // An unrecognized member code is logged and then treated as SUSPENDED instead of
                // failing.
                Logger.log("Unknown user status : $memberStatusCode")
                PayUserStatus.SUSPENDED
            }
        }
    }
    "1003" -> PayUserStatus.NONMEMBER
    "21001" -> PayUserStatus.NONMEMBER
    else -> throw RuntimeException(
        "Failed to get member status. " +
                "resultCode = $resultCode, " +
                "exceptionMessage = $exceptionMessage"
    )
}
