package com.pririnor.payapp.feature.webview.js.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One change a page reports to the app (e.g. a bank account or card was created).
 */
@Serializable
data class ChangedInfo(
    val type: ChangedInfoType,
    val event: ChangedInfoEvent,
) : java.io.Serializable {

    @Serializable
    enum class ChangedInfoType {
        @SerialName("account") ACCOUNT,
        @SerialName("card") CARD,
    }

    @Serializable
    enum class ChangedInfoEvent {
        @SerialName("create") CREATE,
        @SerialName("update") UPDATE,
        @SerialName("delete") DELETE,
    }
}
