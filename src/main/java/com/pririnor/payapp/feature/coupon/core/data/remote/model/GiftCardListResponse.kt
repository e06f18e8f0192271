package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.Serializable
import api.ApiResponse

/**
 * 기프트카드 목록 응답
 *
 * @property code 응답 코드
 * @property message 응답 메시지
 * @property tid 트랜잭션 ID
 * @property result 기프트카드 목록 결과
 *
 * @see GiftCardPagingDto
 * @see GiftCardDto
 */
@Serializable
public class GiftCardListResponse(
    override val code: String,
    override val message: String,
    override val tid: String = "",
    public val result: GiftCardPagingDto? = null,
) : ApiResponse
