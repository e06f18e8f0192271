/*
 * Scraping job that sends a logout request for the class given by the caller, with the fixed job
 * name 로그아웃 and no input payload. The reply is parsed into a ScrapResponse with an empty output
 * type and validated by its error code. On success the whole response is returned, so callers get
 * apiSeq and output as parsed. The job stays disabled through its own isEnabled override.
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
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput

class LogoutScrapJob(
    corpInfoData: CorpInfoData,
    classNm: String,
    isAddMode: Boolean
) : FinScrapJob<ScrapResponse<ScrapResultEmptyOutput>>(corpInfoData, classNm, "로그아웃", isAddMode) {

    override val jobType: FinJobType
        get() = FinJobType.SCRAP_LOGOUT

    override val isEnabled: Boolean = false

    /**
     * The payload is a null typed as Any?, because logout has no input model.
     */
    override fun createScrapRequest(): ScrapRequest<*> {
        return ScrapRequest<Any?>(corpInfo.solledorCode, className, jobName, null)
    }

    class LogoutResponseType : TypeToken<ScrapResponse<ScrapResultEmptyOutput>>()

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<ScrapResultEmptyOutput>> {
        val resultResponse = try {
            val type = LogoutResponseType().type
            FinJob.gson.fromJson<ScrapResponse<ScrapResultEmptyOutput>>(rawResult, type)
        } catch (e: Throwable) {
            // Failures of any kind during parsing become ScrapResultParsingException carrying the
            // raw reply.
            throw ScrapResultParsingException(rawResult)
        }
        /**
         * A reply without an output block is treated as an error, even though the output type
         * holds no data.
         */
        val output = resultResponse.output ?: throw ScrapEmptyOutputException()
        if (output.errorCode != "00000000") {
            throw ScrapResultException(resultResponse.apiSeq, output.errorCode, output.errorMessage, output.errorStack, rawResult)
        }
        return FinJobResult.success(jobId, rawResult, resultResponse)
    }
}
