/*
 * Fixed codes shared by every preset configuration.
 */
package com.pririnor.welritec.payments.transport.sdk

object SdkConstants {
    internal const val AFFILIATES_CODE = "YOUR_AFFILIATES_CODE"
    internal const val PAY_METHOD = "A6"
}
