package com.naver.android.techfinlib.scrap

/**
 * Internal only; a new value must be handled by every exhaustive when.
 */
internal enum class ScrapType {
    /** 은행 스크래핑 */
    BANK,
    /** 일반 스크래핑 */
    PLAIN
}
