/*
 * Callback for a further search page, holding the earlier search result data alongside the page
 * that arrives.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSearchResultData as SearchResultData

internal class FriendsShareViewModelLoadSearchResult1_2_1_1(
	private val resultData:SearchResultData):Function1<SearchResultData,Unit>{
	override operator fun invoke(it: SearchResultData){
		resultData.javaClass
		throw NullPointerException()
	}
}
