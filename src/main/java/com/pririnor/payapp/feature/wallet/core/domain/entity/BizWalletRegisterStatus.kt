/*
 * Business wallet registration as three cases: registered, not registered or unknown.
 */
package com.pririnor.payapp.feature.wallet.core.domain.entity

enum class BizWalletRegisterStatus {
    REGISTERED,
    NOT_REGISTERED,
    UNKNOWN,
}
