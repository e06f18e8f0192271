package com.pririnor.welritec.payments.transport.ui.support

/**
 * Which flow the refund/withdrawal screens run; passed through fragment arguments, hence
 * Serializable (enums are).
 */
enum class TransportRefundUiMode {
    REFUND,
    WITHDRAWAL,
}
