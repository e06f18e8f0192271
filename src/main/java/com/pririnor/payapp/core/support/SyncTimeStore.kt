package com.pririnor.payapp.core.support

import com.pririnor.payapp.core.storage.userstore.UserDataStore

/**
 * sync 작업의 마지막 실행 시각을 [UserDataStore] 위에 저장/관리하는 컴포넌트.
 *
 * 캡슐화 원칙:
 * - 클래스 외부는 [getLastSyncTime], [saveSyncTime], [clearSyncTime] 의 public fun 만 사용한다.
 */
class SyncTimeStore(
    private val userDataStore: UserDataStore,
    /** 마지막 sync 시각을 저장하는 [UserDataStore] 키. 기본값 `"syncTime"`. */
    private val syncTimeKey: String = "syncTime",
) {

    /** 마지막 sync 실행 시각(ms). 아직 없으면 0. */
    fun getLastSyncTime(): Long = userDataStore.getLong(syncTimeKey, 0L)

    /** 현재 시각을 마지막 sync 시각으로 기록한다. */
    fun saveSyncTime() {
        // Stored as wall-clock milliseconds because SyncThrottle subtracts it from
        // System.currentTimeMillis().
        userDataStore.putLong(syncTimeKey, System.currentTimeMillis())
    }

    /** 마지막 sync 시각을 초기화한다. */
    fun clearSyncTime() {
        userDataStore.remove(syncTimeKey)
    }
}
