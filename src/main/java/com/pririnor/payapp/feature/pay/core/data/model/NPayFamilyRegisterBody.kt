/*
 * Serializable body carrying a partner string and an agreement flag, whose defaults fill in absent
 * keys during decoding.
 */
package com.pririnor.payapp.feature.pay.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NPayFamilyRegisterBody(
    val partner: String = "",
    val agreed: Boolean = false
) {
    companion object {
        /**
         * Created on first read, then the same instance is reused.
         */
        val default by lazy { NPayFamilyRegisterBody() }
    }
}
