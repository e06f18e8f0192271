/*
 * Keeps per-user string values as AppStorageData records in Realm, looked up by userId, bucket and
 * key. Every method first moves to the injected IO dispatcher, then opens the Realm from
 * TechfinSDK inside use so it is closed when the block ends. Writes and deletes run inside
 * executeTransaction. Reads return a detached copy.
 */
package com.naver.android.techfinlib.appstorage

import com.naver.android.techfinlib.TechfinSDK
import com.naver.android.techfinlib.appstorage.model.AppStorageData
import com.naver.android.techfinlib.scrap.JobDispatchers
import kotlinx.coroutines.withContext

internal class AppStorageImpl(val jobDispatchers: JobDispatchers) : AppStorage {
    override suspend fun put(userId: String, bucket: String, key: String, value: String) = withContext(jobDispatchers.ioDispatcher) {
        TechfinSDK.realm.use { realm ->
            realm.executeTransaction {
                realm.insertOrUpdate(AppStorageData(userId, bucket, key, value))
            }
        }
    }

    override suspend fun get(userId: String, bucket: String, key: String): AppStorageData? = withContext(jobDispatchers.ioDispatcher) {
        TechfinSDK.realm.use { realm ->
            realm.where(AppStorageData::class.java)
                .equalTo("userId", userId)
                .equalTo("bucket", bucket)
                .equalTo("key", key)
                .findFirst()?.let {
                    // A managed object stops being valid once use closes the Realm, so an
                    // unmanaged copy is returned; no match yields null.
                    realm.copyFromRealm(it)
                }
        }
    }

    override suspend fun deleteAllBuckets(bucket: String, exceptUserIds: List<String>) = withContext(jobDispatchers.ioDispatcher) {
        TechfinSDK.realm.use { realm ->
            realm.executeTransaction {
                // Null or blank ids are dropped. For example, exceptUserIds ["", "a"] keeps only
                // user "a"'s records, while ["", " "] leaves nothing to exclude.
                val ids = exceptUserIds.filter { !it.isNullOrBlank() }.toTypedArray()

                realm.where(AppStorageData::class.java)
                    .equalTo("bucket", bucket)
                    .run {
                        // With no ids left to exclude, every record in the bucket is deleted.
                        val result = if (ids.isNotEmpty())
                            beginGroup().not().`in`("userId", ids).endGroup().findAll()
                        else
                            this.findAll()

                        result.deleteAllFromRealm()
                    }
            }
        }
    }

    override suspend fun deleteBucket(userId: String, bucket: String) = withContext(jobDispatchers.ioDispatcher) {
        TechfinSDK.realm.use { realm ->
            realm.executeTransaction {
                // Removes every key for one user in one bucket; no match deletes nothing.
                realm.where(AppStorageData::class.java)
                    .equalTo("userId", userId)
                    .equalTo("bucket", bucket)
                    .findAll().deleteAllFromRealm()
            }
        }
    }

    override suspend fun delete(userId: String, bucket: String, key: String) = withContext(jobDispatchers.ioDispatcher) {
        TechfinSDK.realm.use { realm ->
            realm.executeTransaction {
                // Only the first matching record is deleted; a missing one is a no-op.
                realm.where(AppStorageData::class.java)
                    .equalTo("userId", userId)
                    .equalTo("bucket", bucket)
                    .equalTo("key", key)
                    .findFirst()?.deleteFromRealm()
            }
        }
    }
}
