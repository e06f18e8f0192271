/*
 * Passes a grouped scrap request list to requestAllScrapForCorp, keeping the module, add-mode flag
 * and callback.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.scrap.model.ScrapInfo

suspend fun ScrapViewModel.requestAllScrapGroup(
    module: String,
    groupedRequestList: List<ScrapInfo>,
    isAddMode: Boolean,
    callback: SyncResultListener
) {
    requestAllScrapForCorp(module, groupedRequestList, isAddMode, callback)
}
