package com.pririnor.welritec.payments.transport.domain.entity

/**
 * Load state of the transit card usage history.
 */
enum class EzlHceUsageInfoLoadState {
    LOADING,
    NORMAL,
    ERROR,
}
