/*
 * Carries a draw precondition to the UI as either a bottom sheet or an alert.
 */
package app.mpm.alipay

import welritec.payments.model.DrawPrecondition

sealed class DrawEffect {
    data class ShowBottomSheet(val precondition: DrawPrecondition) : DrawEffect()
    data class ShowAlert(val precondition: DrawPrecondition) : DrawEffect()
}
