/*
 * When invoked, disables the main view through the main UI handler and returns Unit.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlin.jvm.functions.Function0

internal class HideMainCardsAction(private val fragment: MstFragment) : Function0<Any> {
    override fun invoke(): Any {
        fragment.mainUiHandler.setMainEnabled(false)
        return Unit
    }
}
