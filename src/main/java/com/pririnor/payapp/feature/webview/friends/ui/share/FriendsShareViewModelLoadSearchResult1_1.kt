/*
 * Deferred form of the search publish: when run, stores the captured result data only if the view
 * model's keyword is still non-empty.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSearchResultData as SearchResultData

internal class FriendsShareViewModelLoadSearchResult1_1(
	private val model:FriendsShareViewModel,
	private val resultData:SearchResultData):Function0<Unit>{
	override operator fun invoke(){
		if(model.keyword.getValue()?.takeIf{keyword->keyword.isNotEmpty()}!= null){
			model.searchResult.setValue(resultData)
		}
	}
}
