/*
 * Mirrors each theme the view model emits onto the fragment: it marks the matching one of the
 * three theme views as selected and restyles the preview through previewHelper.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import kotlinx.coroutines.flow.FlowCollector

class ThemeCollector(
    private val fragment: PaymentWidgetConfigFragment
) : FlowCollector<PaymentWidgetTheme> {
    override suspend fun emit(value: PaymentWidgetTheme) {
        updateTheme(value)
    }

    private fun updateTheme(themeType: PaymentWidgetTheme) {
        // Each view is selected only when its own theme matches, and previewHelper must already be
        // assigned.
        fragment.binding.logoImage.isSelected = themeType == PaymentWidgetTheme.SYSTEM
        fragment.binding.divider.isSelected = themeType == PaymentWidgetTheme.LIGHT
        fragment.binding.iconImage.isSelected = themeType == PaymentWidgetTheme.DARK
        fragment.previewHelper.applyTheme(fragment.requireContext(), themeType)
    }
}
