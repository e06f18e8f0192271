package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * 결제 위젯 테마. SYSTEM follows the system's dark mode; the widget database keeps the name.
 */
enum class PaymentWidgetTheme {
    SYSTEM,
    LIGHT,
    DARK,
}
