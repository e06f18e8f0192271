/*
 * Same code and message as ScrapEmptyOutputException; only the type differs.
 */
package com.naver.android.techfinlib.scrap

internal class ScrapEmptyResultException :
    ScrapException(
        "NF000004",
        "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요.",
    )
