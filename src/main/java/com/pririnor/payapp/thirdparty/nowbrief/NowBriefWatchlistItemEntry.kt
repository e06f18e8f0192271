package com.pririnor.payapp.thirdparty.nowbrief

import androidx.appsearch.annotation.Document

/**
 * 관심 종목 리스트의 단일 종목 데이터 모델입니다.
 */
@Document
data class NowBriefWatchlistItemEntry(
    /** AppSearch 저장 시 사용되는 기본 Namespace입니다. */
    @Document.Namespace val namespace: String = DEFAULT_NAMESPACE,

    /** 종목을 구분하는 고유 ID입니다. */
    @Document.Id val id: String,

    // ── 종목 메타 정보 ────────────────────────────────────────
    /** 주식 유형입니다. */
    @Document.StringProperty val stockType: String? = null,
    /** 주식 세부 유형입니다. */
    @Document.StringProperty val stockEndType: String? = null,
    /** 종목 코드입니다. */
    @Document.StringProperty val itemCode: String? = null,
    /** Reuters 종목 코드입니다. */
    @Document.StringProperty val reutersCode: String? = null,
    /** 심볼 코드입니다. */
    @Document.StringProperty val symbolCode: String? = null,
    /** 종목명입니다. */
    @Document.StringProperty val stockName: String? = null,
    
    // ── 기본 시세 정보 ────────────────────────────────────────

    /** 종가입니다. */
    @Document.StringProperty val closePrice: String? = null,
    /** 전일 대비 금액입니다. */
    @Document.StringProperty val compareToPreviousClosePrice: String? = null,
    /** 전일 대비 코드입니다. */
    @Document.StringProperty val compareToPreviousPriceCode: String? = null,
    /** 전일 대비 텍스트입니다. */
    @Document.StringProperty val compareToPreviousPriceText: String? = null,
    /** 전일 대비 이름입니다. */
    @Document.StringProperty val compareToPreviousPriceName: String? = null,
    /** 등락률입니다. */
    @Document.StringProperty val fluctuationsRatio: String? = null,
    
    // ── 거래 정보 ────────────────────────────────────────
    /** 누적 거래량입니다. */
    @Document.StringProperty val accumulatedTradingVolume: String? = null,
    /** 누적 거래대금입니다. */
    @Document.StringProperty val accumulatedTradingValue: String? = null,
    /** 한글로 표기된 누적 거래대금입니다. */
    @Document.StringProperty val accumulatedTradingValueKrwHangeul: String? = null,
    /** 한글로 표기된 시가총액입니다. */
    @Document.StringProperty val marketValueHangeul: String? = null,
    
    // ── 종목 상태 ────────────────────────────────────────
    /** 상장폐지 여부입니다. */
    @Document.BooleanProperty val isDelisting: Boolean? = null,
    /** 거래정지 유형 코드입니다. */
    @Document.StringProperty val tradeStopTypeCode: String? = null,
    /** 거래정지 유형 텍스트입니다. */
    @Document.StringProperty val tradeStopTypeText: String? = null,
    /** 거래정지 유형 이름입니다. */
    @Document.StringProperty val tradeStopTypeName: String? = null,
    
    // ── 시간 정보 ────────────────────────────────────────
    /** 현지 기준 거래 시각입니다. */
    @Document.StringProperty val localTradedAt: String? = null,
    /** 시장 상태입니다. */
    @Document.StringProperty val marketStatus: String? = null,
    
    // ── 시간외 거래 정보 ──────────────────────────────────
    /** 시간외 거래 세션 유형입니다. */
    @Document.StringProperty val overTradingSessionType: String? = null,
    /** 시간외 시장 상태입니다. */
    @Document.StringProperty val overMarketStatus: String? = null,
    /** 시간외 가격입니다. */
    @Document.StringProperty val overPrice: String? = null,
    /** 시간외 전일 대비 코드입니다. */
    @Document.StringProperty val overCompareToPreviousPriceCode: String? = null,
    /** 시간외 전일 대비 텍스트입니다. */
    @Document.StringProperty val overCompareToPreviousPriceText: String? = null,
    /** 시간외 전일 대비 이름입니다. */
    @Document.StringProperty val overCompareToPreviousPriceName: String? = null,
    /** 시간외 전일 대비 금액입니다. */
    @Document.StringProperty val overCompareToPreviousClosePrice: String? = null,
    /** 시간외 등락률입니다. */
    @Document.StringProperty val overFluctuationsRatio: String? = null,
    /** 시간외 현지 기준 거래 시각입니다. */
    @Document.StringProperty val overLocalTradedAt: String? = null,
    /** 시간외 거래정지 유형 코드입니다. */
    @Document.StringProperty val overTradeStopTypeCode: String? = null,
    /** 시간외 거래정지 유형 텍스트입니다. */
    @Document.StringProperty val overTradeStopTypeText: String? = null,
    /** 시간외 거래정지 유형 이름입니다. */
    @Document.StringProperty val overTradeStopTypeName: String? = null,
    
    // ── 거래소 + 국가 정보 ──────────────────

    /** 거래소 코드입니다. */
    @Document.StringProperty val stockExchangeCode: String? = null,
    /** 거래소 시간대 ID입니다. */
    @Document.StringProperty val stockExchangeZoneId: String? = null,
    /** 거래소 국가 유형입니다. */
    @Document.StringProperty val stockExchangeNationType: String? = null,
    /** 거래소 지연 시간입니다. */
    @Document.LongProperty val stockExchangeDelayTime: Long? = null,
    /** 거래소 개장 시간입니다. */
    @Document.StringProperty val stockExchangeStartTime: String? = null,
    /** 거래소 마감 시간입니다. */
    @Document.StringProperty val stockExchangeEndTime: String? = null,
    /** 거래소 종가 전송 시각입니다. */
    @Document.StringProperty val stockExchangeClosePriceSendTime: String? = null,
    /** 거래소 한국어 이름입니다. */
    @Document.StringProperty val stockExchangeNameKor: String? = null,
    /** 거래소 영어 이름입니다. */
    @Document.StringProperty val stockExchangeNameEng: String? = null,
    /** 거래소 국가 코드입니다. */
    @Document.StringProperty val stockExchangeNationCode: String? = null,
    /** 거래소 국가 이름입니다. */
    @Document.StringProperty val stockExchangeNationName: String? = null,
    /** 거래소 이름입니다. */
    @Document.StringProperty val stockExchangeName: String? = null,
    /** 거래소 간단 이름입니다. */
    @Document.StringProperty val stockExchangeNameSimple: String? = null,
    /** 소속 정보입니다. */
    @Document.StringProperty val sosok: String? = null,
      
    // ── 기타 식별/표시 정보 ──────────────────────────────────────
    
    /** 정렬 순서입니다. */
    @Document.LongProperty val orderNum: Long? = null,
    /** 국가 타입입니다. */
    @Document.StringProperty val nationType: String? = null,
    /** 엔드 URL입니다. */
    @Document.StringProperty val endUrl: String? = null,
    /** 로고 URL입니다. */
    @Document.StringProperty val itemLogoUrl: String? = null,
    /** 종목 메인 URL입니다. */
    @Document.StringProperty val stockMainUrl: String? = null,
    
    // ── 부가 정보 ────────────────────────────────────────
    /** 원본 JSON 텍스트 전체입니다. */
    @Document.StringProperty val rawJson: String? = null,
    /** AppSearch 인덱싱 시각입니다. */
    @Document.LongProperty val indexedAt: Long = System.currentTimeMillis()
) {
    // Kept in the companion so that the constructor default for namespace can refer to it before
    // any instance exists.
    companion object {
        /**
         * Every entry built without an explicit namespace is stored under this value. AppSearch
         * identifies a document by namespace and id together, so the same id under another
         * namespace is a separate document. If this value changes, documents already stored under
         * the old namespace stay in place. New writes are added beside them rather than replacing
         * them, and lookups by id under the new namespace will not find the old ones.
         */
        const val DEFAULT_NAMESPACE = "npay_nowbrief_watchlist"
    }
}
