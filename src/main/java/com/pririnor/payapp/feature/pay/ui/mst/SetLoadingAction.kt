package com.pririnor.payapp.feature.pay.ui.mst

import bt.NullaryFunction

/**
 * Turns loading on. It returns Unit only to satisfy the Any return type.
 */
internal class SetLoadingAction(private val fragment: MstFragment) : NullaryFunction {
    override fun invoke(): Any {
        fragment.viewModel.setLoading(true)
        return Unit
    }
}
