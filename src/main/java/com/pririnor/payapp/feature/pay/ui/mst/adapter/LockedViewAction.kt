/*
 * Click handler on the locked view that starts authentication and wires LockedRetryAction,
 * LockedErrorAction and LockedLoadingResetAction as its callbacks, all sharing the same locked
 * view and state.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import android.view.View
import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import com.pririnor.payapp.feature.pay.ui.mst.MstUiModel
import com.pririnor.payapp.feature.pay.ui.support.AuthRequest
import com.pririnor.payapp.feature.pay.ui.support.PayAuthLauncher

internal class LockedViewAction(
    private val view: CommonPayLockedView,
    private val handler: MstPaymentsDetailUiHandler,
    private val state: MstUiModel.Locked,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Loading turns on before the request, and each of the three callbacks turns it back off.
        this.view.setLoading(loading = true)
        // A null paymentId selects the first auth type string; any non-null ID selects the second.
        val authType = if (state.paymentId == null) {
            "BCPAYBOOC"
        } else {
            "NAVERPAY_AUTH"
        }
        // The null arguments and 528 are passed through unchanged to PayAuthLauncher together with
        // the handler's launcher, fragment, toast client and keypad.
        PayAuthLauncher.requestAuthentication(
            handler.host.payAuthLauncher,
            handler.fragment,
            handler.host.toastClient,
            null,
            AuthRequest.WithAuthType(authType),
            LockedRetryAction(this.view, handler, state),
            LockedErrorAction(this.view),
            LockedLoadingResetAction(this.view),
            handler.keypad,
            null,
            528,
        )
    }
}
