package com.naver.gfpsdk.internal.provider.banner.gfptag

enum class GfpTagCommand(val key: String) {

    FINISH_LOAD("finishLoad"),
    FAIL_LOAD("failLoad"),
    NOT_SUPPORTED("notSupported"); // Should be used and located at the bottom

    companion object {
        @JvmStatic
        fun parse(key: String?): GfpTagCommand {
            // Matching ignores case, and a null or unrecognised key falls back to NOT_SUPPORTED
            // rather than null.
            return values().find { it.key.equals(key, ignoreCase = true) } ?: NOT_SUPPORTED
        }
    }
}
