/*
 * A no-op callback: invoking it takes no arguments and does nothing.
 */
package com.pririnor.payapp.common.app.tooltip

object PayPopupContainerViewOnDismiss1 : () -> Unit {
    override operator fun invoke() {}
}
