/*
 * Declares the wallet's remote calls as a Retrofit interface: each suspend function pairs one HTTP
 * verb and relative path with a request body, query or path values, and a typed response model.
 * Retrofit generates the implementation, so every call must run from a coroutine or another
 * suspend function, and a non-2xx status throws instead of returning a body. Paths have no leading
 * slash and resolve against the configured base URL. Several calls share a path or a response type
 * and are told apart only by their verb.
 */
package com.pririnor.payapp.feature.wallet.core.data.remote

import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletArtsResponse
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletEventBannerResponse
import com.pririnor.payapp.feature.wallet.core.data.model.DailyIncomeAndExpenseResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRecentlyPaymentResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestDeletedResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestFinishedResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestModel
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestedResponse
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroSelectedFriendsResponse
import com.pririnor.payapp.feature.wallet.core.data.model.FamilyPaymentUserInfoResponse
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendRemitUrlRequest
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendRemitUrlResponse
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendTalkTalkUrlRequest
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendTalkTalkUrlResponse
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendsResponse
import com.pririnor.payapp.feature.wallet.core.data.model.HasBizWalletResponse
import com.pririnor.payapp.feature.wallet.core.data.model.PayPetCharacterResponse
import com.pririnor.payapp.feature.wallet.core.data.model.WalletBannerResponse
import com.pririnor.payapp.feature.wallet.core.data.model.WalletPrepaidCardStatusResponse
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountPostRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResponse
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResumeRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountResponse
import com.pririnor.payapp.feature.wallet.core.data.model.YouthBranoRelTemplateResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WalletApi {
    /**
     * Uses the same path as createYouthVirtualAccount, with GET reading and POST creating, and
     * shares its response model with the suspend and resume PATCH calls.
     */
    @GET("payment/virtual-account/youth")
    suspend fun getVirtualAccount(): WalletVirtualAccountResponse

    /**
     * Sends no body, unlike resumeVirtualAccount, so the path alone tells the server to suspend.
     */
    @PATCH("payment/virtual-account/youth-suspend")
    suspend fun suspendVirtualAccount(): WalletVirtualAccountResponse

    @PATCH("payment/virtual-account/youth-resume")
    suspend fun resumeVirtualAccount(
        @Body request: WalletVirtualAccountResumeRequest,
    ): WalletVirtualAccountResponse

    /**
     * Returns WalletYouthConnectedAccountResponse, the model connectYouthAccount also uses, not
     * the WalletVirtualAccountResponse of the other calls on this path.
     */
    @POST("payment/virtual-account/youth")
    suspend fun createYouthVirtualAccount(
        @Body request: WalletVirtualAccountPostRequest,
    ): WalletYouthConnectedAccountResponse

    @POST("payment/youth/connected-account")
    suspend fun connectYouthAccount(
        @Body request: WalletYouthConnectedAccountRequest,
    ): WalletYouthConnectedAccountResponse

    /**
     * includeDefault is sent as true whenever the caller omits it, because the Kotlin default
     * fills the argument before Retrofit sees it.
     */
    @GET("pay-pet/character")
    suspend fun getPayPetCharacter(
        @Query("includeDefault") includeDefault: Boolean = true,
    ): PayPetCharacterResponse

    /**
     * service and area pick the template. WalletApiEndpoints records the service as
     * payapp-youth-branorel-template. resourceOnly is true unless the caller sets it.
     */
    @GET("resource/get")
    suspend fun getYouthBranorelTemplate(
        @Query("service") service: String,
        @Query("area") area: String,
        @Query("resourceOnly") resourceOnly: Boolean = true,
    ): YouthBranoRelTemplateResponse

    @GET("payment/youth/dutch-pay/statements")
    suspend fun getVelsaTroRecentlyPayments(): VelsaTroRecentlyPaymentResponse

    /**
     * Both parameters are non-null, so each request always carries useCase and sessionKey in the
     * query string.
     */
    @GET("friends/selected")
    suspend fun getSelectedFriends(
        @Query("useCase") useCase: String,
        @Query("sessionKey") sessionKey: String,
    ): VelsaTroSelectedFriendsResponse

    @GET("payment/youth/dutch-pay/message-cards")
    suspend fun getVelsaTroMessageCards(
        @Query("useCase") useCase: String,
    ): VelsaTroMessageCardsResponse

    /**
     * Returns the same type as getVelsaTroRequestFinished, so one model covers both creation and
     * lookup.
     */
    @POST("payment/youth/dutch-pay/request")
    suspend fun createVelsaTroRequest(
        @Body request: VelsaTroRequestModel,
    ): VelsaTroRequestFinishedResponse

    /**
     * Retrofit substitutes remitRequestKey into the path with URL encoding, so a slash inside the
     * key cannot add a path segment.
     */
    @GET("payment/youth/dutch-pay/request/{remitRequestKey}")
    suspend fun getVelsaTroRequestFinished(
        @Path("remitRequestKey") remitRequestKey: String,
    ): VelsaTroRequestFinishedResponse

    /**
     * Same path and placeholder as getVelsaTroRequestFinished, and only the annotation tells the
     * two apart.
     */
    @DELETE("payment/youth/dutch-pay/request/{remitRequestKey}")
    suspend fun deleteVelsaTroRequest(
        @Path("remitRequestKey") remitRequestKey: String,
    ): VelsaTroRequestDeletedResponse

    /**
     * Uses the plural requests path with no key, unlike the singular request/{remitRequestKey}
     * path used for one request.
     */
    @GET("payment/youth/dutch-pay/requests")
    suspend fun getVelsaTroRequested(): VelsaTroRequestedResponse

    /**
     * This sits under remit/ rather than the dutch-pay prefix, yet it returns
     * VelsaTroReceivedResponse.
     */
    @GET("remit/received-list")
    suspend fun getVelsaTroReceived(): VelsaTroReceivedResponse

    @GET("payment/youth/prepaid-card/status")
    suspend fun getPrepaidCardStatus(): WalletPrepaidCardStatusResponse

    @GET("engage/youth-my-wallet-banners")
    suspend fun getWalletBanners(): WalletBannerResponse

    /**
     * count goes straight into the query string, and nothing here checks it for zero or negative
     * values.
     */
    @GET("friends/favorite-friends")
    suspend fun getFavoriteFriends(
        @Query("count") count: Int,
    ): FavoriteFriendsResponse

    /**
     * Posts a body and gets back a model named for a URL, the same request and response pairing
     * the talktalk call below uses.
     */
    @POST("friends/remit/request")
    suspend fun requestFavoriteFriendRemit(
        @Body request: FavoriteFriendRemitUrlRequest,
    ): FavoriteFriendRemitUrlResponse

    @POST("friends/talktalk/request")
    suspend fun requestFavoriteFriendTalkTalk(
        @Body request: FavoriteFriendTalkTalkUrlRequest,
    ): FavoriteFriendTalkTalkUrlResponse

    /**
     * from and to are always sent as plain strings, with no format enforced here. The three
     * Boolean? flags have no defaults, so callers must pass each one. Retrofit leaves a query
     * parameter out entirely when its value is null, so null drops the flag from the URL instead
     * of sending false.
     */
    @GET("myasset/pfms/date")
    suspend fun getDailyIncomeAndExpense(
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("needsUpdatePfms") needsUpdatePfms: Boolean?,
        @Query("onlyNpayPayment") onlyNpayPayment: Boolean?,
        @Query("onlyNfcTeen") onlyNfcTeen: Boolean?,
    ): DailyIncomeAndExpenseResponse

    @GET("payment/youth/family-pay/user-info")
    suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfoResponse

    /**
     * These last three use engage/ and wallet/ paths outside the youth payment prefix.
     */
    @GET("engage/wallet-event-banner")
    suspend fun getEventBanner(): BizWalletEventBannerResponse

    @GET("wallet/user/check")
    suspend fun getHasBizWallet(): HasBizWalletResponse

    @GET("wallet/arts")
    suspend fun getWalletArts(): BizWalletArtsResponse
}
