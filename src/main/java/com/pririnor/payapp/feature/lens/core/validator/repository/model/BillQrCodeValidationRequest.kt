/*
 * Serializable request body that holds the raw QR contents under the field data.
 */
package com.pririnor.payapp.feature.lens.core.validator.repository.model

import kotlinx.serialization.Serializable

@Serializable
data class BillQrCodeValidationRequest(val data: String)
