/*
 * Keeps signing records in the SDK's Realm database behind Rx types. deleteAll wipes every
 * CertSignData row, and getCertSign looks one up by naverId and transactionId. registerCertSign
 * encrypts a password through the key store manager before inserting a new row. Each method opens
 * its own Realm instance and closes it in a finally block once the work is done, so no instance
 * outlives a call.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.CertSignData
import com.naver.android.techfinlib.db.exception.CertSignEmptyException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

internal class CertSignRepository {
    /**
     * 트랜잭션 안에서 저장된 [CertSignData]를 모두 지우고 그 결과를 [Single]로 전달
     */
    fun deleteAll(): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val realm = TechfinSDK.realmOrNull
            // A null Realm ends the Single with RealmInstanceUnavailableException before the try
            // block, so there is nothing to close.
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                var isSuccess = false
                // deleteAllFromRealm reports whether rows were removed, so an empty table emits
                // false rather than an error; the flag is set inside the transaction lambda and
                // emitted after it returns.
                realm.executeTransaction { db ->
                    isSuccess = db.where(CertSignData::class.java).findAll().deleteAllFromRealm()
                }
                emitter.onSuccess(isSuccess)
            } catch (err: Throwable) {
                emitter.onError(err)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * [naverId]와 [transactionId]에 대응하는 인증서정보를 가져오기 위한 [Single]
     *
     * @return 서명가능한 인증서 정보 [Single]
     */
    fun getCertSign(naverId: String, transactionId: String): Single<CertSignData> {
        // The outer Single bridges to an inner chain that runs the query on the io scheduler and
        // forwards its value or error to this emitter.
        return Single.create<CertSignData> { emitter ->
            Single.just(naverId to transactionId)
                .observeOn(Schedulers.io())
                .map {
                    val realm = TechfinSDK.realm
                    try {
                        // Both fields must match. The first hit is copied with copyFromRealm so it
                        // stays usable after the close below, and no hit raises
                        // CertSignEmptyException.
                        realm.where(CertSignData::class.java)
                            .equalTo("naverId", it.first)
                            .equalTo("transactionId", it.second)
                            .findFirst()
                            ?.let { data -> realm.copyFromRealm(data) }
                            ?: throw CertSignEmptyException()
                    } finally {
                        realm.close()
                    }
                }
                .subscribeBy(onError = {
                    emitter.onError(it)
                }, onSuccess = {
                    emitter.onSuccess(it)
                })
        }
    }

    /**
     * [naverId]에 대한 [pwArray]를 암호화하여 저장하기 위한 [Completable]
     * @param pwArray 암호화하여 저장하기 위한 패스워드
     * @return 인증서 Registration [Completable]
     */
    fun registerCertSign(naverId: String, transactionId: String, serialNumber: String, pwArray: ByteArray): Completable {
        // Encryption runs on the key store's cipherDispatcher, then the insert moves to the io
        // scheduler; the encrypted value is stored as encodedPwd.
        return Single.just(pwArray)
            .observeOn(TechFinKeyStoreManager.cipherDispatcher)
            .map {
                TechFinKeyStoreManager.encryptForUser(naverId, pwArray)
            }
            .observeOn(Schedulers.io())
            .flatMapCompletable {
                val realm = TechfinSDK.realmOrNull
                if (realm == null) {
                    Completable.error(RealmInstanceUnavailableException())
                } else {
                    // A failed transaction becomes Completable.error instead of being thrown, and
                    // the Realm is closed either way.
                    try {
                        realm.executeTransaction { db ->
                            db.insert(CertSignData().apply {
                                this.naverId = naverId
                                this.transactionId = transactionId
                                this.serialNumber = serialNumber
                                this.encodedPwd = it
                            })
                        }
                        Completable.complete()
                    } catch (err: Throwable) {
                        Completable.error(err)
                    } finally {
                        realm.close()
                    }
                }
            }
    }
}
