package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction
import vm.SearchResultData

internal class FriendsShareViewModelLoadSearchResult1_2_1_1(
	private val resultData:SearchResultData):BackgroundAlphaFunction<SearchResultData,Unit>{
	override operator fun invoke(it: SearchResultData){
		resultData.javaClass
		throw NullPointerException()
	}
}
