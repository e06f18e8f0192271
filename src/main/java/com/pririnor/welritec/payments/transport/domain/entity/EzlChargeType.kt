/*
 * Both auto-charge types share type code "03" and differ only by autoChargeActionType.
 */
package com.pririnor.welritec.payments.transport.domain.entity

enum class EzlChargeType(
        val typeCode: String,
        val autoChargeActionType: String
) {
    ONE_TIME_CHARGE("00", ""),
    NEW_AUTO_CHARGE("03", "NEW"),
    CHANGE_AUTO_CHARGE("03", "CHANGE")
}
