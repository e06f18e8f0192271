/*
 * Serializable pair of template and thumbnail strings, both required since neither has a default.
 */
package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class YouthBranoRelTemplateImage(
    val template: String,
    val thumbnail: String
) {
    companion object
}
