/*
 * Runs the scrape step for the security-character (captcha) check and turns the raw JSON reply
 * into a typed result. The job counts as enabled only while `captchaRequired` is true, so callers
 * must set that flag for it to run. `createScrapRequest` builds a request with no parameters.
 * `parseResponse` deserializes the reply with Gson through `ResponseType` and throws on a parse
 * failure, a missing output or a non-success error code; otherwise it wraps the whole response as
 * a success.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.model.CaptcharOutput
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse

class CaptchaScrapJob(
    corpInfoData: CorpInfoData,
    classNm: String,
    isAddMode: Boolean = false
) : FinScrapJob<ScrapResponse<CaptcharOutput>>(
    corpInfoData = corpInfoData,
    className = classNm,
    jobName = "보안문자",
    isAddMode = isAddMode
) {
    /** 보안문자 필요 여부 */
    var captchaRequired: Boolean = false

    override val jobType = FinJobType.SCRAP_CAPTCHAR

    /**
     * The flag is read on each access, so changing `captchaRequired` takes effect at once; with
     * the default false the job stays disabled.
     */
    override val isEnabled: Boolean get() = captchaRequired

    override fun createScrapRequest(): ScrapRequest<*> {
        // Passes null as the input because this step sends nothing beyond organization code, class
        // name and job name.
        return ScrapRequest(corpInfo.solledorCode, className, jobName, null)
    }

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<CaptcharOutput>> {
        val json = rawResult

        val scrapResponse = try {
            gson.fromJson<ScrapResponse<CaptcharOutput>>(json, ResponseType().type)
        } catch (t: Throwable) {
            throw ScrapResultParsingException(json)
        }

        val out = scrapResponse.output ?: throw ScrapEmptyOutputException()
        // Only this exact code counts as success; any other, even an empty string, raises a result
        // exception with the server's apiSeq and error details.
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
            rawData = json,
            data = scrapResponse
        )
    }

    /**
     * Subclassing TypeToken keeps the generic argument at runtime, so Gson can build
     * `CaptcharOutput` inside `ScrapResponse`.
     */
    class ResponseType : TypeToken<ScrapResponse<CaptcharOutput>>()
}
