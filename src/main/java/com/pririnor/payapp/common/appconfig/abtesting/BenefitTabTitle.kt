/*
 * Serializable pair of a title string and a trace code string, keyed title and traceCode.
 */
package com.pririnor.payapp.common.appconfig.abtesting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BenefitTabTitle(
    @SerialName("title")
    val title: String,
    @SerialName("traceCode")
    val traceCode: String
)
