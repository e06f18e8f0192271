/*
 * Pairs data with a version counter and a sync state, which start at version 0 and Idle.
 */
package com.pririnor.payapp.common.support

data class UiDataState<out T>(
  val data: T,
  val dataVersion: Int = 0,
  val syncState: SyncState = SyncState.Idle
) {
  val currentData: T
    get() = data

  val currentSyncState: SyncState
    get() = syncState
}
