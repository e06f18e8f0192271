/*
 * Describes one foreign-exchange rate record as an AndroidX AppSearch document, so it can be
 * stored and searched. Only the id must be supplied. The rate and name fields default to null, so
 * a record can be built from partial data.
 */
package com.pririnor.payapp.thirdparty.nowbrief

import androidx.appsearch.annotation.Document

/**
 * The AppSearch annotation processor builds the schema from these constructor properties, mapping
 * each to a string, long or double property. indexedAt defaults to the epoch-millisecond time at
 * which the object was created.
 */
@Document
data class NowBriefFxRateEntry(
    @Document.Namespace val namespace: String = DEFAULT_NAMESPACE,
    @Document.Id val id: String,
    @Document.StringProperty val noticeDate: String? = null,
    @Document.LongProperty val noticeTimes: Long? = null,
    @Document.StringProperty val currencyCode: String? = null,
    @Document.StringProperty val nationKoreanName: String? = null,
    @Document.StringProperty val nationEnglishName: String? = null,
    @Document.StringProperty val currencyKoreanName: String? = null,
    @Document.StringProperty val currencyEnglishName: String? = null,
    @Document.LongProperty val currencyBasis: Long? = null,
    @Document.StringProperty val providerKoreanName: String? = null,
    @Document.DoubleProperty val saleBaseRate: Double? = null,
    @Document.DoubleProperty val changeVal: Double? = null,
    @Document.DoubleProperty val changeRate: Double? = null,
    @Document.DoubleProperty val cashSellingRate: Double? = null,
    @Document.DoubleProperty val cashBuyingRate: Double? = null,
    @Document.DoubleProperty val ttSellingRate: Double? = null,
    @Document.DoubleProperty val ttBuyingRate: Double? = null,
    @Document.DoubleProperty val usdConvertingRate: Double? = null,
    @Document.StringProperty val endUrl: String? = null,
    @Document.DoubleProperty val ttSellingRateOneBasis: Double? = null,
    @Document.LongProperty val indexedAt: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * A document is identified by namespace and id together, so entries built with this
         * default share one namespace.
         */
        const val DEFAULT_NAMESPACE = "npay_nowbrief_fx"
    }
}
