package com.pririnor.payapp.core.support

/**
 * [minSyncInterval] 주기로 sync 실행 여부를 판정하는 Open helper.
 *
 * - 마지막 sync 시각의 read/save/clear 는 [SyncTimeStore] 가 담당한다.
 */
open class SyncThrottle(
    private val syncTimeStore: SyncTimeStore,
    private val minSyncInterval: Long,
) {
    /** 마지막 sync 시각으로부터 [minSyncInterval] 를 초과해 경과했으면 true. */
    fun isSyncDue(): Boolean = System.currentTimeMillis() - syncTimeStore.getLastSyncTime() > minSyncInterval

    /** 현재 시각을 마지막 sync 시각으로 기록한다. */
    fun markSynced() {
        syncTimeStore.saveSyncTime()
    }

    /** 마지막 sync 시각을 초기화한다. */
    fun resetSyncTime() {
        syncTimeStore.clearSyncTime()
    }

    /**
     * [minSyncInterval] 주기 throttling 하에서 sync 작업을 실행한다.
     * 주기가 되었을 때만 [syncTask] 를 실행한다 (sync 시각은 기록하지 않는다).
     *
     * @return 실제로 sync 가 실행됐으면 true, 주기 미도달로 skip 됐으면 false
     */
    fun syncIfDue(syncTask: () -> Unit): Boolean =
        if (isSyncDue()) {
            // The sync time is not recorded here; unless markSynced is called afterwards, every
            // later call stays due.
            syncTask()
            true
        } else {
            // The comparison is strict: with last 1000, interval 500, now 1500 returns false, 1501
            // true.
            false
        }
}
