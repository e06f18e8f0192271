/*
 * Clears scrap data through finScrapRepository, but only after checkWebViewDelegator accepts
 * webViewDelegator; a thrown check is logged twice and the clear is skipped.
 */
package com.naver.android.techfinlib.scrap.ui

import com.naver.android.techfinlib.scrap.util.toDetailedString
import logging.Logger

suspend fun ScrapViewModel.clear(force: Boolean) {
    runCatching { checkWebViewDelegator(webViewDelegator) }
        .onFailure {
            logger.error("clear() : Error : $it")
            Logger.instance.logWarning(
                "Failed to call clear(). \n${it.toDetailedString()}"
            )
        }
        .onSuccess {
            finScrapRepository.clear(force)
        }
}
