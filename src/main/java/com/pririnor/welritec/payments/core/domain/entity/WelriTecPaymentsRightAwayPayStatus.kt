package com.pririnor.welritec.payments.core.domain.entity

/**
 * The member's "pay right away" setting; NULL when the server has none stored yet.
 */
enum class WelriTecPaymentsRightAwayPayStatus {
    ON,
    OFF,
    NULL,
}
