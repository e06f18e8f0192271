/*
 * Queries the withdrawable amount of one securities account and returns it as `StockBalanceData`.
 * The account number in `params` yields the scrap key used as `signatureKey`, and `credentialKey`
 * is derived from the same `params`. `prepareScrapCredential` writes the stored password into
 * `params`, so the password reaches the request only if that call runs before
 * `createScrapRequest`. `parseResponse` deserializes with Gson and throws on a parse failure, a
 * missing output or a non-success code. It then maps the balance together with the organization id
 * and account number.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.job.credential.CredentialKey
import com.naver.android.techfinlib.scrap.job.credential.CredentialKeyProvider
import com.naver.android.techfinlib.scrap.job.credential.fromAccountInput
import com.naver.android.techfinlib.scrap.model.AccountCredentialInput
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.StockAccountBalanceOutput

class StockBalanceScrapJob(
    corpInfoData: CorpInfoData,
    private val params: AccountCredentialInput,
    isAddMode: Boolean = false,
) : FinScrapJob<StockBalanceData>(
    corpInfoData = corpInfoData,
    className = "증권서비스",
    jobName = "출금가능금액조회",
    isAddMode = isAddMode
), CredentialKeyProvider {

    override val jobType = FinJobType.SCRAP_BALANCE

    /**
     * Computed once at construction, so later changes to `params.accountNumber` do not change
     * `signatureKey`.
     */
    private val scrapKey = buildProductKey(params.accountNumber)

    override val signatureKey: String
        get() = scrapKey

    override val credentialKey: CredentialKey
        get() = CredentialKey.fromAccountInput(params)

    override fun createScrapRequest(): ScrapRequest<*> {
        // Sends the mutable `params` object itself, including whatever `accountPassword` holds at
        // that moment.
        return ScrapRequest(corpInfo.solledorCode, className, jobName, params)
    }

    override fun parseResponse(rawResult: String): FinJobResult<StockBalanceData> {
        val scrapResponse = try {
            gson.fromJson<ScrapResponse<StockAccountBalanceOutput>>(rawResult, ResponseType().type)
        } catch (t: Throwable) {
            // Any Throwable during deserialization is replaced by a parsing exception that keeps
            // the raw reply.
            throw ScrapResultParsingException(rawResult)
        }

        val out = scrapResponse.output ?: throw ScrapEmptyOutputException()
        // Any code other than this string fails the job with the server's apiSeq, error details
        // and the raw text.
        if (out.errorCode != "00000000") {
            throw ScrapResultException(
                apiSeq = scrapResponse.apiSeq,
                errorCode = out.errorCode,
                errorMessage = out.errorMessage,
                errorStack = out.errorStack,
                rawData = rawResult
            )
        }

        return FinJobResult.success(
            jobId = jobId,
            rawData = rawResult,
            data = StockBalanceData(
                corpId = this.corpInfo.corpId,
                accountNumber = params.accountNumber,
                balance = out.result.balance
            )
        )
    }

    /**
     * 계좌 비밀번호 로드
     */
    override suspend fun prepareScrapCredential() {
        // The base preparation runs before the password lookup.
        super.prepareScrapCredential()
        // The lookup runs on the cipher dispatcher and is keyed by the key store and `userId`;
        // null means nothing was found.
        val encryptedPassword = withCipherDispatcher { jobCredential.loadPassword(scrapKeyStore, userId) }
        // 비밀번호가 없으면 빈 문자열로 설정
        params.accountPassword = encryptedPassword ?: ""
    }

    /**
     * Keeps the generic type at runtime so Gson can build `StockAccountBalanceOutput` inside
     * `ScrapResponse`.
     */
    class ResponseType : TypeToken<ScrapResponse<StockAccountBalanceOutput>>()
}
