/*
 * Saves each toggle of the card list's expanded state, scoped to the view model.
 */
package com.pririnor.payapp.feature.pay.ui.mst.screen

import com.pririnor.payapp.feature.pay.ui.mst.MstViewModel
import viewmodel.ViewModelScopes

/** Stores whether the card list is expanded. */
internal class CardListToggleLambda(
    private val viewModel: MstViewModel,
) : (Boolean) -> Unit
{
    override fun invoke(p1: Boolean) {
        // Each call saves, even when the value is unchanged.
        viewModel.cardListExpansion.save(ViewModelScopes.scopeOf(viewModel), p1)
    }
}
