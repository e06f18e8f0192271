/*
 * Reads and writes ErrorCodeData rows in the Realm from TechfinSDK.realmOrNull. Each method opens
 * the Realm when subscribed and closes it in a finally block. getErrorCode turns a code into a
 * detached exact or wildcard entry, while the write methods apply a list in one transaction. A
 * missing Realm fails each reactive method with RealmInstanceUnavailableException.
 */
package com.naver.android.techfinlib.repository

import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.ErrorCodeData
import io.realm.Realm
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.Maybe

class ErrorCodeRepository {

    /**
     * Emits the matched entry with errMsgOrigin set to errorMessage, completes empty when nothing
     * matches, or errors on a missing Realm or a failing query.
     */
    fun getErrorCode(errorCode: String, errorMessage: String): Maybe<ErrorCodeData> {
        return Maybe.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                // The results hold rows whose errCode equals the request plus every "range" row,
                // so the branch below can prefer a "single" row and otherwise fall back to a range
                // row.
                val codeDataArray = realm.where(ErrorCodeData::class.java)
                        .equalTo("errCode", errorCode).or()
                        .equalTo("errCodeType", "range").sort("errCodeType")
                        .findAll()


                if (codeDataArray.size > 0) {
                    val singleTypeErrCodeData = codeDataArray.find{it.errCodeType == "single"}

                    if (singleTypeErrCodeData != null) {
                        emitter.onSuccess(copyWithOriginMessage(realm, singleTypeErrCodeData, errorMessage))
                    } else {

                        // Range codes match when the code without "*" occurs in the requested code.
                        val codeData = codeDataArray.find { errorCode.contains(it.errCode.replace("*", "")) }

                        // For example, a range errCode "E1*" is reduced to "E1", so a request for
                        // "E123" matches it; the first such row in result order is emitted.
                        if (codeData != null) {
                            emitter.onSuccess(copyWithOriginMessage(realm, codeData, errorMessage))
                        } else {
                            emitter.onComplete()
                        }
                    }
                } else {
                    emitter.onComplete()
                }
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Copying the row out of Realm before setting errMsgOrigin keeps the change out of the
     * database and keeps the object readable after getErrorCode closes the Realm.
     */
    fun copyWithOriginMessage(realm: Realm, errorCodeData: ErrorCodeData, originErrorMessage: String): ErrorCodeData {
        val data = realm.copyFromRealm(errorCodeData)
        data.errMsgOrigin = originErrorMessage
        return data
    }

    /**
     * Upserts all rows in one transaction; the emitted Boolean is always true, because failures go
     * to onError.
     */
    fun saveErrorCodes(data: List<ErrorCodeData>): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                realm.executeTransaction {
                    realm.insertOrUpdate(data)
                }
                emitter.onSuccess(true)
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }

    }

    /**
     * Enabled rows are upserted and disabled rows are deleted by errCode, both in one transaction,
     * so either every change is stored or none is.
     */
    fun updateErrorCodes(data: List<ErrorCodeData>): Completable {
        return Completable.create { emitter ->

            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                val dataToSave = arrayListOf<ErrorCodeData>()
                val dataToRemove = arrayListOf<String>()

                data.forEach {
                    if (it.enable) {
                        dataToSave.add(it)
                    } else {
                        dataToRemove.add(it.errCode)
                    }
                }

                realm.executeTransaction {
                    realm.insertOrUpdate(dataToSave)
                    // The delete query runs only when at least one disabled code was supplied.
                    if(dataToRemove.isNotEmpty()){
                        realm.where(ErrorCodeData::class.java)
                                .`in`("errCode", dataToRemove.toTypedArray())
                                .findAll()
                                .deleteAllFromRealm()
                    }
                }
                emitter.onComplete()
            } catch (t: Throwable) {
                emitter.onError(t)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Returns false without writing when no Realm is available, closes the Realm through use, and
     * lets a transaction exception propagate to the caller.
     */
    fun saveErrorCodesSync(data: List<ErrorCodeData>): Boolean {
        TechfinSDK.realmOrNull?.use { realm ->
            realm.executeTransaction {
                realm.insertOrUpdate(data)
            }
            return true
        }

        return false
    }
}
