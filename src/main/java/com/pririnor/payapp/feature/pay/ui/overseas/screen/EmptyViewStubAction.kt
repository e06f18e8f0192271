package com.pririnor.payapp.feature.pay.ui.overseas.screen

/** An action run after showing a view stub which does nothing. */
internal object EmptyViewStubAction : () -> Unit {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    override fun invoke() {}
}
