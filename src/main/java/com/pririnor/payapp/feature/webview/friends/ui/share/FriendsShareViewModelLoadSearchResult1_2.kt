/*
 * Receives an optional page number and, when it is non-null, requests that search page for the
 * captured keyword; null means no request.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSearchResultData as SearchResultData

internal class FriendsShareViewModelLoadSearchResult1_2(
	private val model:FriendsShareViewModel,
	private val keyword:String,
	private val resultData:SearchResultData):Function1<Int?,Unit>{
	override operator fun invoke(it: Int?){
		if(it!= null){
			model.loadSearchPage(it,keyword,FriendsShareViewModelLoadSearchResult1_2_1_1(resultData))
		}
	}
}
