package com.pririnor.payapp.feature.wallet.core.domain.entity

/**
 * Which placeholder the business-wallet module shows while it reloads.
 */
enum class BizWalletUpdateCommand {
    SKELETON,
    LOADING,
    RETRY,
}
