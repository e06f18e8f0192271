/*
 * Holds Korean user-facing scrap error messages: unconnected institution, temporary system error,
 * unsupported TEE or rooted device, and no connection. The retry variant has the same text as the
 * system error.
 */
package com.naver.android.techfinlib.scrap

internal class ScrapErrorMessage {
    companion object {
        const val NOT_CONNECTED_INSTITUTION_MESSAGE = "본 단말에 연결되어 있지 않은 기관입니다.\n다시 연결해 주시기 바랍니다."
        const val SYSTEM_ERROR_MESSAGE = "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."
        const val SYSTEM_ERROR_MESSAGE_RETRY = "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요."

        const val TEE_UNSUPPORTED_MESSAGE = "TEE 미지원 또는 루팅된 단말 등은\n본 서비스를 이용하실 수 없습니다."

        const val CONNECTION_FAILED_MESSAGE = "서비스에 연결할 수 없습니다. 인터넷 연결을 확인하고 다시 시도해 주십시오."
    }
}
