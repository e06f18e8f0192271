/*
 * Models the outcomes of confirming a charge as a closed set of Serializable cases, so a when over
 * them can be exhaustive.
 */
package com.pririnor.welritec.payments.transport.domain.entity

import java.io.Serializable

sealed class EzlChargeConfirmResult : Serializable {
    /**
     * Carries the charge id and balance as plain Ints.
     */
    data class Success(val chargeId: Int, val balance: Int): EzlChargeConfirmResult()

    object Fail : EzlChargeConfirmResult()

    object Empty : EzlChargeConfirmResult()
    data class FailWithMessage(val failMessage : String): EzlChargeConfirmResult()
}
