/*
 * Holds one item decoded from JSON with kotlinx.serialization: display text and emphasis, an image
 * URL, an end URL and a trace code, all kept as plain strings.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to an empty string, so objects missing keys still decode, and a missing
 * key cannot be told apart from an empty one.
 */
@Serializable
data class PaymentPointFlowModuleItemModel(

	@SerialName("itemType")
	val itemType: String = "",

	@SerialName("imageUrl")
	val imageUrl: String = "",

	@SerialName("title")
	val title: String = "",

	@SerialName("titleEmphasizeText")
	val titleEmphasizeText: String = "",

	@SerialName("titleEmphasizeTextColor")
	val titleEmphasizeTextColor: String = "",

	@SerialName("description")
	val description: String = "",

	@SerialName("endUrl")
	val endUrl: String = "",

	@SerialName("traceCode")
	val traceCode: String = "",

	)
