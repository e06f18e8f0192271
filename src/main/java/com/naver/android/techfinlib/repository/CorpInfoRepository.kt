/*
 * Reads and writes corporation info records in the SDK's Realm database, and falls back to a
 * bundled JSON asset when the database has no match. Most methods take a Realm instance from
 * TechfinSDK.realmOrNull, run a query or a transaction, and close the instance in finally. Some
 * wrap that work in an RxJava Completable or Single, and others return a value directly. Query
 * results are detached with copyFromRealm so they stay usable after the close. Saving applies a
 * server list by upserting enabled entries and deleting disabled ones.
 */
package com.naver.android.techfinlib.repository

import com.google.gson.Gson
import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.db.RealmInstanceUnavailableException
import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.db.exception.BankInfoEmptyException
import com.naver.android.techfinlib.retrofit.model.CommonCode
import logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.io.InputStreamReader

class CorpInfoRepository {

    companion object {
        /**
         * Asset opened by loadDefaultCorpInfos; it is parsed as CommonCode JSON, and its finCorps
         * list is the fallback data.
         */
        const val commonCodeFileName = "default_common_code.json"
    }

    private val tag = CorpInfoRepository::class.java.simpleName

    /**
     * Applies a server-provided list to the local store and completes once the transaction has
     * run, or errors if no Realm instance is available.
     */
    fun saveCorpInfo(data: List<CorpInfoData>): Completable {
        return Completable.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                // Local rows are read before the transaction, and the delete loop below looks up
                // disabled server entries among these rows by corpId.
                val localDbList = realm.where(CorpInfoData::class.java).findAll()
                val serverApiNewList = data.filter { it.enable }
                // The upserts and the deletes run in one executeTransaction block, so if a step
                // throws, the transaction is cancelled and the error reaches the catch below.
                realm.executeTransaction { _ ->
                    realm.insertOrUpdate(serverApiNewList)

                    // entries disabled on the server are removed from the local DB
                    val serverApiDeleteList = data.filter { it.enable == false }
                    // Example: with A enabled and B disabled in data, A is upserted and the stored
                    // B row is deleted; if B has no stored row, it is skipped.
                    serverApiDeleteList.forEach { element ->
                        localDbList.find { it.corpId == element.corpId }?.let {
                            Logger.log(tag, "updateFinCorpInfo delete")
                            it.deleteFromRealm()
                        }
                    }
                    Logger.log(tag, "updateFinCorpInfo success")
                }
                emitter.onComplete()
            } catch (thr: Throwable) {
                emitter.onError(thr)
            } finally {
                // Closing in finally releases the instance on both the success path and the error
                // path.
                realm.close()
            }
        }
    }

    /**
     * Lookup order is the database first, then the asset list, then a BankInfoEmptyException
     * naming the corpId.
     */
    fun getCorpInfo(corpId: String): Single<CorpInfoData> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                realm.where(CorpInfoData::class.java)
                    .equalTo("corpId", corpId)
                    .findFirst()
                    ?.also {
                        // copyFromRealm detaches the object because the instance is closed in
                        // finally before subscribers use it.
                        emitter.onSuccess(realm.copyFromRealm(it))
                    }
                    ?: loadDefaultCorpInfos().find {
                        it.corpId == corpId
                    }?.also {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(BankInfoEmptyException("corpId = $corpId"))


            } catch (thr: Throwable) {
                // A failure to read the asset, such as an IOException or a null context, also
                // arrives here as an error.
                emitter.onError(thr)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * If the table has any rows, only the database copy is emitted; the asset list is used only
     * when the table is empty, and the two are never merged.
     */
    fun getAllBankInfo(): Single<List<CorpInfoData>> {
        return Single.create { emitter ->
            Logger.log(tag, "getBankInfoAll ThreadID=${Thread.currentThread().id}")
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                realm.where(CorpInfoData::class.java)
                    .findAll()
                    .let { bankInfoList ->
                        if (bankInfoList.size > 0) realm.copyFromRealm(bankInfoList)
                        else loadDefaultCorpInfos()
                    }?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(RuntimeException())
            } catch (thr: Throwable) {
                emitter.onError(thr)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * The fallback is filtered by the same corpType, so when neither source has a match, the
     * result is a successful empty list rather than an error.
     */
    fun getBankInfoByCorpType(corpType:String): Single<List<CorpInfoData>> {
        return Single.create { emitter ->
            Logger.log(tag, "getBankInfoAll ThreadID=${Thread.currentThread().id}")
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                realm.where(CorpInfoData::class.java)
                    .equalTo("corpType", corpType)
                    .findAll()
                    .let { bankInfoList ->
                        if (bankInfoList.size > 0) realm.copyFromRealm(bankInfoList)
                        else loadDefaultCorpInfos().filter { it.corpType == corpType }
                    }?.let {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(RuntimeException())
            } catch (thr: Throwable) {
                emitter.onError(thr)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Blocking variant of getAllBankInfo that returns an empty list when no instance exists or
     * anything throws, so callers cannot tell a failure from no data.
     */
    fun getAllCorpInfo(): List<CorpInfoData> {
        val realm = TechfinSDK.realmOrNull

        if (realm == null) return emptyList()

        try {
            return realm.where(CorpInfoData::class.java)
                .findAll()
                .let { bankInfoList ->
                    if (bankInfoList.size > 0) realm.copyFromRealm(bankInfoList)
                    else loadDefaultCorpInfos()
                }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return emptyList()
        } finally {
            realm.close()
        }
    }

    /**
     * Same lookup order as getCorpInfo, keyed by solledorCode, and the first matching row wins.
     */
    fun getCorpInfoBySolledorCode(solledorCode: String): Single<CorpInfoData> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }

            try {
                realm.where(CorpInfoData::class.java)
                    .equalTo("solledorCode", solledorCode)
                    .findFirst()
                    ?.also {
                        emitter.onSuccess(realm.copyFromRealm(it))
                    }
                    ?: loadDefaultCorpInfos().find {
                        it.solledorCode == solledorCode
                    }?.also {
                        emitter.onSuccess(it)
                    } ?: emitter.onError(BankInfoEmptyException("solledorCode = $solledorCode"))
            } catch (thr: Throwable) {
                emitter.onError(thr)
            } finally {
                realm.close()
            }
        }
    }

    // bundled fallback list used when the local DB has no matching entries
    @Throws(IOException::class)
    fun loadDefaultCorpInfos(): List<CorpInfoData> =
        ContextProviderHolder.value?.context!!.assets.open(commonCodeFileName).use { inFile ->
            Gson().fromJson(InputStreamReader(inFile), CommonCode::class.java).finCorps!!
        }

    /**
     * Blocking lookup that returns null when no instance exists, when neither source matches, or
     * when any step throws.
     */
    fun findCorpInfo(corpId: String): CorpInfoData? {
        val realm = TechfinSDK.realmOrNull ?: return null
        try {
            return realm.where(CorpInfoData::class.java).equalTo("corpId", corpId)
                .findFirst()?.let{
                    realm.copyFromRealm(it)

                } ?: loadDefaultCorpInfos().find { corpId == it.corpId }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            realm.close()
        }
        // Reached only after the catch block has run, because the try block returns directly.
        return null
    }

    /**
     * Same database-then-asset lookup by corpId as findCorpInfo, with the same null results.
     */
    fun findCorpInfoById(corpId: String): CorpInfoData? {
        val realm = TechfinSDK.realmOrNull ?: return null
        try {
            return (realm.where(CorpInfoData::class.java).equalTo("corpId", corpId)
                .findFirst()?.let {
                    realm.copyFromRealm(it)

                } ?: loadDefaultCorpInfos().find { corpId == it.corpId })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            realm.close()
        }
        return null
    }

    /**
     * Requires an exact match on corpName and returns the first matching database row, or else the
     * first matching asset entry.
     */
    fun findCorpInfoByName(corpName:String): CorpInfoData? {
        val realm = TechfinSDK.realmOrNull ?: return null
        try {
            return (realm.where(CorpInfoData::class.java).equalTo("corpName", corpName)
                .findFirst()?.let {
                    realm.copyFromRealm(it)

                } ?: loadDefaultCorpInfos().find { corpName == it.corpName })
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            realm.close()
        }
        return null
    }

    /**
     * Upserts every entry whatever its enable flag and deletes nothing, unlike saveCorpInfo, then
     * emits true.
     */
    fun insertCorpInfo(data: List<CorpInfoData>): Single<Boolean> {
        return Single.create { emitter ->
            val realm = TechfinSDK.realmOrNull
            if (realm == null) {
                emitter.onError(RealmInstanceUnavailableException())
                return@create
            }
            try {
                realm.executeTransaction { _ ->
                    realm.insertOrUpdate(data)
                }
                emitter.onSuccess(true)
            } catch (thr: Throwable) {
                emitter.onError(thr)
            } finally {
                realm.close()
            }
        }
    }

    /**
     * Kotlin's use closes the instance after the transaction; an exception from the transaction
     * propagates to the caller.
     */
    fun insertCorpInfoSync(data: List<CorpInfoData>): Boolean {
        return (TechfinSDK.realmOrNull?.use { realm ->
            realm.executeTransaction { _ ->
                    realm.insertOrUpdate(data)
                }
            // false is returned only when realmOrNull yields no instance.
            true
        }?: false)
    }
}
