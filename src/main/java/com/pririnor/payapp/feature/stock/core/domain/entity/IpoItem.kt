package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * A public offering in the IPO ranking: the company, its offering description and price; [url]
 * opens its page.
 */
data class IpoItem(
    val itemCode: String,
    val name: String,
    val description: String,
    val displayPoPrice: String,
    val url: String,
) : Serializable
