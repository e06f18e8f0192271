/*
 * Builds and parses a scrap request that registers a certificate login with a financial
 * institution. prepareScrapCredential must run before createScrapRequest, because only it assigns
 * the lateinit certRegInput, and reading that property earlier throws. The input is built on the
 * cipher dispatcher, where the password and resident number are encrypted with scrapKeyStore under
 * the userId. Card corporations get CertRegCardInput and all others get CertRegDefaultInput.
 * parseResponse either returns a success result with the typed response or throws one of three
 * scrap exceptions.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.model.CertRegCardInput
import com.naver.android.techfinlib.scrap.model.CertRegDefaultInput
import com.naver.android.techfinlib.scrap.model.CertRegInput
import com.naver.android.techfinlib.scrap.model.LoginCert
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput

class CertRegScrapJob(
    corpInfoData: CorpInfoData,
    classNm: String,
    isAddMode: Boolean
) : FinScrapJob<ScrapResponse<ScrapResultEmptyOutput>>(
    corpInfoData,
    classNm,
    getJobName(corpInfoData),
    isAddMode
) {
    /**
     * isEnabled reports this private flag, which starts false.
     */
    private var enabled: Boolean = false

    override val isEnabled: Boolean get() = enabled

    private lateinit var certRegInput: CertRegInput

    override val jobType: FinJobType
        get() = FinJobType.SCRAP_CERT_ADD

    override fun createScrapRequest(): ScrapRequest<*> {
        return ScrapRequest(
            corpInfo.solledorCode,
            className,
            jobName,
            certRegInput
        )
    }

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<ScrapResultEmptyOutput>> {
        val response: ScrapResponse<ScrapResultEmptyOutput> = try {
            // An anonymous TypeToken subclass keeps the generic ScrapResponse type so Gson can
            // fill the nested output type.
            FinJob.gson.fromJson(rawResult, object : TypeToken<ScrapResponse<ScrapResultEmptyOutput>>() {}.type)
        } catch (cause: Throwable) {
            // Any parsing failure becomes a ScrapResultParsingException that carries the raw text.
            throw ScrapResultParsingException(rawResult)
        }
        val output =
            response.output ?: throw ScrapEmptyOutputException()
        // Any error code other than this success value is raised with the response's apiSeq, the
        // error details and the raw text.
        if (output.errorCode != "00000000") {
            throw ScrapResultException(
                response.apiSeq,
                output.errorCode,
                output.errorMessage,
                output.errorStack,
                rawResult
            )
        }
        return FinJobResult.success(jobId, rawResult, response)
    }

    override suspend fun prepareScrapCredential() {
        super.prepareScrapCredential()
        // Assigned after the base preparation step, from the userId and finLogin that this class
        // reads there.
        certRegInput =
            getCertRegInput(userId, finLogin)
    }

    private suspend fun getCertRegInput(userId: String, finLogin: FinLogin): CertRegInput {
        return withCipherDispatcher {
            // A login that is not of type CERT, or that has no rrn, fails here with
            // IllegalArgumentException. A null pw2, dn or det fails through the !! operators with
            // NullPointerException.
            require(finLogin.loginType == "CERT") {
                "Login type is not cert."
            }
            val rrn = requireNotNull(finLogin.rrn) {
                "Can not find rrn in FinLogin"
            }
            val loginPassword = scrapKeyStore.encrypt(userId, finLogin.pw2!!)
            val loginCert = LoginCert(
                finLogin.dn!!,
                finLogin.det!!,
                loginPassword
            )
            val encryptedRrn = scrapKeyStore.encrypt(userId, rrn)
            // For example, a corpType code that maps to CARD yields CertRegCardInput, while any
            // other code, including one mapping to another type, yields the default input.
            when (FinCorpType.fromCode(corpInfo.corpType)) {
                FinCorpType.CARD -> CertRegCardInput(
                    encryptedRrn,
                    loginCert
                )
                else -> CertRegDefaultInput(
                    encryptedRrn,
                    loginCert
                )
            }
        }
    }

    companion object {
        /**
         * This runs in the companion because the name is needed as a superclass constructor
         * argument, before any instance member exists; card corporations get a different job name.
         */
        private fun getJobName(corpInfoData: CorpInfoData): String {
            return when(FinCorpType.fromCode(corpInfoData.corpType)) {
                FinCorpType.CARD -> "인증서등록"
                else -> "공인인증서등록"
            }
        }
    }
}
