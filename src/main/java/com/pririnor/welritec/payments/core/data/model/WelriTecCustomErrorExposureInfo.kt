/*
 * Holds the text, colours, image and button settings of a custom error display as a serializable
 * value. Every field defaults to an empty string, so absent keys decode as empty.
 */
package com.pririnor.welritec.payments.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WelriTecCustomErrorExposureInfo(
    val buttonAction: String = "",
    val buttonActionUrl: String = "",
    val buttonColor: String = "",
    val buttonText: String = "",
    val buttonTextColor: String = "",
    val clickCode: String = "",
    val image: String = "",
    val subTitleColor: String = "",
    val subTitleContent: String = "",
    val titleColor: String = "",
    val titleContent: String = "",
) {
    companion object {
        const val CLOSE_CARD = "CLOSE_CARD"

        const val RETRY = "RETRY"

        const val IN_APP_WEB_VIEW = "IN_APP_WEB_VIEW"

        const val MODAL_WEB_VIEW = "MODAL_WEB_VIEW"

        const val SCHEME_ACTION = "SCHEME_ACTION"

        /**
         * Shared all-empty instance; every field is a val, so callers derive variants through
         * copy.
         */
        val defaultInfo = WelriTecCustomErrorExposureInfo()
    }
}
