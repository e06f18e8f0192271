package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Whether the transit card is the phone's default HCE payment app; EMPTY when not known.
 */
enum class TransportHceStatus {
    DEFAULT,
    NOT_DEFAULT,
    EMPTY,
}
