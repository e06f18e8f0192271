/*
 * A no-op callback: invoking it takes no arguments and does nothing.
 */
package com.pririnor.payapp.common.app.tooltip

object PayToolTipShowToolTipRelativelyAsView1 : () -> Unit {
    override operator fun invoke() {
    }
}
