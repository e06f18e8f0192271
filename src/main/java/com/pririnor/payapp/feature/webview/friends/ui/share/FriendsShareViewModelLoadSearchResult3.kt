package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction
import vm.SearchResponse
import vm.SearchResultData
import vv.AppLogger

internal class FriendsShareViewModelLoadSearchResult3(
	private val onSuccess:BackgroundAlphaFunction<in SearchResultData,Unit>):BackgroundAlphaFunction<SearchResponse,Unit>{
	override operator fun invoke(it:SearchResponse){
		AppLogger.getInstance().log("shareSearch response failed = null, null")
	}
}
