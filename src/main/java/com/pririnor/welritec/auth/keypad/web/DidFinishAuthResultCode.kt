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
    // Reported by the app's own unlock (FdsUnlocker), not by the keypad page.
    FAILED_VERIFICATION_EXCEED("15"),
    PASSWORD_NOT_SET("16"),
    FAILED_VERIFICATION_OF_SECRET("96"), 
    FAILED_CONNECTION("97"),
    USER_CANCEL("98"), 
    UNKNOWN("99");
}
