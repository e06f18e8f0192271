package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction
import vm.SearchResponse
import vm.SearchResultData
import logging.Logger

internal class FriendsShareViewModelLoadSearchResult3(
	private val onSuccess:BackgroundAlphaFunction<in SearchResultData,Unit>):BackgroundAlphaFunction<SearchResponse,Unit>{
	override operator fun invoke(it:SearchResponse){
		Logger.getInstance().log("shareSearch response failed = null, null")
	}
}
