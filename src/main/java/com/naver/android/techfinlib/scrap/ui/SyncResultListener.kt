/*
 * Callback contract that reports a sync outcome as a tid, a result code and a message.
 */
package com.naver.android.techfinlib.scrap.ui

interface SyncResultListener {
  fun onSyncResult(tid: String, resultCode: String, resultMessage: String)
}
