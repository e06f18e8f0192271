/*
 * When invoked, switches the view model into the loading state and returns Unit.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlin.jvm.functions.Function0

internal class SetLoadingAction(private val fragment: MstFragment) : Function0<Any> {
    override fun invoke(): Any {
        fragment.viewModel.setLoading(true)
        return Unit
    }
}
