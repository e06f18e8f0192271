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
import gv0.a_2
import gv0.b_2
import gv0.f_2
import gv0.n
import gv0.o_2
import gv0.s_2
import gv0.t_2

/**
 * The paths here mirror the strings in WalletApiEndpoints, which add a leading slash and the
 * method. Change both together when a path changes.
 */
interface WalletApi {
    @f_2("payment/virtual-account/youth")
    suspend fun getVirtualAccount(): WalletVirtualAccountResponse

    /**
     * Takes no body, unlike resumeVirtualAccount. Both return the same type as getVirtualAccount.
     */
    @n("payment/virtual-account/youth-suspend")
    suspend fun suspendVirtualAccount(): WalletVirtualAccountResponse

    /**
     * Unlike suspend, resume requires a request body.
     */
    @n("payment/virtual-account/youth-resume")
    suspend fun resumeVirtualAccount(
        @a_2 request: WalletVirtualAccountResumeRequest,
    ): WalletVirtualAccountResponse

    /**
     * Shares its path with getVirtualAccount, and only the annotation tells the two apart. It
     * returns the connected-account response type, not WalletVirtualAccountResponse.
     */
    @o_2("payment/virtual-account/youth")
    suspend fun createYouthVirtualAccount(
        @a_2 request: WalletVirtualAccountPostRequest,
    ): WalletYouthConnectedAccountResponse

    @o_2("payment/youth/connected-account")
    suspend fun connectYouthAccount(
        @a_2 request: WalletYouthConnectedAccountRequest,
    ): WalletYouthConnectedAccountResponse

    /**
     * Callers that omit includeDefault pass true.
     */
    @f_2("pay-pet/character")
    suspend fun getPayPetCharacter(
        @t_2("includeDefault") includeDefault: Boolean = true,
    ): PayPetCharacterResponse

    /**
     * service and area pick the template. WalletApiEndpoints records the service as
     * payapp-youth-branorel-template. resourceOnly is true unless the caller sets it.
     */
    @f_2("resource/get")
    suspend fun getYouthBranorelTemplate(
        @t_2("service") service: String,
        @t_2("area") area: String,
        @t_2("resourceOnly") resourceOnly: Boolean = true,
    ): YouthBranoRelTemplateResponse

    @f_2("payment/youth/dutch-pay/statements")
    suspend fun getVelsaTroRecentlyPayments(): VelsaTroRecentlyPaymentResponse

    /**
     * Both useCase and sessionKey are required, and neither has a default.
     */
    @f_2("friends/selected")
    suspend fun getSelectedFriends(
        @t_2("useCase") useCase: String,
        @t_2("sessionKey") sessionKey: String,
    ): VelsaTroSelectedFriendsResponse

    @f_2("payment/youth/dutch-pay/message-cards")
    suspend fun getVelsaTroMessageCards(
        @t_2("useCase") useCase: String,
    ): VelsaTroMessageCardsResponse

    /**
     * Returns the same type as getVelsaTroRequestFinished, so one model covers both creation and
     * lookup.
     */
    @o_2("payment/youth/dutch-pay/request")
    suspend fun createVelsaTroRequest(
        @a_2 request: VelsaTroRequestModel,
    ): VelsaTroRequestFinishedResponse

    /**
     * The key fills {remitRequestKey}. The name inside the braces and the name on the parameter
     * must stay identical.
     */
    @f_2("payment/youth/dutch-pay/request/{remitRequestKey}")
    suspend fun getVelsaTroRequestFinished(
        @s_2("remitRequestKey") remitRequestKey: String,
    ): VelsaTroRequestFinishedResponse

    /**
     * Same path and placeholder as getVelsaTroRequestFinished, and only the annotation tells the
     * two apart.
     */
    @b_2("payment/youth/dutch-pay/request/{remitRequestKey}")
    suspend fun deleteVelsaTroRequest(
        @s_2("remitRequestKey") remitRequestKey: String,
    ): VelsaTroRequestDeletedResponse

    @f_2("payment/youth/dutch-pay/requests")
    suspend fun getVelsaTroRequested(): VelsaTroRequestedResponse

    /**
     * This sits under remit/ rather than the dutch-pay prefix, yet it returns
     * VelsaTroReceivedResponse.
     */
    @f_2("remit/received-list")
    suspend fun getVelsaTroReceived(): VelsaTroReceivedResponse

    @f_2("payment/youth/prepaid-card/status")
    suspend fun getPrepaidCardStatus(): WalletPrepaidCardStatusResponse

    @f_2("engage/youth-my-wallet-banners")
    suspend fun getWalletBanners(): WalletBannerResponse

    /**
     * count is passed through as given. No bound is applied here.
     */
    @f_2("friends/favorite-friends")
    suspend fun getFavoriteFriends(
        @t_2("count") count: Int,
    ): FavoriteFriendsResponse

    @o_2("friends/remit/request")
    suspend fun requestFavoriteFriendRemit(
        @a_2 request: FavoriteFriendRemitUrlRequest,
    ): FavoriteFriendRemitUrlResponse

    @o_2("friends/talktalk/request")
    suspend fun requestFavoriteFriendTalkTalk(
        @a_2 request: FavoriteFriendTalkTalkUrlRequest,
    ): FavoriteFriendTalkTalkUrlResponse

    /**
     * The three flags are nullable and have no default, so every caller must pass them explicitly,
     * null included.
     */
    @f_2("myasset/pfms/date")
    suspend fun getDailyIncomeAndExpense(
        @t_2("from") from: String,
        @t_2("to") to: String,
        @t_2("needsUpdatePfms") needsUpdatePfms: Boolean?,
        @t_2("onlyNpayPayment") onlyNpayPayment: Boolean?,
        @t_2("onlyNfcTeen") onlyNfcTeen: Boolean?,
    ): DailyIncomeAndExpenseResponse

    @f_2("payment/youth/family-pay/user-info")
    suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfoResponse

    @f_2("engage/wallet-event-banner")
    suspend fun getEventBanner(): BizWalletEventBannerResponse

    @f_2("wallet/user/check")
    suspend fun getHasBizWallet(): HasBizWalletResponse

    @f_2("wallet/arts")
    suspend fun getWalletArts(): BizWalletArtsResponse
}
