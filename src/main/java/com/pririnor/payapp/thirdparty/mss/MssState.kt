/*
 * Models the stages of the mobile security check as a sealed hierarchy: not checked, scanning,
 * safe, or one of two insecure results. The locally detected result carries a user-facing message,
 * and the remote one carries the library's result. Each state's describe builds a log tag from
 * PREFIX plus a status label or the threat's codeName.
 */
package com.pririnor.payapp.thirdparty.mss

import mobilesecurity.MssResult

/**
 * 모바일 보안 검사 상태값 클래스입니다.
 */
sealed class MssState {

    abstract fun describe(): String

    companion object {
        const val PREFIX = "[MobileSecurity]"
    }

    object Scanning : MssState() {
        override fun describe(): String {
            return "$PREFIX[검사중]"
        }
    }

    data class NotSecure(
        val mssThreat: MssThreat,
        val message: String = "안전하지 않은 환경 또는 비정상적인 접근으로 앱실행을 종료합니다.",
    ) : MssState() {
        override fun describe(): String {
            return "$PREFIX[${mssThreat.codeName}]"
        }
    }

    data class NotSecureRemote(
        val mssThreat: MssThreat,
        val mssResult: MssResult,
    ) : MssState() {
        override fun describe(): String {
            return "$PREFIX[${mssThreat.codeName}]"
        }
    }

    object Safe : MssState() {
        override fun describe(): String {
            return "$PREFIX[안전함]"
        }
    }

    object NotChecked : MssState() {
        override fun describe(): String {
            return "$PREFIX[검사전]"
        }
    }
}
