package com.pririnor.payapp.feature.wallet.core.domain.entity

/**
 * Outcome of a biz wallet call: data, no data, or a network or server failure.
 */
enum class BizWalletApiStatus {
    SUCCESS,
    EMPTY,
    NETWORK_ERROR,
    API_ERROR,
}
