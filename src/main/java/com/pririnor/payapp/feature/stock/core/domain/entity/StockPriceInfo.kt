/*
 * A price as shown: close price text, change ratio text and a movement code.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

data class StockPriceInfo(
    val displayClosePrice: String,
    val displayFluctuationsRatio: String,
    val priceMovement: Int,
) : Serializable
