package com.pririnor.payapp.core.network.error.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the server asks the app to show for an error it describes itself (result codes "80" and
 * "32"): texts, image, and the action of the one button.
 */
@Serializable
data class ServerCustomErrorExposureInfo(
    val header: String = "",
    val title: String = "",
    val description: String = "",
    val imageUrl: String = "",
    val buttonText: String = "",
    val buttonAction: ButtonAction = ButtonAction.UNKNOWN,
    val actionUrl: String = "",
    val nClickCode: String = "",
) {
    @Serializable
    enum class ButtonAction {
        @SerialName("RETRY") RETRY,
        @SerialName("CLOSE_CARD") CLOSE_CARD,
        @SerialName("IN_APP_WEB_VIEW") IN_APP_WEB_VIEW,
        @SerialName("SCHEME_ACTION") SCHEME_ACTION,
        @SerialName("UNKNOWN") UNKNOWN,
    }
}
