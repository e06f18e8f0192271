package com.pririnor.payapp.feature.pay.ui.support

/**
 * The payment source, carrying its partner string; [NoneSource] when there is none.
 */
sealed class PaymentSource {
    /**
     * NoneSource carries no partner string, unlike the two suppliers.
     */
    object NoneSource : PaymentSource()

    data class MstSupplier(val partnerString: String) : PaymentSource()

    data class CpmSupplier(val partnerString: String) : PaymentSource()
}
