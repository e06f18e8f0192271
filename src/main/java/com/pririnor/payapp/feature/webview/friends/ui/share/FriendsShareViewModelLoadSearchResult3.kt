/*
 * Search response handler holding a success callback; on invocation it writes a fixed failure line
 * to the log.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSearchResponse as SearchResponse
import app.share.ShareSearchResultData as SearchResultData
import logging.Logger

internal class FriendsShareViewModelLoadSearchResult3(
	private val onSuccess:Function1<in SearchResultData,Unit>):Function1<SearchResponse,Unit>{
	override operator fun invoke(it:SearchResponse){
		Logger.getInstance().log("shareSearch response failed = null, null")
	}
}
