/*
 * Declares Retrofit endpoints for payment history: a featured list, search with filters,
 * accumulated entries, bundled or fragmented entries, deletion, per-item actions, and cash-flow
 * module data with its session info. Relative paths are resolved against the base URL of the
 * Retrofit instance that creates this interface. The search, accumulated and bundled lists page
 * with a nextPageKey cursor, the featured list takes a numeric page, and the fragmented lookup
 * takes neither.
 */
package com.pririnor.payapp.feature.pay.core.data

import com.pririnor.payapp.feature.pay.core.data.model.AccumulatedPaymentsResponse
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataRequest
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleMyDataUpdateResponse
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleResponse
import com.pririnor.payapp.feature.pay.core.data.model.CashFlowModuleSessionInfoResponse
import com.pririnor.payapp.feature.pay.core.data.model.PaymentBundledHistoryResponse
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryActionResponse
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistoryResponse
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchFilterResponse
import com.pririnor.payapp.feature.pay.core.data.model.PaymentHistorySearchResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PaymentHistoryApi {
    @PATCH("payment/common/payment-history/featured/cash-flow/async-update")
    suspend fun updateCashFlowModuleMyData(
        @Body cashFlowModuleMyDataRequest: CashFlowModuleMyDataRequest,
    ): CashFlowModuleMyDataUpdateResponse

    @GET("payment/common/payment-history/adv-featured")
    suspend fun getAdvFeaturedPaymentHistory(
        @Query("page") page: Int,
        @Query("serviceChannel") serviceChannel: String,
    ): PaymentHistoryResponse

    @GET("payment/common/payment-history/adv-search/filters")
    suspend fun getPaymentHistorySearchFilters(): PaymentHistorySearchFilterResponse

    /**
     * The annotation has no path, so the target comes from the url argument. A relative url is
     * resolved against the base URL, and an absolute one replaces it.
     */
    @POST
    suspend fun postPaymentHistoryAction(
        @Url url: String,
        @Body payload: String,
    ): PaymentHistoryActionResponse

    /**
     * Retrofit leaves out any query parameter whose value is null, so callers pass only the
     * criteria they have. The statusGroup query takes its value from the status argument.
     */
    @GET("payment/common/payment-history/adv-search")
    suspend fun searchPaymentHistory(
        @Query("keyword") keyword: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("serviceCategory") serviceCategory: String?,
        @Query("statusGroup") status: String?,
        @Query("nextPageKey") nextPageKey: String?,
    ): PaymentHistorySearchResponse

    @GET("payment/common/payment-history/acm")
    suspend fun getAccumulatedPayments(
        @Query("nextPageKey") nextPageKey: String?,
    ): AccumulatedPaymentsResponse

    @GET("payment/common/payment-history/featured/cash-flow/async-session-info")
    suspend fun getCashFlowModuleSessionInfo(): CashFlowModuleSessionInfoResponse

    @GET("payment/common/payment-history/featured/cash-flow")
    suspend fun getCashFlowModule(): CashFlowModuleResponse

    /**
     * The historyId is URL-encoded into the path segment. The call returns PaymentHistoryResponse,
     * the same type as the featured list.
     */
    @DELETE("payment/common/payment-history/{historyId}")
    suspend fun deletePaymentHistory(
        @Path("historyId") historyId: String,
    ): PaymentHistoryResponse

    @GET("payment/common/payment-history/bundled")
    suspend fun getPaymentBundledHistory(
        @Query("representativeId") representativeId: String,
        @Query("nextPageKey") nextPageKey: String?,
    ): PaymentBundledHistoryResponse

    /**
     * Looks up entries by productOrderNo instead of representativeId, and returns the same
     * response type as the bundled history.
     */
    @GET("payment/common/payment-history/fragmented")
    suspend fun getFragmentedPaymentHistory(
        @Query("productOrderNo") productOrderNo: String,
    ): PaymentBundledHistoryResponse
}
