/*
 * Lists slash-separated code paths that all begin with "transport", each further segment nesting
 * one flow such as recharge, refund, withdrawal, opt or terms.
 */
package com.pririnor.welritec.payments.transport.analytics

/**
 * Constant names differ from their strings, so use code, not name: transportRechargeAuto carries
 * "transport/recharge/auto".
 */
internal enum class WelriTecTransportLcsCode(val code: String) {
    // transport
    transportMain("transport/main"),

    // transport/recharge
    transportRechargeAuto("transport/recharge/auto"),
    /**
     * Auto recharge has both cancel and complete codes, while manual recharge below has only a
     * complete code.
     */
    transportRechargeAutoCancel("transport/recharge/auto/cancel"),
    transportRechargeAutoComplete("transport/recharge/auto/complete"),

    transportRechargeManual("transport/recharge/manual"),
    transportRechargeManualComplete("transport/recharge/manual/complete"),

    // transport/refund
    transportRefund("transport/refund"),
    transportRefundComplete("transport/refund/complete"),

    // transport/withdrawal
    transportWithdrawal("transport/withdrawal"),
    transportWithdrawalRefundcheck("transport/withdrawal/refundcheck"),
    transportWithdrawalComplete("transport/withdrawal/complete"),

    // transport/opt
    transportOptInfo("transport/opt/info"),
    transportOptSetting("transport/opt/setting"),

    // transport/terms
    transportTerms("transport/terms"),
    transportTermsOptional("transport/terms/optional")
}
