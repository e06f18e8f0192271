package com.pririnor.payapp.feature.coupon.core.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import result.ResultStatus

/**
 * 기프트카드 페이징 응답 데이터
 *
 * @property code 결과 코드 (`rtn`)
 * @property status 응답 상태
 * @property count 기프트카드 수
 * @property totalPage 전체 페이지 수
 * @property giftArray 기프트카드 목록
 *
 * @see GiftCardDto
 * @see GiftCardListResponse
 */
@Serializable
public class GiftCardPagingDto(
    @SerialName("rtn")
    override val code: Int,
    override val status: String,
    public val count: Int,
    public val totalPage: Int,
    public val giftArray: List<GiftCardDto> = emptyList(),
) : ResultStatus
