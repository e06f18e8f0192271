/*
 * Wraps the wallet feature's remote calls behind WalletDataSource. Every method but one makes a
 * single WalletApi call, passes the response to checkResponse with a "[METHOD] path" label, and
 * then returns either the response's result, its result.data, or nothing. getYouthBranoRelTemplate
 * is the exception: it judges success with isValid() and throws WalletApiException itself.
 * issueVirtualAccount picks one of two request shapes before calling. The injected walletApi is
 * the only state, and the methods do not depend on each other, so no call order is required.
 */
package com.pririnor.payapp.feature.wallet.core.data.remote

import app.component.ComponentDefinition
import javax.inject.Inject
import validation.checkResponse
import com.pririnor.payapp.feature.wallet.core.data.WalletDataSource
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletArtsData
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletEventBannerData
import com.pririnor.payapp.feature.wallet.core.data.model.DailyIncomeAndExpenseResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRecentlyPaymentResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestFinishedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestModel
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroSelectedFriendsResult
import com.pririnor.payapp.feature.wallet.core.data.model.FamilyPaymentUserInfoResult
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendRemitUrlData
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendRemitUrlRequest
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendTalkTalkUrlData
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendTalkTalkUrlRequest
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendsData
import com.pririnor.payapp.feature.wallet.core.data.model.HasBizWalletData
import com.pririnor.payapp.feature.wallet.core.data.model.PayPetCharacterResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletBannerResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletPrepaidCardStatusResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountPostBasicRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountPostComplexRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountPostRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResumeRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountRequest
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.YouthBranoRelTemplateImage
import com.pririnor.payapp.feature.wallet.core.domain.exception.WalletApiException

/**
 * The class keeps no fields besides walletApi, so each call builds its own request and reads its
 * own response.
 */
