/*
 * Declares the Retrofit endpoints for membership item lists, item updates, partner details, points
 * and agreed terms. Each suspend call returns a raw Response, so a non-2xx status does not throw,
 * and callers must check the status and body themselves.
 */
package com.pririnor.payapp.feature.membership.core.data.remote

import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipDetailResponse
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipListResponse
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipModifyRequest
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipModifyResponse
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipPointConvertTermResponse
import com.pririnor.payapp.feature.membership.core.data.remote.dto.MembershipPointResponse

import retrofit2.http.PATCH
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import retrofit2.Response

interface MembershipApi {
    @GET("membership/items")
    suspend fun fetchItems(): Response<MembershipListResponse>

    @GET("membership/itemsWithPoint")
    suspend fun fetchItemsWithPoint(): Response<MembershipListResponse>

    /**
     * targets is sent as a single query string. clearCache is sent under the query name
     * cacheEvict, which fetchPoint also uses.
     */
    @GET("membership/itemsByTargets")
    suspend fun fetchItemsByTargets(
        @Query("targets") targets: String,
        @Query("cacheEvict") clearCache: Boolean,
    ): Response<MembershipListResponse>

    /**
     * This PATCH uses the same path as fetchItems. The request object is serialized as the body by
     * the converter configured on the Retrofit instance.
     */
    @PATCH("membership/items")
    suspend fun updateItems(
        @Body
        membershipModifyRequest: MembershipModifyRequest
    ): Response<MembershipModifyResponse>

    /**
     * partnerCode fills the path segment and is URL-encoded by Retrofit, while partnerTypeCode
     * travels as a query parameter.
     */
    @GET("membership/{partnerCode}/detail")
    suspend fun fetchDetail(
        @Path("partnerCode") partnerCode: String,
        @Query("partnerTypeCode") partnerTypeCode: String,
    ): Response<MembershipDetailResponse>

    /**
     * The Kotlin parameter partnerType is sent under the query name partnerTypeCode.
     */
    @GET("membership/{partnerCode}/point")
    suspend fun fetchPoint(
        @Path("partnerCode") partnerCode: String,
        @Query("partnerTypeCode") partnerType: String,
        @Query("cacheEvict") clearCache: Boolean,
    ): Response<MembershipPointResponse>

    @GET("membership/{partnerCode}/terms/agreed")
    suspend fun fetchAgreedTerms(
        @Path("partnerCode") partnerCode: String
    ): Response<MembershipPointConvertTermResponse>

}
