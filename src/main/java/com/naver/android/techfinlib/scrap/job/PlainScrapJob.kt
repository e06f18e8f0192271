/*
 * Sends a scrap request built from the ScrapInfo's stored JSON input and reads the reply only for
 * success or failure. prepareScrapCredential must run before createScrapRequest, because it fills
 * the private credential whose entries are copied into the parsed input; while credential is null,
 * the input goes out exactly as stored. parseResponse parses the raw JSON into a ScrapResponse
 * with an empty output type. It throws when the text cannot be parsed or the output is missing,
 * and it returns a failure result for any error code other than "00000000".
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.job.credential.CredentialKey
import com.naver.android.techfinlib.scrap.job.credential.CredentialKeyProvider
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.util.copyEntries

/**
 * Defines a simple scrap job.
 *
 * A stored credential, if any, is merged into the input, and the result carries no output.
 * */
class PlainScrapJob(
    corpInfoData: CorpInfoData,
    val scrapInfo: ScrapInfo,
    isAddMode: Boolean = false
) : FinScrapJob<ScrapResponse<ScrapResultEmptyOutput>>(
    corpInfoData,
    scrapInfo.classNm,
    scrapInfo.job,
    isAddMode,
    scrapInfo.managedSession
), CredentialKeyProvider {
    override val jobType: FinJobType
        get() = FinJobType.SCRAP_PLAIN

    /**
     * The key joins the class name, the job name and the raw input string, so two ScrapInfos that
     * differ only in input get different signature keys.
     */
    override val signatureKey = buildProductKey("C:${scrapInfo.classNm},J:${scrapInfo.job},I:${scrapInfo.input}")

    override val credentialKey: CredentialKey
        get() = scrapInfo.credentialKey

    /**
     * Holds the decrypted credential from prepareScrapCredential until createScrapRequest reads
     * it.
     */
    private var credential: JsonObject? = null

    override fun createScrapRequest(): ScrapRequest<*> {
        val input = FinJob.parseJsonObject(scrapInfo.input)
        // Parsing happens first so that the credential's entries are merged into a fresh
        // JsonObject on each call rather than into the stored string.
        credential?.let { input.copyEntries(it) }
        val request = ScrapRequest(corpInfo.solledorCode, className, jobName, input)
        logRequest(request)
        return request
    }

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<ScrapResultEmptyOutput>> {
        // Parse response.
        val response = try {
            FinJob.gson.fromJson<ScrapResponse<ScrapResultEmptyOutput>>(
                rawResult,
                ResponseTypeToken().type
            )
        } catch (t: Throwable) {
            // Any throwable from Gson is replaced by a parsing exception that carries the raw
            // text.
            throw ScrapResultParsingException(rawResult)
        }

        // Check response output.
        val output = response.output ?: throw ScrapEmptyOutputException()
        // A non-success code becomes a returned failure, not a thrown exception, and a missing
        // apiSeq is passed as an empty string.
        if (output.errorCode != "00000000") {
            return FinJobResult.failure(
                jobId, ScrapResultException(
                    response.apiSeq ?: "",
                    output.errorCode,
                    output.errorMessage,
                    output.errorStack, rawResult
                )
            )
        }

        return FinJobResult.success(jobId, rawResult, response)
    }


    override suspend fun prepareScrapCredential() {
        super.prepareScrapCredential()

        // Decryption uses scrapKeyStore and userId and runs on the cipher dispatcher.
        credential =
            withCipherDispatcher {
                jobCredential.getDecryptedJson(
                    scrapKeyStore,
                    userId
                )
            }
    }

    fun logRequest(request: ScrapRequest<JsonObject>) {
        gson.toJson(request)
    }

    fun logResponse(response: ScrapResponse<ScrapResultEmptyOutput>) {
    }

    /**
     * Subclassing TypeToken keeps the nested generic arguments available at runtime, so Gson can
     * build the typed output.
     */
    class ResponseTypeToken : TypeToken<ScrapResponse<ScrapResultEmptyOutput>>()
}
