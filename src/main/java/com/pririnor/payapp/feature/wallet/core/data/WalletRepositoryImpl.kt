/*
 * Implements the wallet data interface by sending each call either to the local store or to the
 * remote source, and converting remote responses with a mapper object per result type. Local calls
 * read or write stored flags, image values, colours and banner exposure times. Remote calls pass
 * their arguments through and map the result, sometimes taking out its data field first. Two
 * account calls send the cipher's public key string and give the same cipher's decrypt to the
 * mapper. The banner list combines both sources: remote banners are filtered using exposure times
 * that recordBannerExposure stores locally.
 */
package com.pririnor.payapp.feature.wallet.core.data

import app.component.ComponentDefinition
import app.wallet.mapper.BizWalletArtsMapper
import app.wallet.mapper.BizWalletEventBannerMapper
import app.wallet.mapper.BizWalletRegisterStatusMapper
import app.wallet.mapper.DailyIncomeAndExpenseMapper
import app.wallet.mapper.VelsaTroFriendMapper
import app.wallet.mapper.VelsaTroMessageCardMapper
import app.wallet.mapper.VelsaTroReceivedMapper
import app.wallet.mapper.VelsaTroRecentlyPaymentMapper
import app.wallet.mapper.VelsaTroRequestFinishedMapper
import app.wallet.mapper.VelsaTroRequestMapper
import app.wallet.mapper.VelsaTroRequestedMapper
import app.wallet.mapper.FamilyPaymentUserInfoMapper
import app.wallet.mapper.FavoriteFriendsMapper
import app.wallet.mapper.PayPetCharacterMapper
import app.wallet.mapper.WalletBannerMapper
import app.wallet.mapper.WalletPrepaidCardMapper
import app.wallet.mapper.WalletVirtualAccountMapper
import app.wallet.mapper.WalletYouthConnectedAccountMapper
import app.wallet.mapper.YouthBranoRelTemplateMapper
import com.pririnor.payapp.feature.wallet.core.data.remote.WalletRemoteDataSource
import com.pririnor.payapp.feature.wallet.core.domain.entity.BizWalletApiStatus
import com.pririnor.payapp.feature.wallet.core.domain.entity.DecorationWalletColorSet
import core.datalayer.di.WalletLocalDataSource
import crypto.RsaCipher
import velsatro.BankAccount2
import velsatro.BizWalletArtList
import velsatro.BizWalletEventBanner
import velsatro.BizWalletHasWallet
import velsatro.VelsaTroFriend
import velsatro.VelsaTroMessageCard
import velsatro.VelsaTroRecentlyPayment
import velsatro.VelsaTroReceived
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
import javax.inject.Inject

/**
 * 원격/로컬 데이터 소스를 조합하고 응답을 매핑·복호화하는 [WalletDataSource2] 구현체입니다.
 */
