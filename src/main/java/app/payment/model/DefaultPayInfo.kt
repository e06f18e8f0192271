/*
 * Maps country-code strings to a PayMethodService; DEFAULT holds an empty map, so every lookup
 * returns null.
 */
package app.payment.model

import com.pririnor.payapp.feature.pay.core.domain.entity.PayMethodService

data class DefaultPayInfo(
    val countryCodePayServiceMap: Map<String, PayMethodService>
) {
    companion object {
        val DEFAULT = DefaultPayInfo(emptyMap())
    }
}
