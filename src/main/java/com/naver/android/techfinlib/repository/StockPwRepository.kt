package com.naver.android.techfinlib.repository

import cm0.b_2
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.StockPwData
import com.naver.android.techfinlib.db.exception.StockPwEmptyException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import io.reactivex.rxkotlin.l
import ql0.a_2
import ql0.i0_2

class StockPwRepository {

    // Removes the stored entries for the account and reports whether any were removed.
    fun hasStockPw(naverId: String, accNum: String): i0_2<Boolean> {
        return i0_2.A { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@A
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
    fun hasStockPwForCorp(naverId: String, corpId: String): i0_2<Boolean> {
        return i0_2.A { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@A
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

    fun getStockPw(naverId: String, accNum: String): i0_2<String> {
        return i0_2.A { emitter ->
            i0_2.q0(Pair(naverId, accNum))
                .H0(b_2.d())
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
                .l(
                    onError = { emitter.onError(it) },
                    onSuccess = { emitter.onSuccess(it.accPw) })
        }
    }


    fun saveStockPw(naverId: String, accNum: String, corpId: String, pwArray: ByteArray): a_2 {
        return i0_2.q0(pwArray).H0(TechFinKeyStoreManager.cipherDispatcher)
                .s0{ TechFinKeyStoreManager.encryptForUser(naverId, pwArray) }
                .H0(b_2.d())
                .b0 { accPw ->
                    val realm = TechfinSDK.realmOrNull
                    if (realm == null) {
                        return@b0 a_2.P(RealmInstanceUnavailableException())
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
                        a_2.s()
                    } catch (t: Throwable) {
                        a_2.P(t)
                    } finally {
                        realm.close()
                    }
                }
    }
}
