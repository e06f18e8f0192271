package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * A research report; [url] opens it.
 */
data class ResearchItem(
    val url: String,
) : Serializable
