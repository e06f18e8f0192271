/*
 * Collects the string names of remote payment operations as compile-time constants. They cover
 * member info, MST and point OTC values, overseas payment setup and merchants, payment history and
 * cash-flow modules, bank accounts and cards, payment-state reports, agreements and point draws.
 * Because they are const, each value is inlined wherever it is used, so changing a string means
 * rebuilding every module that uses it.
 */
package com.pririnor.payapp.feature.pay.core.data

object ApiMethodNames {
    const val PAY_MONEY_MEMBER_INFO = "getPayMoneyMemberInfo"
    const val MST_OTC_CREDIT_CARD = "getMstOtcCreditCard"
    const val MST_OTC_POINT = "getMstOtcPoint"
    /**
     * This is a separate name from REQUEST_SESSION_KEY_STATE below, although both strings concern
     * session key state.
     */
    const val POST_MST_SESSION_KEY_STATE = "postMstSessionKeyState"
    const val OVERSEAS_CODES = "getOverseasCodes"
    /**
     * The value's wording differs from the constant's name, so searching for one will not find the
     * other.
     */
    const val OVERSEAS_PAY_REGISTERED = "getSelbeLorRegistered"
    const val OVERSEAS_AGREEMENT = "postOverseasAgreement"
    const val POINT_CARD_TOOLTIP_VISIBLE = "getPointCardTooltipVisible"
    const val OVERSEAS_MERCHANT_CATEGORIES = "getOverseasMerchantCategories"
    const val OVERSEAS_MERCHANTS = "getOverseasMerchants"
    const val OVERSEAS_MPM_QR_RULES = "getOverseasMpmQrRules"
    const val PAYMENT_HISTORY = "getPaymentHistory"
    const val PAYMENT_BUNDLED_HISTORY = "getPaymentBundledHistory"
    const val PAYMENT_HISTORY_SEARCH_FILTERS = "getPaymentHistorySearchFilters"
    const val SEARCH_PAYMENT_HISTORY = "searchPaymentHistory"
    const val DELETE_PAYMENT_HISTORY = "deletePaymentHistory"
    const val PAYMENT_HISTORY_ACTION = "postPaymentHistoryAction"
    const val ACCUMULATED_PAYMENTS = "getAccumulatedPayments"
    const val CASH_FLOW_MODULE = "getCashFlowModule"
    const val CASH_FLOW_MODULE_MY_DATA = "updateCashFlowModuleMyData"
    const val CASH_FLOW_MODULE_SESSION_INFO = "getCashFlowModuleSessionInfo"
    const val ESTIMATED_CURRENCY = "getEstimatedCurrency"
    const val ALL_BANK_ACCOUNT = "getAllBankAccount"
    const val ALL_NPAY_CREDIT_CARD = "getAllNPayCreditCard"
    const val NPAY_CPM_PAYMENT_STATE = "postNPayCpmPaymentState"
    /**
     * As with OVERSEAS_PAY_REGISTERED, the value uses a different word than the constant's name.
     */
    const val OVERSEAS_PAY_CPM_PAYMENT_STATE = "postSelbeLorCpmPaymentState"
    const val NPAY_MST_PAYMENT_STATE = "postNPayMstPaymentState"
    const val USER_CONFIG = "patchUserConfig"
    const val REQUEST_SESSION_KEY_STATE = "requestSessionKeyState"
    const val NPAY_FAMILY_PAYMENT_RECEIPT = "postNPayFamilyPaymentReceipt"
    const val OPEN_BANKING_AGREEMENT = "postOpenBankingAgreement"
    const val NPAY_AGREEMENT = "postNPayAgreement"
    const val NPAY_SIGNATURE = "postNPaySignature"
    const val NPAY_REGISTERED = "getNPayRegistered"
    const val NPAY_CODES = "getNPayCodes"
    const val NPAY_DOMESTIC_CODES = "getNPayDomesticCodes"
    const val PAY_RIGHT_AWAY_PAYMENT_STATUS = "postPayRightAwayPaymentStatus"
    const val NPAY_POINT_DRAW = "postNPayPointDraw"
    const val NPAY_POINT_DRAW_ONE_MORE = "postNPayPointDrawOneMore"
    const val EX_QR_OTC_VALIDATION = "postExQrOtcValidation"
    /**
     * This value and POST_EX_QR_AGREEMENT differ only in their get/post prefix, so pick the
     * constant whose verb matches the call being made.
     */
    const val EX_QR_AGREEMENT = "getExQrAgreement"
    const val POST_EX_QR_AGREEMENT = "postExQrAgreement"
    const val EX_QR_TRANSACTION_ID = "postExQrTransactionId"
    const val RECENT_PAYMENT_HISTORY = "getRecentPaymentHistory"
    const val NEARBY_MERCHANT_LIST = "getNearbyMerchantList"
    const val RECENT_POINT_BENEFITS = "getRecentPointBenefits"
    const val PAY_POINT_DETAIL = "getPayPointDetail"
}
