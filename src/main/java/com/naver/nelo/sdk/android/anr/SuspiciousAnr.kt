package com.naver.nelo.sdk.android.anr

import com.naver.nelo.sdk.android.log.Log

import java.io.Serializable

/**
 * ANR 로그와 프로세스 ID 를 갖고 있는 데이터 클래스
 */
data class SuspiciousAnr(
    val log: Log?,
    val pid: Int
) : Serializable {
    override fun toString(): String {
        return " pid = $pid, log = $log"
    }

    companion object {
        /**
         * Fixed so serialized instances stay readable after this class changes.
         */
        private const val serialVersionUID = 1L
    }
}
