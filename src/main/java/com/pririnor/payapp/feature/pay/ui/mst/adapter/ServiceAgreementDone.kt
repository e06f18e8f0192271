/*
 * Success callback for the service agreement that only turns off the agreement view's loading
 * state.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.NPayAgreementView

internal class ServiceAgreementDone(
    private val view: NPayAgreementView,
) : () -> Unit {
    override fun invoke() {
        view.setLoading(false)
    }
}
