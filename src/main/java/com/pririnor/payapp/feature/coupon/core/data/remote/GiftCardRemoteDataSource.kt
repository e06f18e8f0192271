/*
 * Exposes the coupon API's gift card endpoints through GiftCardDataSource. Each public call first
 * requires an authenticated session, then makes one API request and validates the response before
 * returning. Validation has two levels: the outer response code must be "00", and the nested
 * result must exist with code 0. Accepting a gift card first turns the fraud-check codes into
 * CouponFdsException and only then runs that general check. Listing converts each entry with a
 * GiftCardMapper keyed by the user's idNo.
 */
package com.pririnor.payapp.feature.coupon.core.data.remote

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.feature.coupon.core.data.CouponApi
import com.pririnor.payapp.feature.coupon.core.data.GiftCardDataSource
import com.pririnor.payapp.feature.coupon.core.data.remote.model.DefaultGiftCardResult
import com.pririnor.payapp.feature.coupon.core.data.remote.model.SessionKey
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponFdsAuthLevel
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponApiException
import com.pririnor.payapp.feature.coupon.core.domain.exception.CouponFdsException
import com.pririnor.payapp.feature.coupon.core.domain.exception.GiftCardApiException
import app.component.ComponentDefinition
import javax.inject.Inject
import app.coupon.mapper2.GiftCardMapper
import app.coupon.model.GiftCard

@ComponentDefinition
class GiftCardRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val couponApi: CouponApi,
) : GiftCardDataSource {
    /**
     * checkFdsResult compares these against the outer response code to choose a verification
     * level.
     */
    companion object {
        private const val BLOCKED_CODE = "32"
        private const val ARS_CODE = "34"
        private const val PASSWORD_CODE = "36"
    }

    override suspend fun getGiftCards(): List<GiftCard> {
        // The returned state is kept because its idNo feeds the mapper.
        val authenticatedState = authState.requireAuthenticated()
        val result = couponApi.getGiftCards()
        // This throws on any failure, so mapping only runs on a fully successful response.
        checkApiResult(result.code, result.message, result.result?.code, result.result?.status)
        // A missing giftArray yields an empty list. One mapper is built per call and shared by all
        // entries.
        return result.result?.giftArray.orEmpty()
            .map(
                createMapper(
                    authenticatedState = authenticatedState,
                )::map
            )
    }

    override suspend fun getWaitingCount(): Int {
        authState.requireAuthenticated()
        val result = couponApi.getWaitingGiftCardCount()
        checkApiResult(result.code, result.message, result.result?.code, result.result?.status)
        // checkApiResult has already shown that result is non-null, so the 0 default only covers a
        // missing count.
        return result.result?.count ?: 0
    }

    override suspend fun refuseGiftCard(giftSeq: Long) {
        authState.requireAuthenticated()
        val result = couponApi.denyGiftCard(giftSeq)
        // Nothing is returned, so a call that returns without throwing means the refusal
        // succeeded.
        checkApiResult(result.code, result.message, result.result?.code, result.result?.status)
    }

    override suspend fun acceptGiftCard(giftSeq: Long, sessionKey: String?) {
        authState.requireAuthenticated()
        // Without a session key, or when the session call yields nothing, fall back to the plain accept call
        val result = sessionKey?.let { couponApi.acceptGiftCardWithSession(giftSeq, SessionKey(it)) }
            ?: couponApi.acceptGiftCard(giftSeq)

        // Order matters: the fraud-check codes are not "00", so running checkApiResult first would
        // throw a plain CouponApiException and the caller would never learn the verification
        // level. For example, code "36" with a result body throws CouponFdsException at PASSWORD
        // level with that body's sessionKey and url.
        checkFdsResult(result.code, result.message, result.result)
        checkApiResult(result.code, result.message, result.result?.code, result.result?.status)
    }

    private fun createMapper(
        authenticatedState: AuthState.Authenticated,
    ): GiftCardMapper {
        return GiftCardMapper(
            userKey = authenticatedState.idNo,
        )
    }

    // Turns the FDS result codes into the matching verification level exception
    private fun checkFdsResult(
        resultCode: String,
        resultMessage: String,
        fdsResult: DefaultGiftCardResult?,
    ) {
        // Any code other than "00" needs a result body, so a failed response without one throws
        // GiftCardApiException(-1) even when the code is not one of the three fraud-check codes.
        if (resultCode == "00") return
        val result = fdsResult ?: throw GiftCardApiException(-1, "FdsResult is empty.")
        when (resultCode) {
            // Only the password level carries the session key. ARS and blocked pass null.
            PASSWORD_CODE -> CouponFdsException(
                resultCode,
                resultMessage,
                CouponFdsAuthLevel.PASSWORD,
                result.sessionKey,
                result.url,
            )
            ARS_CODE -> CouponFdsException(
                resultCode,
                resultMessage,
                CouponFdsAuthLevel.ARS,
                null,
                result.url,
            )
            BLOCKED_CODE -> CouponFdsException(
                resultCode,
                resultMessage,
                CouponFdsAuthLevel.BLOCKED,
                null,
                result.fdsBlockUrl,
            )
            else -> null
        }?.also {
            throw it
        }
    }

    /**
     * Checks the outer response first and the nested result second. For example, outer "00" with
     * nested code 5 throws GiftCardApiException(5, nested message), while outer "99" throws
     * CouponApiException before the nested result is looked at.
     */
    private fun checkApiResult(
        bffResultCode: String,
        bffResultMessage: String,
        beResultCode: Int? = null,
        beResultMessage: String? = null,
    ) {
        if (bffResultCode != "00") {
            throw CouponApiException(
                failCode = bffResultCode,
                failMessage = bffResultMessage,
            )
        }

        // A null nested code counts as failure, and so does a whole result that is missing.
        beResultCode ?: throw GiftCardApiException(-1, "Result is empty.")
        if (beResultCode != 0) {
            throw GiftCardApiException(beResultCode, beResultMessage ?: "")
        }
    }
}
