/*
 * Fetches membership, partner, point and term-agreement data from MembershipApi and deletes
 * memberships, exposing them through MembershipDataSource. Each call passes the Retrofit Response
 * to the content-based request limiter, then unwraps the body, treating a missing one as
 * MembershipEmptyBodyException. Most calls then run throwIfFailed before mapping the result, while
 * getMembershipPoint inspects failure codes itself. Six of the eight public methods first require
 * an authenticated session, and the membership-list calls keep that session to build their
 * mappers.
 */
package com.pririnor.payapp.feature.membership.core.data.remote

import auth.session2.AuthState
import auth.session2.requireAuthenticated
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.feature.membership.core.data.MembershipDataSource
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipModifyRequest
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipApiException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipDormancyException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipEmptyBodyException
import com.pririnor.payapp.feature.membership.core.domain.exception.MembershipNotFoundException
import app.component.ComponentDefinition
import membership3.MembershipDetail
import membership3.Partner
import membership.mapper.MembershipDetailMapper
import membership.mapper.MembershipInfoMapper
import membership.mapper.MembershipMapper
import membership.mapper.MembershipModelMapper
import membership.MembershipAndPartnerModel
import membership.PartnerModel
import requestlimit.ContentBasedHttpRequestLimiter
import retrofit2.Response
import validation.throwIfFailed
import javax.inject.Inject

/**
 * Holds no state of its own beyond the injected session, API and limiter, so every call reads the
 * current session afresh.
 */
@ComponentDefinition
class MembershipRemoteDataSource @Inject constructor(
    private val authState: AuthState,
    private val membershipApi: MembershipApi,
    private val contentBasedHttpRequestLimiter: ContentBasedHttpRequestLimiter,
) : MembershipDataSource {

    override suspend fun getMembershipAndPartners(): List<MembershipAndPartnerModel> {
        // The Authenticated value is kept because the mapper built below needs it.
        val authenticated = authState.requireAuthenticated()
        val response = membershipApi.fetchItems()
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
        // The mapper is built on each call from the current session, because the point mapper
        // needs its idNo.
        val membershipMapper = createMembershipMapper(authenticated)
        // Only memberships with a registration date are mapped
        return response.result
            .filter { it.registDate != null }
            .map { membershipMapper.map(it) }
    }

    /**
     * Works like getMembershipAndPartners but uses the endpoint that also returns points.
     */
    override suspend fun getMembershipAndPartnersWithPoint(): List<MembershipAndPartnerModel> {
        val authenticated = authState.requireAuthenticated()
        val response = membershipApi.fetchItemsWithPoint()
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
        val membershipMapper = createMembershipMapper(authenticated)
        return response.result
            .filter { it.registDate != null }
            .map { membershipMapper.map(it) }
    }

    /**
     * Fetches only the given seqs. For example, seqs [3, 7] become the targets string "3, 7",
     * since joinToString uses its default ", " separator.
     */
    override suspend fun getMembershipAndPartnersWithPoint(seqs: List<Long>): List<MembershipAndPartnerModel> {
        val authenticated = authState.requireAuthenticated()
        // clearCache = true is sent so this lookup is not served from a cached answer.
        val response = membershipApi.fetchItemsByTargets(
            targets = seqs.joinToString(),
            clearCache = true,
        ).checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
        val membershipMapper = createMembershipMapper(authenticated)
        return response.result
            .filter { it.registDate != null }
            .map { membershipMapper.map(it) }
    }

    /**
     * Unlike the membership-list calls, every result entry is mapped here, including those without
     * a registration date, and no session-based mapper is needed.
     */
    override suspend fun getPartners(): List<PartnerModel> {
        authState.requireAuthenticated()
        return membershipApi.fetchItems()
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
            .result
            .map(MembershipInfoMapper::map)
    }

    /**
     * Sends an updateItems request listing just this partner. Nothing is returned, so success is
     * only the absence of an exception from the checks below.
     */
    override suspend fun deleteMembership(partner: Partner) {
        authState.requireAuthenticated()
        membershipApi
            .updateItems(
                MembershipModifyRequest(
                    partnerList = listOf(
                        MembershipModifyRequest.Partner(
                            partnerCode = partner.code,
                            partnerTypeCode = partner.typeCode,
                        ),
                    ),
                ),
            )
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
    }

    override suspend fun getMembershipPoint(partner: Partner): String {
        authState.requireAuthenticated()
        return membershipApi.fetchPoint(
            partnerCode = partner.code,
            partnerType = partner.typeCode,
            clearCache = true,
        ).checkResponse()
            .unwrapBody()
            .run {
                // throwIfFailed is not used here, so a valid body returns its point and every
                // other body is turned into one of the exceptions below.
                if (isValid()) return result.point
                when {
                    // The request-limit check comes before the status codes, so a limited response
                    // raises HttpRequestLimitException even if it also carries F001 or F003.
                    isLimited() -> throw HttpRequestLimitException()
                    // A failCode of F001 maps to the dormancy exception and F003 to the not-found
                    // one, both carrying the response code and message. Any other code falls to
                    // MembershipApiException.
                    result.failCode == "F001" -> throw MembershipDormancyException(code, message)
                    result.failCode == "F003" -> throw MembershipNotFoundException(code, message)
                    else -> throw MembershipApiException(code, message)
                }
            }
    }

    override suspend fun getMembershipDetail(
        partnerCode: String,
        partnerTypeCode: String,
    ): MembershipDetail {
        // No session check is made here. A body whose result is null raises the same
        // MembershipEmptyBodyException as a missing body.
        return membershipApi.fetchDetail(partnerCode, partnerTypeCode)
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
            .result
            ?.let(MembershipDetailMapper::map)
            ?: throw MembershipEmptyBodyException()
    }

    override suspend fun getMembershipPointConvertTermAgreed(cpPartnerCode: String): Boolean {
        // No session check is made. A null pointConvertTermAgreed is reported as false, so callers
        // can't tell "not agreed" from "not stated".
        return membershipApi.fetchAgreedTerms(cpPartnerCode)
            .checkResponse()
            .unwrapBody()
            .also(::throwIfFailed)
            .result
            .pointConvertTermAgreed ?: false
    }

    private fun createMembershipMapper(
        authenticated: AuthState.Authenticated,
    ): MembershipMapper =
        MembershipMapper(
            membershipModelMapper = createPointMapper(authenticated),
            partnerModelMapper = MembershipInfoMapper,
        )

    /**
     * The point mapper is given the session's idNo, which is why the mappers are rebuilt per call
     * instead of held as fields.
     */
    private fun createPointMapper(
        authenticated: AuthState.Authenticated,
    ): MembershipModelMapper =
        MembershipModelMapper(authenticated.idNo)

    // Hands the response to the request limiter before the body is read
    private fun <T> Response<T>.checkResponse(): Response<T>
            where T : ContentBasedHttpRequestLimiter.Response {
        // Runs before unwrapBody, so the limiter sees every response, including those whose body
        // is missing.
        contentBasedHttpRequestLimiter.check(this)
        return this
    }

    /**
     * A null body() is not passed on but becomes MembershipEmptyBodyException, so every caller
     * gets a non-null body.
     */
    private fun <T : Any> Response<T>.unwrapBody(): T =
        body() ?: throw MembershipEmptyBodyException()
}
