/*
 * Declares the suspend operations a wallet data layer offers its callers, covering wallet status,
 * virtual accounts, prepaid cards, remit requests, friends, income and expense, banners,
 * decoration and cached images. Every member is a suspend function, so each call must run inside a
 * coroutine. Most getters return velsatro types directly, while getWalletColorSet returns the
 * domain DecorationWalletColorSet. Related calls share key parameters, such as remitRequestKey for
 * looking up and cancelling a request.
 */
package com.pririnor.payapp.feature.wallet.core.data

import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet

import velsatro.BankAccount2
import velsatro.BizWalletArtList
import velsatro.BizWalletEventBanner
import velsatro.BizWalletHasWallet
import velsatro.VelsaTroFriend
import velsatro.VelsaTroMessageCard
import velsatro.VelsaTroReceived
import velsatro.VelsaTroRecentlyPayment
import velsatro.VelsaTroRequest
import velsatro.VelsaTroRequestFinished
import velsatro.VelsaTroRequested
import velsatro.FamilyPaymentUserInfo
import velsatro.FavoriteFriendInfo
import velsatro.IncomeExpense
import velsatro.PayPetCharacter
import velsatro.WalletBanner
import velsatro.WalletPrepaidCardInfo
import velsatro.YouthBranoRelTemplate

interface WalletDataSource2 {
    suspend fun hasWallet(): Boolean
    suspend fun postYouthConnectedAccount(): BankAccount2
    /**
     * Takes a sessionKey string, as getSelectedFriends and saveAuthMethod do.
     */
    suspend fun issueVirtualAccount(sessionKey: String, fdsUuid: String): BankAccount2
    suspend fun getWalletToken(): String
    suspend fun getWalletVersion(): String
    /**
     * Returns Unit, so a failed update can only reach the caller as a thrown exception.
     */
    suspend fun setWalletDisplayable(displayable: Boolean)
    suspend fun getVirtualAccountInfo(): BankAccount2
    suspend fun getPrepaidCardStatus(): WalletPrepaidCardInfo
    /**
     * Returns the same type as getVelsaTroRequestByRemitRequestKey, so a newly posted request and
     * a reloaded one share one result shape.
     */
    suspend fun postVelsaTroRequest(request: VelsaTroRequest): VelsaTroRequestFinished
    suspend fun getVelsaTroRequestByRemitRequestKey(remitRequestKey: Long): VelsaTroRequestFinished
    /**
     * Uses the same Long remitRequestKey as the lookup above and returns nothing, so failures can
     * surface only by throwing.
     */
    suspend fun cancelRemitRequest(remitRequestKey: Long)
    suspend fun getFavoriteFriends(count: Int): FavoriteFriendInfo
    suspend fun postFavoriteFriendRemit(friendNo: String, name: String): String
    suspend fun postFavoriteFriendTalkTalk(friendNo: String, name: String): String
    /**
     * The three flags are nullable, so null is a third state separate from false, and the
     * interface leaves its meaning to implementations.
     */
    suspend fun getDailyIncomeAndExpense(from: String, to: String, needsUpdatePfms: Boolean?, onlyNpayPayment: Boolean?, onlyNfcTeen: Boolean?): IncomeExpense
    suspend fun getSelectedFriends(useCase: String, sessionKey: String): List<VelsaTroFriend>
    suspend fun getMessageCards(useCase: String): List<VelsaTroMessageCard>
    suspend fun getRequestedVelsaTroList(): VelsaTroRequested
    suspend fun getBizWalletArts(): BizWalletArtList
    suspend fun getReceivedVelsaTroList(): VelsaTroReceived
    suspend fun hasBizWallet(): BizWalletHasWallet
    suspend fun refreshWallet()
    suspend fun getBizWalletEvent(): BizWalletEventBanner
    suspend fun getWalletColorSet(): DecorationWalletColorSet
    suspend fun saveWalletColor(color: String)
    suspend fun getWalletBannerList(): List<WalletBanner>
    /**
     * Takes a bare String id, and the signature does not name which kind of record it removes.
     */
    suspend fun deleteById(id: String)
    /**
     * Keyed by bannerId like recordBannerExposure below, so both calls need the same id string
     * to refer to one banner.
     */
    suspend fun getBannerImpressionTime(bannerId: String): Long
    suspend fun getRecentlyPaymentList(): List<VelsaTroRecentlyPayment>
    /**
     * The Long written here has the same type as the one getBannerImpressionTime returns.
     */
    suspend fun recordBannerExposure(bannerId: String, exposureStartTime: Long)
    suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfo
    suspend fun saveAuthMethod(sessionKey: String, authMethod: String)
    suspend fun getYouthBranoRelTemplate(): List<YouthBranoRelTemplate>
    suspend fun getPayPetCharacter(): PayPetCharacter
    suspend fun cacheWalletImage(imageUrl: String)
}
