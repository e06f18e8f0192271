/*
 * Routes each emitted search text: non-empty text clears the search state, then goes to the
 * whitelisted-URL handler or to the view model search.
 */
package com.pririnor.payapp.feature.lens.ui

import kotlinx.coroutines.flow.FlowCollector

// 전달된 텍스트를 처리하고, 빈 값이면 스캔을 재개
internal class TextFlowCollector(private val fragment: MpmCameraFragment) : FlowCollector<String> {
    private suspend fun handleSearchText(queryText: String) {
        if (queryText.isNotEmpty()) {
            fragment.resetSearchState()
            if (MpmQrUrlWhitelist.isWhitelisted(queryText)) {
                fragment.handleWhitelistedUrl(queryText)
            } else {
                fragment.cameraViewModel.onSearchText(queryText)
            }
        } else {
            // An empty emission resumes the paused scan instead, and nothing happens when there is
            // no helper.
            fragment.cameraHelperOf?.resumeScanning()
        }
    }

    override suspend fun emit(value: String) = handleSearchText(value)
}
