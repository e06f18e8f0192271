package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function0
import vm.SearchResultData

internal class FriendsShareViewModelLoadSearchResult1_1(
	private val model:FriendsShareViewModel,
	private val resultData:SearchResultData):Function0<Unit>{
	override operator fun invoke(){
		if(model.searchKeyword.d()?.takeIf{keyword->keyword.isNotEmpty()}!= null){
			model.searchResult.j(resultData)
		}
	}
}
