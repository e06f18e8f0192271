package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * A stock's open chat; [url] opens it.
 */
data class OpenTalkInfo(
    val url: String,
) : Serializable
