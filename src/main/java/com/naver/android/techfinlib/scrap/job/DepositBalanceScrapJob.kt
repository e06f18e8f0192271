/*
 * Scraping job that requests the on-demand balance of one deposit account under the 개인뱅킹 class,
 * sending the DepositAmountInput as given. Gson parses the JSON reply into a ScrapResponse, which
 * is checked for an output block and an error code. A valid reply becomes a BankBalanceScrapData
 * tagged with the corp id. Every failure is thrown as a scrap exception rather than returned as a
 * result.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.model.DepositAmountInput
import com.naver.android.techfinlib.scrap.model.DepositAmountOutput
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse

/**
 * 수시잔액조회 스크래핑 Job
 * (Deposit Amount/Balance)
 */
class DepositBalanceScrapJob(
    corpInfoData: CorpInfoData,
    val params: DepositAmountInput,
    isAddMode: Boolean = false
) : FinScrapJob<BankBalanceScrapData>(
    corpInfoData = corpInfoData,
    className = "개인뱅킹",
    jobName = "수시잔액조회",
    isAddMode
) {

    override val jobType: FinJobType
        get() = FinJobType.SCRAP_BALANCE

    /**
     * Evaluated at construction, so a null accountNumber in params throws here, before any request
     * is made.
     */
    private val maskedAccountNumber = buildProductKey(params.accountNumber!!)

    /**
     * This overrides the signature key with one derived from the account number instead of the
     * inherited key.
     */
    override val signatureKey get() = maskedAccountNumber

    override fun createScrapRequest(): ScrapRequest<*> {
        return ScrapRequest(corpInfo.solledorCode, className, jobName, params)
    }

    class DepositAmountResponseType : TypeToken<ScrapResponse<DepositAmountOutput>>()

    override fun parseResponse(rawResult: String): FinJobResult<BankBalanceScrapData> {
        val resultResponse = try {
            val type = DepositAmountResponseType().type
            FinJob.gson.fromJson<ScrapResponse<DepositAmountOutput>>(rawResult, type)
        } catch (e: Throwable) {
            // Any Throwable raised while deserializing, including malformed JSON, is rewrapped
            // with the raw reply text, and the original cause is dropped.
            throw ScrapResultParsingException(rawResult)
        }
        val output = resultResponse.output ?: throw ScrapEmptyOutputException()
        /**
         * Only the exact code "00000000" counts as success; any other code throws with the reply's
         * apiSeq and error details.
         */
        if (output.errorCode != "00000000") {
            throw ScrapResultException(resultResponse.apiSeq, output.errorCode, output.errorMessage, output.errorStack, rawResult)
        } else {
            return FinJobResult.success<BankBalanceScrapData>(
                jobId,
                rawResult,
                BankBalanceScrapData(corpInfo.corpId, output.result)
            )
        }
    }
}
