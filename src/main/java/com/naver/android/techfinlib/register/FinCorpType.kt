/*
 * Defines institution categories, each with a stored code and display label, and turns a code back
 * into its category.
 */
package com.naver.android.techfinlib.register

enum class FinCorpType(val code: String, val displayName: String) {
    BANK("bank", "은행"),
    CARD("card", "카드사"),
    STOCK("stock", "증권사"),
    PI_CREDIT("pi_credit", "공공기관 (신용조회)"),
    PI_LOAN("pi_loan", "공공기관 (대출)"),
    TELECOM("telecom", "통신사");

    fun isPublicInstitution(): Boolean {
        // Only the two public-institution entries return true; every other category returns false.
        return listOf(PI_CREDIT, PI_LOAN).contains(this)
    }

    companion object {
        fun fromCode(code: String?): FinCorpType? {
            if (code == null) return null
            // 구버전 code("pi")는 PI_CREDIT 으로 변환합니다.
            val _code = when (code) {
                "pi" -> PI_CREDIT.code
                else -> code
            }

            // The match is exact and case-sensitive after remapping, so "Bank" yields null, as
            // does a null input.
            FinCorpType.values().forEach {
                if (it.code == _code) {
                    return it
                }
            }

            return null
        }
    }
}
