package com.pririnor.welritec.payments.mpm.data.model

import kotlinx.serialization.Serializable

/**
 * MPM 세션 연결 정보 본문.
 *
 * @property webSocketUrl WebSocket 연결 주소
 * @property channel 채널 식별자
 * @property eventName 이벤트 이름
 */
@Serializable
data class MpmSessionConnectionInfoBody(
    val webSocketUrl: String = "",
    val channel: String = "",
    val eventName: String = "",
)
