package com.pririnor.payapp.feature.pay.ui.mst.adapter

/**
 * Holds no state, so one shared instance serves every caller. The value is ignored.
 */
internal object FinishedBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Nothing to do for this callback.
    }
}
