/*
 * Starts one child coroutine per scrap request in the receiver scope, each calling
 * requestScrapForCorp with the same corp, mode and callback.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.db.entity.CorpInfoData
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.requestAllScrapForCorp(
  requestList: List<ScrapInfo>,
  corpInfo: CorpInfoData,
  model: ScrapViewModel,
  isAddMode: Boolean,
  callback: SyncResultListener
): List<ScrapInfo> {
  for (request in requestList) {
    launch {
      model.requestScrapForCorp(
        corpInfo = corpInfo,
        request = request,
        isAddMode = isAddMode,
        callback = callback
      )
    }
  }
  // Returns before the launched requests finish.
  return requestList
}
