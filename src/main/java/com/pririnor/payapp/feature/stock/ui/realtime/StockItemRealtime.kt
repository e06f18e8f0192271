/*
 * Holds one stock's display data for a screen that shows live prices, and fills the logo and
 * end-type members of StockDisplayInfo. The companion factory builds an instance from a domain
 * StockItem by copying its fields one to one. The last two fields, needPriceUpdate and
 * newPriceInfo, are the only ones the factory leaves at their defaults, false and null. They are
 * vars, so a later price change can be recorded on the same object while the original priceInfo
 * stays as it was.
 */
package com.pririnor.payapp.feature.stock.ui.realtime

import com.pririnor.payapp.feature.stock.core.domain.entity.Banner
import com.pririnor.payapp.feature.stock.core.domain.entity.DividendInfo
import com.pririnor.payapp.feature.stock.core.domain.entity.HoldingStockEvalAmountInfo
import com.pririnor.payapp.feature.stock.core.domain.entity.OpenTalkInfo
import com.pririnor.payapp.feature.stock.core.domain.entity.RankPriceType
import com.pririnor.payapp.feature.stock.core.domain.entity.StockItem
import com.pririnor.payapp.feature.stock.core.domain.entity.StockPriceInfo
import java.io.Serializable

/**
 * 실시간 가격 업데이트가 필요한 종목용 데이터 클래스
 */
data class StockItemRealtime(
    var itemCode: String, // 종목코드
    var nationType: String, // 국가타입
    var name: String, // 종목이름
    var priceInfo: StockPriceInfo? = null, // 가격 정보
    var priceType: RankPriceType, // 가격기준
    var stockType: String,
    override var stockEndType: String,
    var dividendInfo: DividendInfo? = null, // 배당 정보
    override val stockLogoUrl: String, // 주식 로고 이미지 URL
    override val stockFallbackLogoBgColor: String, // Fallback 로고 배경색
    override val stockFallbackLogoText: String, // Fallback 로고 텍스트
    var endUrl: String,
    var market: String?,
    val isInterested: Boolean,
    val holdingStockEvalAmountInfo: HoldingStockEvalAmountInfo? = null,
    val openTalkInfo: OpenTalkInfo? = null,
    val banner: Banner? = null,
    val investmentInfoUrl: String?, // 투자 정보 URL
    var needPriceUpdate: Boolean = false, // 가격 갱신 필요 여부
    var newPriceInfo: StockPriceInfo? = null // 갱신된 가격 정보
) : Serializable, StockDisplayInfo {
    companion object {
        /**
         * Arguments are passed by position, so their order must follow the constructor's. itemName
         * fills name. Reordering or inserting a parameter would still compile wherever the types
         * match, for example among the three leading Strings, and values would quietly land in the
         * wrong field.
         */
        fun fromStockItem(stockItem: StockItem): StockItemRealtime {
            return StockItemRealtime(
                stockItem.itemCode,
                stockItem.nationType,
                stockItem.itemName,
                stockItem.priceInfo,
                stockItem.priceType,
                stockItem.stockType,
                stockItem.stockEndType,
                stockItem.dividendInfo,
                stockItem.stockLogoUrl,
                stockItem.stockFallbackLogoBgColor,
                stockItem.stockFallbackLogoText,
                stockItem.endUrl,
                stockItem.market,
                stockItem.isInterested,
                stockItem.holdingStockEvalAmountInfo,
                stockItem.openTalkInfo,
                stockItem.banner,
                stockItem.investmentInfoUrl
            )
        }
    }
}
