/*
 * Pairs a card type string with an optional rank card and an optional research item.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.ResearchItem
import java.io.Serializable

data class RankRichCardRealtime(
    val type: String,
    val rankCardRealtime: RankCardRealtime?,
    val researchItem: ResearchItem?,
) : Serializable {
    companion object
}
