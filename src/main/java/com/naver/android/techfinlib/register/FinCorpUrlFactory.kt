/*
 * Builds a search URL for a kind of financial company by appending query parameters to a base URL.
 * buildUrl turns the FinCorpType into a finance value and always adds type=search. It passes the
 * optional corpName and registerType code to UriParameterAppender, whose handling of null values
 * decides whether those keys appear.
 */
package com.naver.android.techfinlib.register

import com.naver.android.techfinlib.utils.UriParameterAppender

class FinCorpUrlFactory {

    class FinanceParamKeys {
        companion object {
            const val financeKey  = "finance"
            const val typeKey  = "type"
            const val corpNameKey = "corpName"
            const val registerTypeKey = "registerType"
        }
    }

    class CorpTypeValues {
        companion object {
            const val stockValue = "stock"
            const val cardValue = "card"
            const val bankValue = "bank"
            const val piValue = "pi"
            const val telecomValue = "telecom"

            const val searchValue = "search"
        }
    }

    companion object {

        fun buildUrl(
                baseUrl: String,
                finCorpType: FinCorpType,
                corpName: String? = null,
                registerType: FinCorpRegType? = null
        ): String {

            // The when has no else branch, so a new FinCorpType constant fails to compile until it
            // is mapped here. PI_CREDIT and PI_LOAN both map to pi.
            val financeParamValue = when (finCorpType) {
                FinCorpType.STOCK -> CorpTypeValues.stockValue
                FinCorpType.CARD -> CorpTypeValues.cardValue
                FinCorpType.BANK -> CorpTypeValues.bankValue
                FinCorpType.PI_CREDIT -> CorpTypeValues.piValue
                FinCorpType.PI_LOAN -> CorpTypeValues.piValue
                FinCorpType.TELECOM -> CorpTypeValues.telecomValue
            }

            // For example, CARD with corpName "A" gives finance=card, type=search and corpName=A.
            val uri = UriParameterAppender.appendParameters(baseUrl, mapOf(
                    FinanceParamKeys.financeKey to financeParamValue,
                    FinanceParamKeys.typeKey to CorpTypeValues.searchValue,
                    FinanceParamKeys.corpNameKey to corpName,
                    FinanceParamKeys.registerTypeKey to registerType?.code
            ))
            return uri
        }
    }

    val tag = FinCorpUrlFactory::class.java.simpleName

}
