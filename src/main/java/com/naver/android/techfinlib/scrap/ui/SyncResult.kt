/*
 * Posts a scrap result message to the request's resultPostUrl through the view model's sync
 * repository, then suspends until that work completes. A blank URL is logged and skipped, and a
 * URL that fails the allow check throws SecurityException. Only non-blank transaction id, referer
 * and arToken values become headers.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.common.FinInAppUtils
import com.naver.android.techfinlib.scrap.model.ScrapInfo
import com.naver.android.techfinlib.scrap.util.awaitCompletion

internal suspend fun syncResult(request: ScrapInfo, model: ScrapViewModel, resultMessage: String) {
  val resultPostUrl = request.resultPostUrl
  if (resultPostUrl.isBlank()) {
    model.logger.log("syncResult() : resultPostUrl is empty.")
    return
  }

  // ResultPostUrl 화이트리스트 체크
  if (!FinInAppUtils.isAllowUrl(resultPostUrl)) {
    throw SecurityException("$resultPostUrl is not whitelisted.")
  }

  val headers = mutableMapOf<String, String>()
  if (request.transactionId.isNotBlank()) {
    headers["TransactionId"] = request.transactionId
  }
  if (request.referer.isNotBlank()) {
    headers["Referer"] = request.referer
  }
  if (request.arToken.isNotBlank()) headers["arToken"] = request.arToken

  model
    .scrapDataSyncRepository
    .parseRawResponse(rawResponse = resultMessage, url = resultPostUrl, headers = headers)
    .awaitCompletion()
}
