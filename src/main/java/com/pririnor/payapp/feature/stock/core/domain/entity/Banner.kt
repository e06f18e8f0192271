/*
 * Holds a banner's key and URL as a Serializable value.
 */
package com.pririnor.payapp.feature.stock.core.domain.entity

import java.io.Serializable

data class Banner(
    val key: String,
    val url: String,
) : Serializable
