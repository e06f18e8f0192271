package com.pririnor.payapp.common.app.engage.banner.data

import kotlinx.serialization.Serializable

/**
 * 결제 헤더 배너 데이터
 */
@Serializable
data class PaymentHeaderBannerData(
    val title: String = "",        // 배너 제목
    val subText: String = "",      // 보조 문구
    val subTextColor: String = "", // subText 색상
    val bgColor: String = "",      // 배경 색상
    val iconUrl: String = "",      // 아이콘 이미지 URL
    val imageUrl: String = "",     // 이미지 URL
    val endUrl: String = "",
    val eventKey: String = ""      // 이벤트 키
)
