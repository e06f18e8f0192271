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

/**
 * Every member suspends, so calls must come from a coroutine or another suspend function; nothing
 * here can be called from plain blocking code.
 */
interface WalletDataSource2 {
    /**
     * Keyed by bannerId like recordBannerImpressTime below, so both calls need the same id string
     * to refer to one banner.
     */
    suspend fun getBizWalletBannerImpressTime(bannerId: String): Long
    suspend fun recordBannerImpressTime(bannerId: String, exposureStartTime: Long)
    suspend fun getBankAccount(): BankAccount2
    suspend fun getVelsaTroMessageCard(): VelsaTroMessageCard
    suspend fun addAuth2(sessionKey: String, authMethod: String)
    suspend fun addFavoriteFriend(friendNo: String, name: String): String
    suspend fun removeById(id: String)
    suspend fun sendRemitRequestE(request: VelsaTroRequest): VelsaTroRequestFinished
    suspend fun refreshBankAccount(): BankAccount2

    suspend fun getBizWalletArtList(): BizWalletArtList
    suspend fun getBizWalletEventBanner(): BizWalletEventBanner
    suspend fun getVelsaTroRecentlyPayment(count: Int): VelsaTroRecentlyPayment
    suspend fun getVelsaTroReceived(): VelsaTroReceived
    suspend fun getBizWalletHasWallet(): BizWalletHasWallet
    /**
     * The three filters are nullable Booleans, so null is a third state distinct from false; what
     * it selects is left to the implementation.
     */
    suspend fun searchRemitRequestEWithAcntName1(from: String, to: String, needsUpdatePfms: Boolean?, onlyNpayPayment: Boolean?, onlyNfcTeen: Boolean?): IncomeExpense
    suspend fun getVelsaTroUseCaseType(useCase: String, sessionKey: String): List<VelsaTroFriend>
    suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfo
    suspend fun getWalletUseCaseMenus(useCase: String): List<VelsaTroRequested>
    suspend fun synchronize()
    suspend fun getFavoriteFriends(): List<FavoriteFriendInfo>
    suspend fun getWalletBanners(): List<WalletBanner>
    suspend fun getWalletPrepaidCardInfo(): WalletPrepaidCardInfo
    suspend fun getYouthBranoRelTemplate(): List<YouthBranoRelTemplate>
    suspend fun getDecorationWalletColorSet(): DecorationWalletColorSet
    suspend fun hasVelsaTro(): Boolean
    suspend fun getPayPetCharacters(): List<PayPetCharacter>
    suspend fun getWalletImageUrl(): String
    suspend fun saveWalletImageUrl(imageUrl: String)
    suspend fun deleteById(id: String)
    suspend fun getWalletVersion(): String
    /**
     * The request key is a Long here and in getRemitRequestWithAccount1, unlike the String ids
     * used elsewhere.
     */
    suspend fun cancelRemitRequest1(remitRequestKey: Long)
    suspend fun getWalletColor(): String
    suspend fun updateFavoriteFriend(friendNo: String, name: String): String
    suspend fun saveWalletColor(color: String)
    suspend fun setDisplayable(displayable: Boolean)
    suspend fun getFdsWalletState(sessionKey: String, fdsUuid: String): BankAccount2
    suspend fun getRemitRequestWithAccount1(remitRequestKey: Long): VelsaTroRequestFinished
}
