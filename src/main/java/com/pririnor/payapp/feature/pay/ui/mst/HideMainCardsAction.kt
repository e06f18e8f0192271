package com.pririnor.payapp.feature.pay.ui.mst

import bt.NullaryFunction

/**
 * Disables the main view only. Visibility and loading state are left unchanged.
 */
internal class HideMainCardsAction(private val fragment: MstFragment) : NullaryFunction {
    override fun invoke(): Any {
        fragment.mainUiHandler.setMainEnabled(false)
        return Unit
    }
}
