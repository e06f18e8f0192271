package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * Kind of an item of the cash-flow module in the payment history: a comparison with last month,
 * a comparison by category, or the prompt to load data by explicit consent; UNKNOWN otherwise.
 */
enum class PaymentCashFlowModuleItemType {
    MONTH_COMPARISON,
    CATEGORY_COMPARISON,
    EXPLICIT_CONSENT_DATA_LOAD,
    UNKNOWN,
}
