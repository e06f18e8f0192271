package com.pririnor.welritec.auth.keypad.web

/**
 * Compare by code, a fixed two-digit string, not by name or ordinal.
 */
enum class DidFinishAuthResultCode(val code: String) {
    SUCCESS("00"), 
    CANCEL("10"), 
    EXPIRED("11"), 
    FAILED_VERIFICATION("12"), 
    FAILED_RESET_PWD("13"), 
    COMPLETED_RESET_PWD("14"), 
    FAILED_VERIFICATION_OF_SECRET("96"), 
    FAILED_CONNECTION("97"),
    USER_CANCEL("98"), 
    UNKNOWN("99");
}
