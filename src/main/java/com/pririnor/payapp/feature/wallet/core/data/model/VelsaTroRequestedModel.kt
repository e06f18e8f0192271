package com.pririnor.payapp.feature.wallet.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 송금 요청 리스트 데이터
 */
@Serializable
data class VelsaTroRequestedModel(
	@SerialName("remitRequestKey") val remitRequestKey: Long = -1L,
	@SerialName("totalAmount") val totalAmount: Long = 0L,
	@SerialName("expiredDate") val expiredDate: String = "",
	@SerialName("participants") val participants: List<VelsaTroRequestedResponseParticipant> = emptyList()
)
