/*
 * Exposes a SyncState and maps any SyncState to a T.
 */
package app.payment.model

import com.pririnor.payapp.common.support.SyncState

interface SyncStateMapper<out T> {
    fun mapSyncState(uiSyncState: SyncState): T
    val uiSyncState: SyncState
}
