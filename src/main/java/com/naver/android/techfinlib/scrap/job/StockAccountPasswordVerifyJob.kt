/*
 * Scraping job that checks a brokerage account password by sending the account number and password
 * under 증권서비스. Only the outcome matters: the reply is parsed, checked for an output block, and
 * checked for one of two accepted error codes. Success carries Unit, and every other path throws a
 * scrap exception. The signature key is derived from the account number instead of the corp.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.StockAccountPasswordInput
import com.naver.android.techfinlib.scrap.model.StockAccountVerifyOutput

/**
 * 증권 계좌비밀번호 검증 Job
 */
class StockAccountPasswordVerifyJob(
    corpInfoData: CorpInfoData,
    val accountNumber: String,
    val password: String,
    isAddMode: Boolean = false
) : FinScrapJob<Unit>(
    corpInfoData = corpInfoData,
    className = "증권서비스",
    jobName = "계좌비밀번호검증",
    isAddMode
) {
    override val jobType: FinJobType
        get() = FinJobType.SCRAP_STOCK_ACCOUNT_PW_VERIFY

    /**
     * Evaluated at construction from the account number, and used as this job's signature key
     * below.
     */
    private val maskedAccountNumber = buildProductKey(accountNumber)

    override val signatureKey get() = maskedAccountNumber

    override fun createScrapRequest(): ScrapRequest<*> {
        val input = StockAccountPasswordInput(accountNumber, password)
        // The request names 계좌상세조회, not this job's own jobName 계좌비밀번호검증, and the password travels
        // inside StockAccountPasswordInput.
        return ScrapRequest(corpInfo.solledorCode, className, "계좌상세조회", input)
    }

    class StockAccountVerifyResponseType : TypeToken<ScrapResponse<StockAccountVerifyOutput>>()

    /**
     * The result is Unit because the check yields no data beyond whether it passed.
     */
    override fun parseResponse(rawResult: String): FinJobResult<Unit> {
        val resultResponse = try {
            val type = StockAccountVerifyResponseType().type
            FinJob.gson.fromJson<ScrapResponse<StockAccountVerifyOutput>>(rawResult, type)
        } catch (e: Throwable) {
            // Any Throwable raised during deserialization is rewrapped with the raw reply, and the
            // original cause is dropped.
            throw ScrapResultParsingException(rawResult)
        }
        val output = resultResponse.output ?: throw ScrapEmptyOutputException()
        // "42110000" is accepted alongside the success code
        if (output.errorCode !in arrayOf("00000000", "42110000")) {
            // Unlike the deposit and logout jobs, this job drops the reply's error stack and
            // passes an empty string in its place.
            throw ScrapResultException(resultResponse.apiSeq, output.errorCode, output.errorMessage, "", rawResult)
        }
        return FinJobResult.success(jobId, rawResult, Unit)
    }
}
