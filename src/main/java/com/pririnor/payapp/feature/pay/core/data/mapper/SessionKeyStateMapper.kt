package com.pririnor.payapp.feature.pay.core.data.mapper

import app.payment.model.SessionKeyState
import com.pririnor.payapp.core.support.OneWayMapper
import com.pririnor.payapp.feature.pay.core.data.model.SessionKeyStateResult

/**
 * SessionKeyStateResult -> SessionKeyState 매핑
 */
object SessionKeyStateMapper : OneWayMapper<SessionKeyStateResult, SessionKeyState> {
    /**
     * SessionKeyStateResult를 SessionKeyState로 변환
     *
     * @param from 세션 키 상태 결과 DTO
     * @return 세션 키 상태
     */
    override fun map(from: SessionKeyStateResult): SessionKeyState {
        return SessionKeyState(
            sessionKey = from.sessionKey,
            padUrl = from.padUrl,
        )
    }
}
