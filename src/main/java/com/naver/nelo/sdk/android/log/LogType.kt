package com.naver.nelo.sdk.android.log

/**
 * Kind of a stored log. value is what the local event store keeps in its log_type column; the
 * name is part of the envelope file names of that kind.
 */
enum class LogType(val value: Int) {
    NORMAL(0),
    NON_FATAL(1),
    CRASH(2),
    NATIVE_CRASH(3),
    ANR(4),
    SESSION(5),
}
