package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

/** The youth virtual account's status as the server sends it; only NORMAL allows withdrawal. */
@Serializable
enum class WalletVirtualAccountStatusData {
    NORMAL,
    UNKNOWN,
}
