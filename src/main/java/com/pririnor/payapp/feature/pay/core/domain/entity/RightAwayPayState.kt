package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Whether "right-away pay" (paying without unlocking) is on; UNKNOWN when the server did not say.
 */
enum class RightAwayPayState {
    ON,
    OFF,
    UNKNOWN,
    ;

    companion object {
        fun of(isRightAwayPay: Boolean?): RightAwayPayState = when (isRightAwayPay) {
            true -> ON
            false -> OFF
            null -> UNKNOWN
        }

        fun from(isRightAwayPay: Boolean?): RightAwayPayState = of(isRightAwayPay)
    }
}
