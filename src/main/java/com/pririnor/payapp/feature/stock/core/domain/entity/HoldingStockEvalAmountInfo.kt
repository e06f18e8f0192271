package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

/**
 * The evaluated amount of a stock the user holds.
 */
class HoldingStockEvalAmountInfo : Serializable
