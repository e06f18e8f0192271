/*
 * Holds fixed values for receipt requests: service code, path, version and page size.
 */
package com.pririnor.payapp.feature.pay.core.data

object PayReceiptConstants {
    object ServiceCodes {
        const val SERVICE_CODE = "CSMRCUPN"
    }

    const val RECEIPT_PATH = "cpm/nsp/receipt"
    const val RECEIPT_VERSION = 2
    const val PAGE_SIZE = 20
}
