/*
 * On each invocation, whatever isExpanded holds, hands the card root, the fragment's lifecycle
 * scope and a ShowAutoChargeToolTip action to launchWhenVisible.
 */
package com.pririnor.welritec.payments.transport.ui

import androidx.lifecycle.lifecycleScope
import com.pririnor.welritec.core.extension.launchWhenVisible

internal class ToolTipCollector(
    private val fragment: TransportMainFragment
) : suspend (Boolean) -> Unit {

    override suspend fun invoke(isExpanded: Boolean) {
        launchWhenVisible(
            fragment.binding!!.transportCardView.root,
            fragment.lifecycleScope,
            ShowAutoChargeToolTip(fragment)
        )
    }
}
