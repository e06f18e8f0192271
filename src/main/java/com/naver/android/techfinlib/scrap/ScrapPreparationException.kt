/*
 * Fixed code and user message, with the caller's message appended after ", ".
 */
package com.naver.android.techfinlib.scrap

internal class ScrapPreparationException(
    message: String,
) : ScrapException(
        "NF000004",
        "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요., $message",
    )
