/*
 * Search success callback; publishes results to the view model only while its current keyword is
 * non-empty.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareSearchResultData as SearchResultData

internal class FriendsShareViewModelLoadSearchResult1(
    private val model: FriendsShareViewModel,
    private val keyword: String
) : Function1<SearchResultData, Unit> {

    override operator fun invoke(it: SearchResultData) {
        // The lambda's keyword shadows the constructor field, so this checks the live view-model
        // value; a null or empty keyword drops the results.
        if (model.keyword.getValue()?.takeIf { keyword -> keyword.isNotEmpty() } != null) {
            model.searchResult.setValue(it)
        }
    }
}
