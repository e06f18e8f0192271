/*
 * Every wallet operation is a suspending call whose default body throws, so an implementation
 * overrides only the calls it serves, and any other call fails when it runs rather than at compile
 * time. The first group works with result models and request parameters such as session keys and
 * public keys. The second group, after the blank line, gets and sets single values such as a
 * banner's exposure time or the balance card's colour, image id and template image. A caller has
 * to reach each operation through a source that overrides it.
 */
package com.pririnor.payapp.feature.wallet.core.data

import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletArtsData
import com.pririnor.payapp.feature.wallet.core.data.model.BizWalletEventBannerData
import com.pririnor.payapp.feature.wallet.core.data.model.DailyIncomeAndExpenseResult
import com.pririnor.payapp.feature.wallet.core.data.model.FamilyPaymentUserInfoResult
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendRemitUrlData
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendTalkTalkUrlData
import com.pririnor.payapp.feature.wallet.core.data.model.FavoriteFriendsData
import com.pririnor.payapp.feature.wallet.core.data.model.HasBizWalletData
import com.pririnor.payapp.feature.wallet.core.data.model.PayPetCharacterResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroMessageCardsResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroReceivedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRecentlyPaymentResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestFinishedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestModel
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroRequestedResult
import com.pririnor.payapp.feature.wallet.core.data.model.VelsaTroSelectedFriendsResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletBannerResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletPrepaidCardStatusResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletVirtualAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.WalletYouthConnectedAccountResult
import com.pririnor.payapp.feature.wallet.core.data.model.YouthBranoRelTemplateImage
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet

/**
 * The wallet's data operations. The remote source (wallet server) and the local source (this
 * device's preferences) each answer their own part; a call the source can't answer fails with
 * UnsupportedOperationException.
 */
interface WalletDataSource {
    suspend fun getVirtualAccountInfo(): WalletVirtualAccountResult = unsupported()
    suspend fun getPayPetCharacter(): PayPetCharacterResult = unsupported()
    suspend fun resumeVirtualAccount(sessionKey: String, authMethod: String): Unit = unsupported()
    suspend fun postFavoriteFriendTalkTalk(friendNo: String, name: String): FavoriteFriendTalkTalkUrlData = unsupported()
    /**
     * Public keys are sent with a format name beside them, here and in issueVirtualAccount.
     */
    suspend fun postYouthConnectedAccount(publicKeyFormat: String, publicKey: String): WalletYouthConnectedAccountResult = unsupported()
    suspend fun getPrepaidCardStatus(): WalletPrepaidCardStatusResult = unsupported()
    suspend fun getBizWalletEvent(): BizWalletEventBannerData = unsupported()
    /**
     * count is passed through, and how many friends come back is up to the implementation.
     */
    suspend fun getFavoriteFriends(count: Int): FavoriteFriendsData = unsupported()
    suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfoResult = unsupported()
    suspend fun getBizWalletArts(): BizWalletArtsData = unsupported()
    /**
     * from and to are plain strings, so their format is set by the implementation. Each flag is
     * nullable, and what null means is also left to it.
     */
    suspend fun getDailyIncomeAndExpense(
        from: String,
        to: String,
        needsUpdatePfms: Boolean?,
        onlyNpayPayment: Boolean?,
        onlyNfcTeen: Boolean?,
    ): DailyIncomeAndExpenseResult = unsupported()
    /**
     * useCase is passed as a string here and in getMessageCards.
     */
    suspend fun getSelectedFriends(useCase: String, sessionKey: String): VelsaTroSelectedFriendsResult = unsupported()
    suspend fun getReceivedVelsaTroList(): VelsaTroReceivedResult = unsupported()
    suspend fun getMessageCards(useCase: String): VelsaTroMessageCardsResult = unsupported()
    suspend fun suspendVirtualAccount(): Unit = unsupported()
    suspend fun getRecentlyPaymentList(): VelsaTroRecentlyPaymentResult = unsupported()
    suspend fun getWalletBannerList(): WalletBannerResult = unsupported()
    suspend fun getRequestedVelsaTroList(): VelsaTroRequestedResult = unsupported()
    suspend fun hasBizWallet(): HasBizWalletData = unsupported()
    /**
     * Takes the public key pair plus a session key and fdsUuid, and answers with the same result
     * type as postYouthConnectedAccount.
     */
    suspend fun issueVirtualAccount(
        publicKeyFormat: String,
        publicKey: String,
        sessionKey: String,
        fdsUuid: String,
    ): WalletYouthConnectedAccountResult = unsupported()
    suspend fun getYouthBranoRelTemplate(): Map<String, YouthBranoRelTemplateImage> = unsupported()
    /**
     * Remit requests are addressed by a Long key for both delete and fetch.
     */
    suspend fun deleteVelsaTroRequestByRemitRequestKey(remitRequestKey: Long): Unit = unsupported()
    suspend fun postFavoriteFriendRemit(friendNo: String, name: String): FavoriteFriendRemitUrlData = unsupported()
    /**
     * Posting a request and fetching one by key both answer with VelsaTroRequestFinishedResult.
     */
    suspend fun postVelsaTroRequest(request: VelsaTroRequestModel): VelsaTroRequestFinishedResult = unsupported()
    suspend fun getVelsaTroRequestByRemitRequestKey(remitRequestKey: Long): VelsaTroRequestFinishedResult = unsupported()

    /**
     * Times are Long values kept per bannerId, and the setter takes the start of exposure for that
     * id.
     */
    suspend fun getBannerExposureTime(bannerId: String): Long = unsupported()
    suspend fun setBannerExposureTime(bannerId: String, exposureStartTime: Long): Unit = unsupported()
    /**
     * The getter returns DecorationWalletColorSet, while the setter takes a plain string such as a
     * set's value.
     */
    suspend fun getBalanceCardColorSet(): DecorationWalletColorSet = unsupported()
    suspend fun setBalanceCardColor(color: String): Unit = unsupported()
    suspend fun isBalanceDisplayable(): Boolean = unsupported()
    suspend fun setBalanceDisplayable(displayable: Boolean): Unit = unsupported()
    /**
     * The image id and the template image are both strings, and each has a matching setter.
     */
    suspend fun getBalanceCardImageId(): String = unsupported()
    suspend fun setBalanceCardImageId(id: String): Unit = unsupported()
    suspend fun getBalanceCardTemplateImage(): String = unsupported()
    suspend fun setBalanceCardTemplateImage(imageUrl: String): Unit = unsupported()
}

/**
 * Returns Nothing, so this one private helper serves as the body for every result type, Unit
 * included.
 */
private fun unsupported(): Nothing =
    throw UnsupportedOperationException("not served by this wallet data source")
