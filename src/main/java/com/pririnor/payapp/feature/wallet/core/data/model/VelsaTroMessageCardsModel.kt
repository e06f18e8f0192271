package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 더치페이 메시지 카드 정보
 */
@Serializable
data class VelsaTroMessageCardsModel(
    val id: String = "",
    val label: String = "",
    val description: String = "",
    val cardThumbUrl: String = "",
    @SerialName("cardImageUrl") val cardLottieUrl: String = "",
    val cardImageLoading: String = "",
)
