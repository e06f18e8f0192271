/*
 * Serializable request body holding the name of the stock group to add.
 */
package com.pririnor.payapp.feature.stock.core.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AddGroupBody(
    val groupName: String,
)
