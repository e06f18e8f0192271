/*
 * Fixed job failure with code NF000003 and a try-again-later message.
 */
package com.naver.android.techfinlib.scrap

class FAMSSyncException : FinJobException(
    "NF000003",
    "일시적인 오류로 정보를\n가져올 수 없습니다.\n잠시 후 다시 이용해주세요.")
