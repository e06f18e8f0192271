/*
 * Reloads the cards with a fixed log message, resolving card items from null, but only when the
 * fragment is resumed; otherwise it does nothing and returns Unit.
 */
package com.pririnor.payapp.feature.pay.ui.mst

import kotlin.jvm.functions.Function0

internal class ResumeRefreshAction(private val fragment: MstFragment) : Function0<Any> {
    override fun invoke(): Any {
        if (fragment.isResumed) {
            fragment.viewModel.reloadCards(
                cardItems = fragment.viewModel.getResolveCardItems(null),
                message = "알림 목록 닫은 후 재발급."
            )
        }
        return Unit
    }
}
