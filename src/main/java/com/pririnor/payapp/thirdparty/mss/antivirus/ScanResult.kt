/*
 * Models a security scan's outcome as a closed set of states. NotSecure carries a code and a
 * default Korean exit message, and Warning carries a code and a detected-app list that may be
 * null.
 */
package com.pririnor.payapp.thirdparty.mss.antivirus

import mobilesecurity.DetectedApp

sealed class ScanResult {
    object Checking : ScanResult() {
        override fun toString(): String {
            return "Checking"
        }
    }

    data class NotSecure(
        val code: Int,
        val message: String = "안전하지 않은 환경 또는 비정상적인 접근으로 앱실행을 종료합니다."
    ) : ScanResult() {
        /**
         * Returns only the state name, so string output leaves out the code and message.
         */
        override fun toString(): String {
            return "NotSecure"
        }
    }

    object Secure : ScanResult() {
        override fun toString(): String {
            return "Secure"
        }
    }

    object Undetermined : ScanResult() {
        override fun toString(): String {
            return "Undetermined"
        }
    }

    data class Warning(val code: Int, val detectedApps: List<DetectedApp>?) : ScanResult() {
        override fun toString(): String {
            return "Warning"
        }
    }
}