@ComponentDefinition
class WalletRemoteDataSource @Inject constructor(
    private val walletApi: WalletApi
) : WalletDataSource {
    /**
     * Both constants are used only by getYouthBranoRelTemplate. The template key also appears in
     * that method's error label.
     */
    companion object {
        const val MOBILE_CHANNEL = "mobile"
        const val POINT_MONEY_TEMPLATE_KEY = "payapp-youth-branorel-template"
    }

    /**
     * This returns the whole result object. Methods such as getBizWalletEvent instead unwrap one
     * level further to result.data, so the return types differ by which level the API model
     * exposes.
     */
    override suspend fun getVirtualAccountInfo(): WalletVirtualAccountResult = walletApi.getVirtualAccount().let {
        it.checkResponse(
            url = "[GET] /payment/virtual-account/youth"
        )

        // result is read only after checkResponse has seen the response. Keep that order when
        // adding calls, so an unchecked response is never returned.
        it.result
    }

    override suspend fun getPayPetCharacter(): PayPetCharacterResult = walletApi.getPayPetCharacter().let {
        it.checkResponse(
            url = "[GET] /pay-pet/character"
        )

        it.result
    }

    /**
     * This returns Unit. The response is used only for checkResponse, so the caller receives no
     * data from the API.
     */
    override suspend fun resumeVirtualAccount(sessionKey: String, authMethod: String) {
        WalletVirtualAccountResumeRequest(sessionKey, authMethod).let { request ->
            walletApi.resumeVirtualAccount(request).also {
                it.checkResponse(
                    url = "[PATCH] /payment/virtual-account/youth-resume"
                )
            }
        }
    }

    /**
     * The two arguments are wrapped in a request in order (friendNo, name), and the method unwraps
     * result.data rather than result.
     */
    override suspend fun postFavoriteFriendTalkTalk(friendNo: String, name: String): FavoriteFriendTalkTalkUrlData = FavoriteFriendTalkTalkUrlRequest(friendNo, name).let { request ->
        walletApi.requestFavoriteFriendTalkTalk(request).let {
            it.checkResponse(
                url = "[POST] /friends/talktalk/request"
            )

            it.result.data
        }
    }

    /**
     * publicKeyFormat and publicKey are forwarded unchanged. The result type matches
     * issueVirtualAccount, but the endpoint and request type differ.
     */
    override suspend fun postYouthConnectedAccount(
        publicKeyFormat: String,
        publicKey: String
    ): WalletYouthConnectedAccountResult = WalletYouthConnectedAccountRequest(publicKeyFormat, publicKey).let { request ->
        walletApi.connectYouthAccount(request).let {
            it.checkResponse(
                url = "[POST] /payment/youth/connected-account"
            )

            it.result
        }
    }

    override suspend fun getPrepaidCardStatus(): WalletPrepaidCardStatusResult = walletApi.getPrepaidCardStatus().let {
        it.checkResponse(
            url = "[GET] /payment/youth/prepaid-card/status"
        )

        it.result
    }

    override suspend fun getBizWalletEvent(): BizWalletEventBannerData = walletApi.getEventBanner().let {
        it.checkResponse(
            url = "[GET] /engage/wallet-event-banner"
        )

        it.result.data
    }

    /**
     * count goes to the API as given, with no range check here. Zero or negative values reach the
     * server unchanged.
     */
    override suspend fun getFavoriteFriends(count: Int): FavoriteFriendsData = walletApi.getFavoriteFriends(count).let {
        it.checkResponse(
            url = "[GET] /friends/favorite-friends"
        )

        it.result.data
    }

    override suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfoResult = walletApi.getFamilyPaymentUserInfo().let {
        it.checkResponse(
            url = "[GET] /payment/youth/family-pay/user-info"
        )

        it.result
    }

    override suspend fun getBizWalletArts(): BizWalletArtsData = walletApi.getWalletArts().let {
        it.checkResponse(
            url = "[GET] /wallet/arts"
        )

        it.result.data
    }

    /**
     * The three nullable flags are passed straight to WalletApi. What a null flag means is decided
     * there, not in this method.
     */
    override suspend fun getDailyIncomeAndExpense(
        from: String,
        to: String,
        needsUpdatePfms: Boolean?,
        onlyNpayPayment: Boolean?,
        onlyNfcTeen: Boolean?
    ): DailyIncomeAndExpenseResult = walletApi.getDailyIncomeAndExpense(
        from,
        to,
        needsUpdatePfms,
        onlyNpayPayment,
        onlyNfcTeen
    ).let {
        it.checkResponse(
            url = "[GET] /myasset/pfms/date"
        )

        it.result
    }

    /**
     * useCase and sessionKey are forwarded in this order and do not appear in the check label.
     */
    override suspend fun getSelectedFriends(useCase: String, sessionKey: String): VelsaTroSelectedFriendsResult = walletApi.getSelectedFriends(
        useCase,
        sessionKey,
    ).let {
        it.checkResponse(
            url = "[GET] /friends/selected"
        )

        it.result
    }

    override suspend fun getReceivedVelsaTroList(): VelsaTroReceivedResult = walletApi.getVelsaTroReceived().let {
        it.checkResponse(
            url = "[GET] /remit/received-list"
        )

        it.result
    }

    /**
     * useCase selects the cards on the API side. The label is the same for every useCase value.
     */
    override suspend fun getMessageCards(useCase: String): VelsaTroMessageCardsResult = walletApi.getVelsaTroMessageCards(useCase).let {
        it.checkResponse(
            url = "[GET] /payment/youth/dutch-pay/message-cards"
        )

        it.result
    }

    /**
     * This takes no arguments and returns nothing. It is the counterpart of resumeVirtualAccount,
     * which needs a session key and an auth method.
     */
    override suspend fun suspendVirtualAccount() {
        walletApi.suspendVirtualAccount().also {
            it.checkResponse(
                url = "[PATCH] /payment/virtual-account/youth-suspend"
            )
        }
    }

    override suspend fun getRecentlyPaymentList(): VelsaTroRecentlyPaymentResult = walletApi.getVelsaTroRecentlyPayments().let {
        it.checkResponse(
            url = "[GET] /payment/youth/dutch-pay/statements"
        )

        it.result
    }

    override suspend fun getWalletBannerList(): WalletBannerResult = walletApi.getWalletBanners().let {
        it.checkResponse(
            url = "[GET] /engage/youth-my-wallet-banners"
        )

        it.result
    }

    override suspend fun getRequestedVelsaTroList(): VelsaTroRequestedResult = walletApi.getVelsaTroRequested().let {
        it.checkResponse(
            url = "[GET] /payment/youth/dutch-pay/requests"
        )

        it.result
    }

    /**
     * This unwraps result.data, like the other biz wallet calls (getBizWalletEvent,
     * getBizWalletArts).
     */
    override suspend fun hasBizWallet(): HasBizWalletData = walletApi.getHasBizWallet().let {
        it.checkResponse(
            url = "[GET] /wallet/user/check"
        )

        it.result.data
    }

    override suspend fun issueVirtualAccount(
        publicKeyFormat: String,
        publicKey: String,
        sessionKey: String,
        fdsUuid: String
    ): WalletYouthConnectedAccountResult {
        // The FDS UUID is only sent when one is available
        val request: WalletVirtualAccountPostRequest =
            if (fdsUuid.isNotEmpty()) {
                // A non-empty fdsUuid selects the four-field request. Only emptiness is tested, so
                // "   " counts as present and is sent as is.
                WalletVirtualAccountPostComplexRequest(
                    publicKeyFormat,
                    publicKey,
                    sessionKey,
                    fdsUuid
                )
            } else {
                // An empty fdsUuid, for example "", selects the three-field request, so no empty
                // id is sent.
                WalletVirtualAccountPostBasicRequest(
                    publicKeyFormat,
                    publicKey,
                    sessionKey
                )
            }

        // Both request classes are WalletVirtualAccountPostRequest, so one API call serves either
        // branch.
        return walletApi.createYouthVirtualAccount(request).let {
            it.checkResponse(
                url = "[POST] /payment/virtual-account/youth"
            )

            it.result
        }
    }

    /**
     * The call passes MOBILE_CHANNEL, the template key and true, and returns the result as a map
     * keyed by string.
     */
    override suspend fun getYouthBranoRelTemplate(): Map<String, YouthBranoRelTemplateImage> =
        walletApi.getYouthBranorelTemplate(
            MOBILE_CHANNEL,
            POINT_MONEY_TEMPLATE_KEY,
            true
        ).let {
            // Unlike the other calls, this one is not passed to checkResponse. Success is judged
            // by isValid() alone. When it is false, a WalletApiException carrying the
            // response code and message is thrown instead of returning the map.
            if (!it.isValid()) {
                // The label embeds the resource key, so the error reads "[GET]
                // /resource/get(payapp-youth-branorel-template)".
                throw WalletApiException(
                    "[GET] /resource/get($POINT_MONEY_TEMPLATE_KEY)",
                    it.code,
                    it.message,
                    "",
                    ""
                )
            } else {
                // The map is returned only when isValid() is true. No checkResponse step runs
                // here.
                it.result
            }
        }

    /**
     * The Long key is sent in decimal form, for example 42L becomes "42". The check label keeps
     * the literal "{remitRequestKey}" placeholder, so it does not include the actual key.
     */
    override suspend fun deleteVelsaTroRequestByRemitRequestKey(remitRequestKey: Long) {
        walletApi.deleteVelsaTroRequest(
            remitRequestKey.toString()
        ).also {
            it.checkResponse(
                url = "[DELETE] /payment/youth/dutch-pay/request/{remitRequestKey}"
            )
        }
    }

    /**
     * This mirrors postFavoriteFriendTalkTalk: the same argument order and the same result.data
     * unwrapping, but a different request type and endpoint.
     */
    override suspend fun postFavoriteFriendRemit(
        friendNo: String,
        name: String
    ): FavoriteFriendRemitUrlData = FavoriteFriendRemitUrlRequest(friendNo, name).let { request ->
        walletApi.requestFavoriteFriendRemit(request).let {
            it.checkResponse(
                url = "[POST] /friends/remit/request"
            )

            it.result.data
        }
    }

    /**
     * The caller's VelsaTroRequestModel goes to the API as given, with no field checks in this
     * method.
     */
    override suspend fun postVelsaTroRequest(
        request: VelsaTroRequestModel
    ): VelsaTroRequestFinishedResult = walletApi.createVelsaTroRequest(request).let {
        // The check runs before result is read, as in every other checked call.
        it.checkResponse(
            url = "[POST] /payment/youth/dutch-pay/request"
        )

        it.result
    }

    /**
     * The key is converted with toString just as in deleteVelsaTroRequestByRemitRequestKey. The
     * result type matches postVelsaTroRequest, so a created request and a fetched one share one
     * model.
     */
    override suspend fun getVelsaTroRequestByRemitRequestKey(remitRequestKey: Long): VelsaTroRequestFinishedResult = walletApi.getVelsaTroRequestFinished(remitRequestKey.toString()).let {
        it.checkResponse(
            url = "[GET] /payment/youth/dutch-pay/request/{remitRequestKey}"
        )

        it.result
    }
}
