/*
 * Callback that only turns off the locked view's loading indicator; LockedViewAction passes it as
 * a reset hook.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView

internal class LockedLoadingResetAction(
    private val view: CommonPayLockedView,
) : () -> Unit {
    override fun invoke() {
        view.setLoading(false)
    }
}
