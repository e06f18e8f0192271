package com.pririnor.payapp.common.support

sealed class SyncState {
  /* Sync in progress */
  open val isInProgress: Boolean = false

  /**
   * Sync finished with error. [tryConsume] returns true only the first time it is called.
   */
  class Error(
    val throwable: Throwable,
    private var consumed: Boolean = false
  ) : SyncState() {
    /**
     * Error does not override equals, so this flag belongs to one instance. UiDataState copies
     * share that instance, so a consumed error stays consumed.
     */
    fun tryConsume(): Boolean {
      return if (consumed) {
        false
      } else {
        consumed = true
        true
      }
    }
  }

  data object Idle : SyncState()

  data object InProgress : SyncState() {
    override val isInProgress: Boolean = true
  }

  data class InRetrying(
    val lastThrowable: Throwable?
  ) : SyncState() {
    override val isInProgress: Boolean = true
  }
}
