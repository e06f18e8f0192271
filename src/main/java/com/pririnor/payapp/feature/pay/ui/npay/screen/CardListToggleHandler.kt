/*
 * Function object that forwards an expand or collapse flag to the view model's card list toggle,
 * using viewModelScope.
 */
package com.pririnor.payapp.feature.pay.ui.npay.screen

import androidx.lifecycle.viewModelScope
import com.pririnor.payapp.feature.pay.ui.npay.NPayViewModel

private class CardListToggleHandler(
    private val viewModel: NPayViewModel,
) : (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        viewModel.cardListToggle.update(viewModel.viewModelScope, isExpanded)
    }
}
