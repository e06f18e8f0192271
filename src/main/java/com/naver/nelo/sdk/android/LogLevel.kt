package com.naver.nelo.sdk.android

/**
 * Level of a Nelo log. value follows android.util.Log's priorities (VERBOSE 2 .. ASSERT 7);
 * FATAL lies above them. A logger reports a log when its level's value is at least the
 * logger's level's value.
 */
enum class LogLevel(val value: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    ASSERT(7),
    FATAL(8);

    companion object {
        /** The level of value; an unknown value gives VERBOSE. */
        @JvmStatic
        fun of(value: Int): LogLevel = entries.firstOrNull { it.value == value } ?: VERBOSE
    }
}
