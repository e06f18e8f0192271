/*
 * Three integer constants: two distinct negative codes and an amount limit of 10000.
 */
package com.pririnor.welritec.payments.transport.ui.charge

object TransportChargeConstants {
    const val UNSET_CODE = -1
    const val NO_VALUE_CODE = -2
    const val AMOUNT_LIMIT = 10000
}
