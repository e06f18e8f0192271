package com.pririnor.payapp.feature.pay.core.domain.entity

/**
 * The look of a payment app widget: follow the system's dark mode, or always light or dark.
 * Stored by its name (CalvoRiaThemeConverter), so the names must not change.
 */
enum class PaymentWidgetTheme {
    SYSTEM,
    LIGHT,
    DARK,
}
