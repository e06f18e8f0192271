package com.naver.android.techfinlib.appstorage

import com.naver.android.techfinlib.appstorage.model.AppStorageData

/**
 * Each value is addressed by userId, bucket and key. All calls suspend, so callers run them from a
 * coroutine. Calling deleteAllBuckets without exceptUserIds clears the bucket for every user.
 */
interface AppStorage {
    /**
     * 넘겨받은 값을 전달된 key 값에 해당하는 이름으로 저장한다.
     *
     * @param userId 사용자의 userId
     * @param bucket 넘겨진 값을 어떤 bucket에 저장할지 결정한다.
     * @param key 넘겨진 값의 key값
     * @param value 저장하고자 하는 값.
     */
    suspend fun put(userId: String, bucket: String, key: String, value: String)

    /**
     * 넘겨진 key값에 해당하는 값을 가져온다.
     *
     * @param userId 사용자의 userId
     * @param bucket 찾고자 하는 값들 중 특정 bucket 내부에서 값을 찾도록 결정한다.
     * @param key 넘겨진 값의 key값
     * @return 존재하는 경우 AppStorageData 를 반환하고, 존재하지 않는 경우 null를 반환한다.
     */
    suspend fun get(userId: String, bucket: String, key: String) : AppStorageData?

    /**
     * 해당 bucket 에 저장되어 있는 값 중 exceptUserIds 에 해당하는 userId 의 값을 제외하고 모두 제거한다.
     *
     * @param bucket 삭제하고자 하는 버킷 이름을 전달한다.
     * @param exceptUserIds 제외하고자 하는 userId 을 전달한다.
     */
    suspend fun deleteAllBuckets(bucket: String, exceptUserIds: List<String> = emptyList())

    /**
     * 해당 userId 를 가지고 있는 bucket 을 삭제한다.
     */
    suspend fun deleteBucket(userId: String, bucket: String)

    /**
     * 해당 userId , bucket , key 를 가지고 있는 값을 삭제한다.
     */
    suspend fun delete(userId: String, bucket: String, key: String)
}
