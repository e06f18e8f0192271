/*
 * Holds one dividend amount as a String; implements Serializable.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

data class DividendInfo(
    val amount: String,
) : Serializable
