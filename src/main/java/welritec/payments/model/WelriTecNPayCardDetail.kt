/*
 * Returns null when the method is null or its card brand is null or empty; otherwise it returns
 * the method unchanged.
 */
package welritec.payments.model

import com.pririnor.welritec.payments.core.domain.entity.WelriTecNPayPaymentMethod

fun WelriTecNPayPaymentMethod?.ifNotBlank(): WelriTecNPayPaymentMethod? =
    if (this?.cardBrand.isNullOrEmpty()) {
        null
    } else this
