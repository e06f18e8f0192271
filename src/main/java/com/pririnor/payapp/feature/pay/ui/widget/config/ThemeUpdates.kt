/*
 * Collects the view model's theme flow into a ThemeCollector bound to this fragment.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

internal suspend fun PaymentWidgetConfigFragment.collectTheme() {
  val viewModel = this.viewModel
  val themeCollector = ThemeCollector(this)
  viewModel.theme.collect(themeCollector)
}
