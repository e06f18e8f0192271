package api

import com.pririnor.payapp.feature.stock.core.domain.entity.RankStockUpdate
import com.pririnor.payapp.feature.stock.core.domain.entity.RankingResponse
import com.pririnor.payapp.feature.stock.core.domain.entity.IpoItem
import com.pririnor.payapp.feature.stock.core.domain.entity.RankCategory
import com.pririnor.payapp.feature.stock.core.domain.entity.RankRichCard
import com.pririnor.payapp.feature.stock.core.domain.entity.StockItem2
import com.pririnor.payapp.feature.stock.core.domain.entity.StockGroup
import com.pririnor.payapp.feature.stock.core.domain.entity.StockItem

/**
 * The stock server: realtime prices for a screen, the stocks of a group, a ranking.
 */
interface StockApi {

    suspend fun getRealtimePrices(
        screenType: String,
        stationLevel: String,
        itemCodes: String,
    ): RealtimePrices

    suspend fun getStocksInGroup(groupId: Int): List<StockItem>

    suspend fun getRankingData(rankKey: String): RankingResponse

    /** The public offerings of the IPO rank key. */
    suspend fun getIpo(rankKey: String): List<IpoItem>

    /** The ranking category of the rank key. */
    suspend fun getRankingCategory(rankKey: String): RankCategory

    /** The ranking categories of the nation (KOR, USA). */
    suspend fun getRankingCategories(nationType: String): List<RankCategory>

    /** The stock home's ranking cards of the nation (KOR, USA). */
    suspend fun getRankingCards(nationType: String): List<RankRichCard>

    /** The user's stock groups. */
    suspend fun getMyGroups(): List<StockGroup>

    /** Adds the stock to the user's group. */
    suspend fun addStockToGroup(groupId: Int, itemCode: String)

    /** Whether the user agreed that the stock service may read their stock information. */
    suspend fun isStockInfoAgreed(): Boolean

    /** Records the user's agreement that the stock service may read their stock information. */
    suspend fun agreeToAccessStockInfo()

    /** The major market indices of the nation (KOR, USA). */
    suspend fun getMajorIndices(nationType: String): List<StockItem2>

    /**
     * The prices and how long to wait before asking again.
     */
    data class RealtimePrices(
        val prices: List<RankStockUpdate>,
        val pollIntervalMillis: Long,
    )
}
