package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * A public offering in the IPO ranking; [url] opens its page.
 */
data class IpoItem(
    val url: String,
) : Serializable
