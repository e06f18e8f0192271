package com.pririnor.welritec.payments.mpm.domain.entity

/**
 * Outcome of an MPM payment screen, handed back to the app with the SDK result.
 */
enum class MpmPaymentStatus {
    LOADING,
    SUCCESS,
    SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_ERROR,
    SUCCESS_BUT_RECEIPT_FAILED_WITH_SHOW_RESULT,
    CANCELED,
    CANCEL_TO_LOCATION_SERVICE_AGREEMENT_NOT_ACCEPTED,
    FAIL_TO_LOAD_ORDER_SHEET,
    FAIL_TO_LOAD_ORDER_SHEET_WITH_EXTERNAL_SERVICE_ERROR,
    FAIL_TO_PAYMENT,
}
