/*
 * Holds one ranked stock entry as a Serializable realtime item, built from a domain RankItem.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.RankItem
import java.io.Serializable

data class RankItemRealtime(
    val no: Int,
    val ranking: Int,
    val rankingValue: Float,
    val rankingDescription: String?,
    val stock: StockItemRealtime,
) : Serializable {
    companion object {
        /**
         * Copies the four rank fields as they are and converts only the nested stock through
         * StockItemRealtime.fromStockItem.
         */
        fun fromRankItem(rankItem: RankItem): RankItemRealtime {
            return RankItemRealtime(
                no = rankItem.no,
                ranking = rankItem.ranking,
                rankingValue = rankItem.rankingValue,
                rankingDescription = rankItem.rankingDescription,
                stock = StockItemRealtime.fromStockItem(rankItem.stock)
            )
        }
    }
}
