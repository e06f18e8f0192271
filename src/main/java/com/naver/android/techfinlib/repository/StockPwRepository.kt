package com.naver.android.techfinlib.repository

import io.reactivex.schedulers.Schedulers
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.StockPwData
import com.naver.android.techfinlib.db.exception.StockPwEmptyException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Completable
import io.reactivex.Single

class StockPwRepository {

    // Removes the stored entries for the account and reports whether any were removed.
    fun hasStockPw(naverId: String, accNum: String): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                var isSuccess = false
                realm.y2 {
                    isSuccess = it.P3(StockPwData::class.java)
                        .i0("naverId", naverId)
                        .i0("accNum", accNum)
                        .p0()
                        .D0()
                }
                emitter.onSuccess(isSuccess)
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    // Removes the stored entries for the corp and reports whether any were removed.
    fun hasStockPwForCorp(naverId: String, corpId: String): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                var isSuccess = false
                realm.y2 {
                    isSuccess = it.P3(StockPwData::class.java)
                        .i0("naverId", naverId)
                        .i0("corpId", corpId)
                        .p0()
                        .D0()
                }
                emitter.onSuccess(isSuccess)
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    fun getStockPw(naverId: String, accNum: String): Single<String> {
        return Single.create { emitter ->
            Single.just(Pair(naverId, accNum))
                .H0(Schedulers.io())
                .s0 { (naverId, accNum) ->
                    val newRealm = TechfinSDK.realm
                    try {
                        val stockPwData = newRealm.P3(StockPwData::class.java)
                                .i0("naverId", naverId)
                                .i0("accNum", accNum)
                                .r0() ?: throw StockPwEmptyException()

                        newRealm.M0(stockPwData) ?: throw StockPwEmptyException()

                    } finally {
                        newRealm.close()
                    }
                }
                .subscribeBy(
                    onError = { emitter.onError(it) },
                    onSuccess = { emitter.onSuccess(it.accPw) })
        }
    }


    fun saveStockPw(naverId: String, accNum: String, corpId: String, pwArray: ByteArray): Completable {
        return Single.just(pwArray).H0(TechFinKeyStoreManager.cipherDispatcher)
                .s0{ TechFinKeyStoreManager.encryptForUser(naverId, pwArray) }
                .H0(Schedulers.io())
                .b0 { accPw ->
                    val realm = TechfinSDK.realmOrNull
                    if (realm == null) {
                        return@b0 Completable.error(RealmInstanceUnavailableException())
                    }
                    try {
                        realm.y2 {
                            val stockPwData = StockPwData()
                            stockPwData.apply {
                                this.naverId = naverId
                                this.accNum = accNum
                                this.corpId = corpId
                                this.accPw = accPw
                            }
                            it.D3(stockPwData)
                        }
                        Completable.complete()
                    } catch (t: Throwable) {
                        Completable.error(t)
                    } finally {
                        realm.close()
                    }
                }
    }
}
