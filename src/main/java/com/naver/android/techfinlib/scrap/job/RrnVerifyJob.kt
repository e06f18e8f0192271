/*
 * Builds a login request that carries a certificate plus an encrypted RRN and name, and checks
 * that the scrap service accepted it. In add mode, checkPrecondition rejects any FinLogin whose
 * loginType is not NONMEMBER. prepareScrapCredential then fills loginInput, which
 * createScrapRequest reads, so these calls must come in that order. A non-success error code is
 * thrown as ScrapResultException instead of being returned as a failure result.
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
import com.naver.android.techfinlib.scrap.SessionAuthInvalidException
import com.naver.android.techfinlib.scrap.model.LoginCert
import com.naver.android.techfinlib.scrap.model.LoginInput
import com.naver.android.techfinlib.scrap.model.ScrapRequest
import com.naver.android.techfinlib.scrap.model.ScrapResponse
import com.naver.android.techfinlib.scrap.model.ScrapResultEmptyOutput

/**
 * Provides a login job that verifies the RRN with a non-member certificate login.
 * */
class RrnVerifyJob(
    corpInfoData: CorpInfoData,
    classNm: String,
    isAddMode: Boolean = true
) : FinScrapJob<ScrapResponse<ScrapResultEmptyOutput>>(corpInfoData, classNm, "\ub85c\uadf8\uc778", isAddMode) {
    override val jobType: FinJobType
        get() = FinJobType.SCRAP_RRN_VERIFY

    /**
     * This job reports itself as disabled whatever its constructor arguments are.
     */
    override val isEnabled: Boolean = false

    /**
     * Reading this before prepareScrapCredential runs throws UninitializedPropertyAccessException,
     * because lateinit has no default value.
     */
    lateinit var loginInput: LoginInput

    override fun createScrapRequest(): ScrapRequest<*> {
        val request = ScrapRequest(corpInfo.solledorCode, className, jobName, loginInput)
        return request;
    }

    override fun parseResponse(rawResult: String): FinJobResult<ScrapResponse<ScrapResultEmptyOutput>> {
        // Parse response.
        val response = try {
            FinJob.gson.fromJson<ScrapResponse<ScrapResultEmptyOutput>>(
                rawResult,
                ResponseTypeToken().type
            )
        } catch (t: Throwable) {
            throw ScrapResultParsingException(rawResult)
        }

        // Check response output.
        val output = response.output ?: throw ScrapEmptyOutputException()
        // Any code other than "00000000" stops the job by throwing, and response.apiSeq is passed
        // through as is, even when it is null.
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

    class ResponseTypeToken : TypeToken<ScrapResponse<ScrapResultEmptyOutput>>()

    override suspend fun checkPrecondition() {
        super.checkPrecondition()
        /**
         * Outside add mode, the NONMEMBER check is skipped, and only isCertOrNonMember in
         * getLoginInput limits the login type.
         */
        if (!isAddMode)
            return
        if (finLogin.loginType != "NONMEMBER")
            throw SessionAuthInvalidException("NF000006", "This job need nonMemberCert login.")
    }

    override suspend fun prepareScrapCredential() {
        super.prepareScrapCredential()

        loginInput = getLoginInput(userId, finLogin)
    }

    private suspend fun getLoginInput(userId: String, finLogin: FinLogin): LoginInput {
        return withCipherDispatcher {
            // The checks run in order, and the first failure decides the message. For example, a
            // cert login whose extraLoginType is not "RRN" throws before rrn is read.
            if (!ScrapUserTypes.isCertOrNonMember(finLogin.loginType))
                throw IllegalArgumentException("Should use CERT kind login to verify RRN.")
            if (finLogin.extraLoginType != "RRN")
                throw IllegalArgumentException("Should use RRN extra login to verify RRN.")
            val rrn = finLogin.rrn ?: throw IllegalArgumentException("Can not find RRN in FinLogin.")
            val rrnName = finLogin.name ?: throw IllegalArgumentException("Can not find name in FinLogin.")
            val certPw = finLogin.pw2 ?: throw IllegalArgumentException("cert pw must be not null.")
            val certDn = finLogin.dn ?: throw IllegalArgumentException("cert dn must be not null.")
            val certDet = finLogin.det ?: throw IllegalArgumentException("cert det must be not null.")
            // The password, RRN and name are each encrypted with the key for userId, while dn and
            // det are passed on as stored.
            val encCertPw = scrapKeyStore.encrypt(userId, certPw)
            val cert = LoginCert(certDn, certDet, encCertPw)
            // The login type is set to NONMEMBER even when finLogin passed as a cert kind through
            // isCertOrNonMember.
            return@withCipherDispatcher LoginInput("NONMEMBER", "", "", cert).also {
                it.rrn = scrapKeyStore.encrypt(userId, rrn)
                it.name = scrapKeyStore.encrypt(userId, rrnName)
            }
        }
    }
}
