/*
 * Authentication-error callback for the locked view: logs the throwable with an mst prefix and
 * turns the loading indicator off.
 */
package com.pririnor.payapp.feature.pay.ui.mst.adapter

import com.pririnor.payapp.feature.pay.ui.customview.CommonPayLockedView
import logging.Logger

internal class LockedErrorAction(
    private val view: CommonPayLockedView,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.instance.log("mst: $e")
        view.setLoading(false)
    }
}
