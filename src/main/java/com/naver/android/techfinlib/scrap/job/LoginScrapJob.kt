/*
 * Builds the login step of a scrap job and checks its result. prepareScrapCredential first runs
 * the base preparation, then builds an encrypted LoginInput: a certificate login or an ID/password
 * login, chosen by the login type, plus an extra field for the "RRN" or "CAPTCHAR" extra-login
 * types. createScrapRequest wraps that stored input, so it must run after prepareScrapCredential.
 * parseResponse turns the raw JSON into a typed response and accepts it only when the output
 * carries the success code.
 */
package com.naver.android.techfinlib.scrap.job

import com.google.gson.reflect.TypeToken
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.entity.FinLogin
import com.naver.android.techfinlib.scrap.FinJobResult
import com.naver.android.techfinlib.scrap.FinJobType
import com.naver.android.techfinlib.scrap.ScrapEmptyOutputException
import com.naver.android.techfinlib.scrap.ScrapResultException
import com.naver.android.techfinlib.scrap.ScrapResultParsingException
import com.naver.android.techfinlib.scrap.ScrapUserTypes
import com.naver.android.techfinlib.scrap.model.LoginCert
import com.naver.android.techfinlib.scrap.model.LoginInput
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker

class LoginScrapJob(
        corpInfoData: CorpInfoData,
        classNm: String,
        isAddMode: Boolean = false,
        private val registerCert: Boolean = false
) : FinScrapJob<ScrapResponse<ScrapResultEmptyOutput>>(
        corpInfoData = corpInfoData,
        className = classNm,
        jobName = "로그인",
        isAddMode = isAddMode
) {

    override val jobType: FinJobType
        get() = FinJobType.SCRAP_LOGIN

    /**
     * This is false by default, so the job counts as enabled only after code in the same module
     * sets retryRequested.
     */
    override val isEnabled: Boolean
        get() = retryRequested

    /**
     * This is set in prepareScrapCredential; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loginInput: LoginInput
    internal var retryRequested = false

    private suspend fun fillExtraLoginInput(loginInput: LoginInput) {
        withCipherDispatcher {
            // Any other extra-login type leaves the input unchanged. A matching type whose value
            // is null fails with IllegalArgumentException.
            when (finLogin.extraLoginType) {
                "RRN" -> {
                    val rrn = finLogin.rrn
                    requireNotNull(rrn) { "Can not find rrn in FinLogin" }
                    loginInput.rrn = scrapKeyStore.encrypt(userId, rrn)
                }
                "CAPTCHAR" -> {
                    val capchar = finLogin.captchar
                    requireNotNull(capchar) { "Can not find captchar in FinLogin" }
                    loginInput.captchar = scrapKeyStore.encrypt(userId, capchar)
                }
            }
        }
    }

    override fun createScrapRequest(): ScrapRequest<out Any> =
            ScrapRequest(corpInfo.solledorCode, className, jobName, loginInput)

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<ScrapResultEmptyOutput>> {
        // Any Gson failure is rethrown as ScrapResultParsingException carrying the raw text, so
        // callers handle a single parsing error type.
        val response = try {
            FinJob.gson.fromJson<ScrapResponse<ScrapResultEmptyOutput>>(rawResult, object : TypeToken<ScrapResponse<ScrapResultEmptyOutput>>() {}.type)
        } catch (e: Throwable) {
            throw ScrapResultParsingException(rawResult)
        }
        // A response that parses but has no output is treated as a failure, not as an empty
        // success.
        val output = response.output ?: throw ScrapEmptyOutputException()
        // "00000000" is the success code of the scrap result
        if (output.errorCode != "00000000") {
            throw ScrapResultException(response.apiSeq, output.errorCode, output.errorMessage, output.errorStack, rawResult)
        }
        return FinJobResult.success(jobId, rawResult, response)
    }

    override suspend fun prepareScrapCredential() {
        // The base preparation runs before userId and finLogin are read to build the input.
        super.prepareScrapCredential()
        loginInput = getLoginInput(userId, finLogin)
    }

    private suspend fun getLoginInput(userId: String, finLogin: FinLogin): LoginInput {
        return withCipherDispatcher {
            getPrimaryLoginInput(userId, finLogin).also {
                fillExtraLoginInput(it)
                // A null or blank loginClass keeps the clazz set by the primary input.
                if (!finLogin.loginClass.isNullOrBlank()) it.clazz = finLogin.loginClass
            }
        }
    }

    private suspend fun getPrimaryLoginInput(userId: String, finLogin: FinLogin): LoginInput {
        return withCipherDispatcher {
            // Only a true result selects the certificate path; every other result falls through to
            // the ID/password path.
            when (ScrapUserTypes.isCertOrNonMember(finLogin.loginType)) {
                true -> getCertLoginInput(userId, finLogin)
                else -> getIdPwLoginInput(userId, finLogin)
            }
        }
    }

    private suspend fun getIdPwLoginInput(userId: String, finLogin: FinLogin): LoginInput = withCipherDispatcher {
        val id = finLogin.id
        require(id != null) { "Login Id must be not null." }
        // A null password throws NullPointerException here, not the IllegalArgumentException used
        // for the id.
        val encryptedPw = scrapKeyStore.encrypt(userId, finLogin.pw!!)
        LoginInput("ID", id, encryptedPw, null)
    }

    private suspend fun getCertLoginInput(userId: String, finLogin: FinLogin): LoginInput = withCipherDispatcher {
        val pw = finLogin.pw2
        require(pw != null) { "cert pw must be not null." }
        val dn = finLogin.dn
        require(dn != null) { "cert dn must be not null." }
        val det = finLogin.det
        require(det != null) { "cert det must be not null." }
        val encryptedCertPw = scrapKeyStore.encrypt(userId, pw)
        val certName = finLogin.name?.let {
            scrapKeyStore.encrypt(userId, it)
        }

        // The certificate login sends an empty id and password, and takes its login type from
        // ScrapErrorChecker instead of a fixed "ID".
        LoginInput(
                ScrapErrorChecker.resolveLoginType(finLogin, sessionConfig),
                "",
                "",
                LoginCert(dn, det, encryptedCertPw)
        ).apply {
            // The name field is set only when finLogin has a name, and the value set is the
            // encrypted one.
            certName?.let { name = certName }

            // The qualified reference reads the constructor flag, because inside apply the bare
            // name refers to the LoginInput property, which becomes "1" only when the flag is
            // true.
            if (this@LoginScrapJob.registerCert) registerCert = "1"
        }
    }
}
