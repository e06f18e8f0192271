package com.pririnor.payapp.thirdparty.mss

/**
 * What the device check found, by the check's result code.
 */
enum class MssThreat(val code: Int, val codeName: String) {
    ROOTING(1, "루팅"),
    EMULATOR(2, "에뮬레이터"),
    DEBUGGING(3, "디버깅"),
    MEMORY_TAMPERED(4, "메모리 변조"),
    REMOTE(5, "원격제어"),
    APP_INTEGRITY_TAMPERED(6, "앱 무결성 훼손"),
    APP_SIGNATURE_TAMPERED(7, "앱 서명 변조"),
    ;

    companion object {
        fun fromCode(code: Int): MssThreat? = values().firstOrNull { it.code == code }
    }
}
