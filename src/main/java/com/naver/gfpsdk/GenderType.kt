package com.naver.gfpsdk

/**
 * A user's gender for ad targeting; [code] is the value sent in the ad call.
 */
enum class GenderType(val code: String) {
    MALE("M"),
    FEMALE("F"),
    OTHER("O"),
}
