/*
 * Maps confirming or cancelling a withdrawal to its string operation code.
 */
package com.pririnor.welritec.payments.transport.data.model

enum class UnregisterMemberRequest(val operationCode: String) {
    CONFIRM_WITHDRAWAL("1"),
    CANCEL_WITHDRAWAL("3");
}