@ComponentDefinition
class WalletRepositoryImpl @Inject internal constructor(
    private val localDataSource: WalletLocalDataSource,
    private val remoteDataSource: WalletRemoteDataSource,
    private val walletCipherUtil: RsaCipher,
) : WalletDataSource2 {

    /**
     * Answers from local storage only, returning the displayable flag that setWalletDisplayable
     * writes; no remote call is made.
     */
    override suspend fun hasWallet(): Boolean {
        return localDataSource.isBalanceDisplayable()
    }

    override suspend fun postYouthConnectedAccount(): BankAccount2 {
        // Sends the fixed literal "DER" and the cipher's public key string, and the mapper below
        // receives decrypt from that same RsaCipher instance, so the key sent and the key used for
        // decrypting always belong to one injected cipher.
        val result = remoteDataSource.postYouthConnectedAccount(
            "DER",
            walletCipherUtil.getPublicKeyString()
        )
        return WalletYouthConnectedAccountMapper.mapDecrypted(result) {
            walletCipherUtil.decrypt(it)
        }
    }

    override suspend fun issueVirtualAccount(sessionKey: String, fdsUuid: String): BankAccount2 {
        // Uses the same key exchange and the same mapper as postYouthConnectedAccount, adding the
        // session key and fdsUuid, so both calls yield a BankAccount2 built the same way.
        val result = remoteDataSource.issueVirtualAccount(
            "DER",
            walletCipherUtil.getPublicKeyString(),
            sessionKey,
            fdsUuid
        )
        return WalletYouthConnectedAccountMapper.mapDecrypted(result) {
            walletCipherUtil.decrypt(it)
        }
    }

    override suspend fun getWalletToken(): String {
        // Returns the stored template image value that cacheWalletImage writes, unchanged.
        return localDataSource.getBalanceCardTemplateImage()
    }

    override suspend fun getWalletVersion(): String {
        // Returns the stored image id that deleteById writes.
        return localDataSource.getBalanceCardImageId()
    }

    override suspend fun setWalletDisplayable(displayable: Boolean) {
        localDataSource.setBalanceDisplayable(displayable)
    }

    override suspend fun getVirtualAccountInfo(): BankAccount2 {
        // The remote result is mapped with no decryption step, unlike the two key-exchange calls
        // above.
        return WalletVirtualAccountMapper.map(remoteDataSource.getVirtualAccountInfo())
    }

    override suspend fun getPrepaidCardStatus(): WalletPrepaidCardInfo {
        return WalletPrepaidCardMapper.map(remoteDataSource.getPrepaidCardStatus())
    }

    override suspend fun postVelsaTroRequest(request: VelsaTroRequest): VelsaTroRequestFinished {
        // Runs in three steps: the domain request is converted to its remote form, posted, and
        // only the response's data field reaches the finished mapper;
        // getVelsaTroRequestByRemitRequestKey uses the same mapper, so both return the same shape.
        val remoteRequest = VelsaTroRequestMapper.map(request)
        val response = remoteDataSource.postVelsaTroRequest(remoteRequest)
        return VelsaTroRequestFinishedMapper.mapFinished(response.data)
    }

    override suspend fun getVelsaTroRequestByRemitRequestKey(remitRequestKey: Long): VelsaTroRequestFinished {
        val response =
            remoteDataSource.getVelsaTroRequestByRemitRequestKey(remitRequestKey)
        return VelsaTroRequestFinishedMapper.mapFinished(response.data)
    }

    override suspend fun cancelRemitRequest(remitRequestKey: Long) {
        // Any returned result is discarded, and an exception from the remote call propagates to
        // the caller.
        remoteDataSource.deleteVelsaTroRequestByRemitRequestKey(remitRequestKey)
    }

    override suspend fun getFavoriteFriends(count: Int): FavoriteFriendInfo {
        return FavoriteFriendsMapper.map(remoteDataSource.getFavoriteFriends(count))
    }

    override suspend fun postFavoriteFriendRemit(friendNo: String, name: String): String {
        // Only the remitUrl field of the response is returned; every other field is dropped.
        return remoteDataSource.postFavoriteFriendRemit(friendNo, name).remitUrl
    }

    override suspend fun postFavoriteFriendTalkTalk(friendNo: String, name: String): String {
        // Only the URL field of the response is returned, as in postFavoriteFriendRemit.
        return remoteDataSource.postFavoriteFriendTalkTalk(friendNo, name).naverTalkUrl
    }

    override suspend fun getDailyIncomeAndExpense(
        from: String,
        to: String,
        needsUpdatePfms: Boolean?,
        onlyNpayPayment: Boolean?,
        onlyNfcTeen: Boolean?
    ): IncomeExpense {
        // The three nullable flags are forwarded unchanged, so a null reaches the remote source as
        // null and is not replaced by a default here.
        return DailyIncomeAndExpenseMapper.map(
            remoteDataSource.getDailyIncomeAndExpense(
                from,
                to,
                needsUpdatePfms,
                onlyNpayPayment,
                onlyNfcTeen
            )
        )
    }

    override suspend fun getSelectedFriends(useCase: String, sessionKey: String): List<VelsaTroFriend> {
        return VelsaTroFriendMapper.map(remoteDataSource.getSelectedFriends(useCase, sessionKey))
    }

    override suspend fun getMessageCards(useCase: String): List<VelsaTroMessageCard> {
        return VelsaTroMessageCardMapper.map(remoteDataSource.getMessageCards(useCase))
    }

    override suspend fun getRequestedVelsaTroList(): VelsaTroRequested {
        return VelsaTroRequestedMapper.map(remoteDataSource.getRequestedVelsaTroList())
    }

    override suspend fun getBizWalletArts(): BizWalletArtList {
        // The status is set to SUCCESS whenever the remote call returns; this method never builds
        // any other status, and a thrown remote error propagates with no BizWalletArtList.
        return BizWalletArtList(
            BizWalletArtsMapper.map(remoteDataSource.getBizWalletArts()),
            BizWalletApiStatus.SUCCESS
        )
    }

    override suspend fun getReceivedVelsaTroList(): VelsaTroReceived {
        // data is taken out before mapping here, unlike the other list calls, which pass the
        // remote result directly.
        return VelsaTroReceivedMapper.map(remoteDataSource.getReceivedVelsaTroList().data)
    }

    override suspend fun hasBizWallet(): BizWalletHasWallet {
        val result = BizWalletRegisterStatusMapper.map(remoteDataSource.hasBizWallet())
        // As in getBizWalletArts, SUCCESS is attached to every returned result, and failures
        // surface only as exceptions from the remote call.
        return BizWalletHasWallet(
            registerStatus = result,
            apiStatus = BizWalletApiStatus.SUCCESS
        )
    }

    override suspend fun refreshWallet() {
        // Calls suspendVirtualAccount on the remote source and returns nothing.
        remoteDataSource.suspendVirtualAccount()
    }

    override suspend fun getBizWalletEvent(): BizWalletEventBanner {
        return BizWalletEventBannerMapper.map(remoteDataSource.getBizWalletEvent())
    }

    override suspend fun getWalletColorSet(): DecorationWalletColorSet {
        // The colour set comes only from local storage, and saveWalletColor writes to the same
        // store.
        return localDataSource.getBalanceCardColorSet()
    }

    override suspend fun saveWalletColor(color: String) {
        localDataSource.setBalanceCardColor(color)
    }

    override suspend fun getWalletBannerList(): List<WalletBanner> {
        // Each mapped banner is copied with isDisplayable recomputed, so any value the mapper set
        // is replaced.
        return WalletBannerMapper.map(remoteDataSource.getWalletBannerList()).map { banner ->
            banner.copy(
                isDisplayable = run {
                    // The stored time is read for every banner before the enabled check, disabled
                    // ones included, which means one local read per banner.
                    val impressionStartTime = getBannerImpressionTime(banner.id)
                    when {
                        !banner.isEnabled ->
                            false

                        else -> {
                            // 저장된 노출 시작 시각이 없으면 배너의 노출 시작 시각을 사용
                            val exposureStartTime = when {
                                // A stored value of 0 means no exposure was recorded, so the
                                // banner's own start time applies; any other stored value replaces
                                // it.
                                impressionStartTime == 0L -> banner.exposureStartTime
                                else -> impressionStartTime
                            }
                            val exposureEndTime = banner.exposureEndTime
                            System.currentTimeMillis().let {
                                // The window is inclusive at both ends. For example, with start
                                // 1000 and end 2000, a current time of 1500 or 2000 gives true,
                                // while 999 or 2001 gives false.
                                !(exposureStartTime > it || it > exposureEndTime)
                            }
                        }
                    }
                }
            )
        }
    }

    override suspend fun deleteById(id: String) {
        // Writes the given id as the stored image id that getWalletVersion reads; nothing is
        // removed.
        localDataSource.setBalanceCardImageId(id)
    }

    override suspend fun getBannerImpressionTime(bannerId: String): Long {
        // Returns the value recordBannerExposure stored for this id, and getWalletBannerList
        // treats 0 as nothing stored.
        return localDataSource.getBannerExposureTime(bannerId)
    }

    override suspend fun getRecentlyPaymentList(): List<VelsaTroRecentlyPayment> {
        return VelsaTroRecentlyPaymentMapper.map(remoteDataSource.getRecentlyPaymentList())
    }

    override suspend fun recordBannerExposure(bannerId: String, exposureStartTime: Long) {
        // The stored time later replaces the banner's own start time in the display check in
        // getWalletBannerList.
        localDataSource.setBannerExposureTime(bannerId, exposureStartTime)
    }

    override suspend fun getFamilyPaymentUserInfo(): FamilyPaymentUserInfo {
        return FamilyPaymentUserInfoMapper.map(remoteDataSource.getFamilyPaymentUserInfo())
    }

    override suspend fun saveAuthMethod(sessionKey: String, authMethod: String) {
        // Forwards the session key and auth method to resumeVirtualAccount; nothing is stored
        // locally.
        remoteDataSource.resumeVirtualAccount(sessionKey, authMethod)
    }

    override suspend fun getYouthBranoRelTemplate(): List<YouthBranoRelTemplate> {
        return YouthBranoRelTemplateMapper.map(remoteDataSource.getYouthBranoRelTemplate())
    }

    override suspend fun getPayPetCharacter(): PayPetCharacter {
        // The data field is taken out before mapping, as in getReceivedVelsaTroList.
        return PayPetCharacterMapper.map(remoteDataSource.getPayPetCharacter().data)
    }

    override suspend fun cacheWalletImage(imageUrl: String) {
        // Stores the URL as the template image value that getWalletToken returns.
        localDataSource.setBalanceCardTemplateImage(imageUrl)
    }
}
