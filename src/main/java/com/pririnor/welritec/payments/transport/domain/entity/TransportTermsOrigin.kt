package com.pririnor.welritec.payments.transport.domain.entity

/**
 * Who asks for a transport term: the pay service itself or the transit card company.
 */
enum class TransportTermsOrigin {
    NPAY,
    EZL,
}
