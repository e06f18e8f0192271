/*
 * Classifies scraping failures and derives the login type and class name strings that scraping
 * code uses. Most predicates accept any Throwable and return true only for a ScrapResultException
 * whose errorCode equals one of the four constants, or whose errorDetail connection type maps
 * through ConnectErrorType.findByCode to a given value. The exceptions are isInvalidRrnError,
 * which also accepts InvalidRrnCancellationException, and isNetworkError, which looks at the
 * exception class instead. resolveLoginType and resolveClassName throw IllegalArgumentException on
 * unsupported input, and resolveClassNameOrNull turns that into null. The object holds no mutable
 * state, so calls can come in any order.
 */
package com.naver.android.techfinlib.scrap.util

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.db.exception.InvalidRrnCancellationException
import com.naver.android.techfinlib.scrap.ConnectErrorType
import com.naver.android.techfinlib.scrap.FinCorpId
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapUserTypes
import retrofit2.HttpException
import java.util.Locale

// scrap result error에 대한 처리를 담당하는 오브젝트입니다.
// 주로 특정 에러코드에 대해서 BL 로직을 수행합니다.
internal object ScrapErrorChecker {
    const val ERROR_CODE_PRIMARY = "80003391"
    const val ERROR_CODE_SECONDARY = "8000C616"
    const val ERROR_CODE_TERTIARY = "80004015"
    const val ERROR_CODE_QUATERNARY = "80003118"
    /**
     * Corp ids that count as the PC lookup service; isPcCorp checks against this list, and
     * resolveLoginType relies on it.
     */
    val PC_CORP_IDS = listOf("900")

    // corp 정보와 finLoginType을 기반으로 사용할 login type을 결정합니다.
    fun resolveLoginType(finLogin: FinLogin, corpId: FinCorpId): String {
        // Only login types accepted by ScrapUserTypes.isCertOrNonMember get a result; any other
        // type throws.
        return if (ScrapUserTypes.isCertOrNonMember(finLogin.loginType)) {
            // NONMEMBER is kept only for PC corps: NONMEMBER with corp "900" gives "NONMEMBER",
            // but with "902" it gives "CERT". Every other accepted type also gives "CERT".
            if (finLogin.loginType == "NONMEMBER" && isPcCorp(corpId.id)) {
                "NONMEMBER"
            } else {
                "CERT"
            }
        } else {
            throw IllegalArgumentException("Logintype must be cert kind.")
        }
    }

    // corpInfo 정보를 기반으로 class 정보를 구성합니다.
    fun resolveClassName(corpInfoData: CorpInfoData) = when {
        // A non-blank solledorClass overrides the corpType mapping; a blank or whitespace-only value
        // falls through to it.
        corpInfoData.solledorClass.isNotBlank() -> corpInfoData.solledorClass
        else -> {
            // corpType is lowercased before matching, so "Card" and "CARD" both map to "개인카드". An
            // unknown type throws with the corp name in the message.
            when (corpInfoData.corpType.lowercase(Locale.getDefault())) {
                "stock" -> "증권서비스"
                "card" -> "개인카드"
                "bank" -> "개인뱅킹"
                "pi" -> {
                    // For the "pi" type the class depends on the corp id, and only "902" and "900"
                    // resolve.
                    when (corpInfoData.corpId) {
                        "902" -> "민원신청조회"
                        "900" -> "PC조회발급서비스"
                        else -> throw IllegalArgumentException("Can not find classNm for corp : ${corpInfoData.corpName}")
                    }
                }
                else -> throw IllegalArgumentException("Can not find classNm for corp : ${corpInfoData.corpName}")
            }
        }
    }

    /**
     * runCatching catches any exception from resolveClassName, including the
     * IllegalArgumentException for unknown corps, and returns null instead.
     */
    fun resolveClassNameOrNull(corpInfoData: CorpInfoData) = runCatching {
        resolveClassName(corpInfoData)
    }.getOrNull()

    fun isPrimaryError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> throwable.errorCode == ERROR_CODE_PRIMARY
            else -> false
        }
    }

    fun isSecondaryError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> throwable.errorCode == ERROR_CODE_SECONDARY
            else -> false
        }
    }

    fun isInvalidCertError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> {
                // A missing errorDetail or connectionErrType is replaced by an empty code before
                // the lookup. The check is true only when the lookup yields INVALID_CERT.
                val connectionErrType = throwable.errorDetail?.connectionErrType ?: ""
                ConnectErrorType.findByCode(connectionErrType) == ConnectErrorType.INVALID_CERT
            }
            else -> false
        }
    }

    fun isInvalidIdPwError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> {
                val connectionErrType = throwable.errorDetail?.connectionErrType ?: ""
                ConnectErrorType.findByCode(connectionErrType) == ConnectErrorType.INVALID_ID_PW
            }
            else -> false
        }
    }

    /**
     * An InvalidRrnCancellationException counts as an RRN error without any detail lookup.
     */
    fun isInvalidRrnError(throwable: Throwable): Boolean {
        return when (throwable) {
            is InvalidRrnCancellationException -> true
            is ScrapResultException -> {
                val connectionErrType = throwable.errorDetail?.connectionErrType ?: ""
                ConnectErrorType.findByCode(connectionErrType) == ConnectErrorType.INVALID_RRN
            }
            else -> false
        }
    }

    fun isTertiaryError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> throwable.errorCode == ERROR_CODE_TERTIARY
            else -> false
        }
    }

    fun isQuaternaryError(throwable: Throwable): Boolean {
        return when (throwable) {
            is ScrapResultException -> throwable.errorCode == ERROR_CODE_QUATERNARY
            else -> false
        }
    }

    fun isNetworkError(throwable: Throwable): Boolean {
        return when {
            // Matches classes whose canonical name starts with "java.net", such as
            // java.net.SocketTimeoutException. The canonical name is null for anonymous or local
            // classes, and "== true" treats that case as no match.
            throwable.javaClass.canonicalName?.startsWith("java.net") == true -> true
            // A Retrofit HttpException, thrown for a non-2xx HTTP response, also counts as a
            // network error.
            throwable is HttpException -> true
            else -> false
        }
    }

    // PC조회서비스 여부 확인
    fun isPcCorp(corpId: String): Boolean {
        return PC_CORP_IDS.contains(corpId)
    }

}
