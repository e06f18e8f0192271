/*
 * Bundles three view click handlers for the flex widget's error modal, with one shared instance
 * whose handlers all do nothing.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.view.View

data class FlexWidgetErrorModalClickListeners(
    val onChangeQrModeClickListener: (View) -> Unit,
    val onLoginClickListener: (View) -> Unit,
    val onLogoutClickListener: (View) -> Unit,
) {
    companion object {
        /**
         * Built once with the companion, so every getDefault call returns this same instance.
         */
        private val DEFAULT = FlexWidgetErrorModalClickListeners({ }, { }, { })

        fun getDefault(): FlexWidgetErrorModalClickListeners = DEFAULT
    }
}
