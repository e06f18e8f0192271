package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

/**
 * Where the next point draw happens: in a web page (NPayNextDrawablePointInfo.endUrl) or on the
 * app's own draw screen.
 */
@Serializable
enum class NPayNextDrawablePointType {
    WEB_VIEW,
    NATIVE,
}
