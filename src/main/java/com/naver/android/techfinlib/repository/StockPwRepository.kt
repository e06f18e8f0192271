/*
 * Stores, reads and deletes stock passwords as StockPwData rows keyed by naverId plus accNum or
 * corpId. saveStockPw encrypts the bytes through TechFinKeyStoreManager on its cipher dispatcher,
 * then replaces the row for that account on the io scheduler. getStockPw reads the row on the io
 * scheduler and emits the stored accPw without reversing that encryption. Each operation opens its
 * own Realm and closes it when the work finishes or fails.
 */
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
    fun deleteStockPassword(naverId: String, accNum: String): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                // Set inside the transaction lambda so deleteAllFromRealm's result can be emitted
                // after the transaction commits.
                var isSuccess = false
                realm.executeTransaction {
                    isSuccess = it.where(StockPwData::class.java)
                        .equalTo("naverId", naverId)
                        .equalTo("accNum", accNum)
                        .findAll()
                        .deleteAllFromRealm()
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
    fun deleteStockPw(naverId: String, corpId: String): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                var isSuccess = false
                realm.executeTransaction {
                    // Matching on corpId instead of accNum means one call can remove the rows of
                    // several accounts that share the corp.
                    isSuccess = it.where(StockPwData::class.java)
                        .equalTo("naverId", naverId)
                        .equalTo("corpId", corpId)
                        .findAll()
                        .deleteAllFromRealm()
                }
                emitter.onSuccess(isSuccess)
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Emits the accPw of the first row matching naverId and accNum, or fails with
     * StockPwEmptyException when no row exists.
     */
    fun getStockPw(naverId: String, accNum: String): Single<String> {
        return Single.create { emitter ->
            Single.just(Pair(naverId, accNum))
                .observeOn(Schedulers.io())
                .map { (naverId, accNum) ->
                    val newRealm = TechfinSDK.realm
                    try {
                        val stockPwData = newRealm.where(StockPwData::class.java)
                                .equalTo("naverId", naverId)
                                .equalTo("accNum", accNum)
                                .findFirst() ?: throw StockPwEmptyException()

                        // The row must be copied before the finally block closes the Realm, since
                        // a managed object cannot be read after its Realm is closed.
                        newRealm.copyFromRealm(stockPwData) ?: throw StockPwEmptyException()

                    } finally {
                        newRealm.close()
                    }
                }
                .subscribeBy(
                    onError = { emitter.onError(it) },
                    onSuccess = { emitter.onSuccess(it.accPw) })
        }
    }


    /**
     * Completes once the encrypted password is stored, or errors if encryption, obtaining the
     * Realm or the transaction fails.
     */
    fun saveStockPw(naverId: String, accNum: String, corpId: String, pwArray: ByteArray): Completable {
        // Encryption runs on TechFinKeyStoreManager.cipherDispatcher before the chain moves to
        // Schedulers.io for the database write.
        return Single.just(pwArray).observeOn(TechFinKeyStoreManager.cipherDispatcher)
                .map { TechFinKeyStoreManager.encryptForUser(naverId, pwArray) }
                .observeOn(Schedulers.io())
                .flatMapCompletable { accPw ->
                    val realm = TechfinSDK.realmOrNull
                    if (realm == null) {
                        return@flatMapCompletable Completable.error(RealmInstanceUnavailableException())
                    }
                    try {
                        // Deleting every row for naverId and accNum and inserting the new one in
                        // the same transaction leaves exactly one row for that pair, so getStockPw
                        // has a single candidate.
                        realm.executeTransaction {
                            it.where(StockPwData::class.java)
                                .equalTo("naverId", naverId)
                                .equalTo("accNum", accNum)
                                .findAll()
                                .deleteAllFromRealm()
                            val stockPwData = StockPwData()
                            stockPwData.apply {
                                this.naverId = naverId
                                this.accNum = accNum
                                this.corpId = corpId
                                // accPw receives the output of encryptForUser, not the pwArray
                                // bytes passed in.
                                this.accPw = accPw
                            }
                            it.insert(stockPwData)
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
