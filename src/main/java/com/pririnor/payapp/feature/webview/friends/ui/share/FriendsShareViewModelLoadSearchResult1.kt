package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function1
import vm.SearchResultData

internal class FriendsShareViewModelLoadSearchResult1(
    private val model: FriendsShareViewModel,
    private val keyword: String
) : Function1<SearchResultData, Unit> {

    override operator fun invoke(it: SearchResultData) {
        if (model.searchKeyword.d()?.takeIf { keyword -> keyword.isNotEmpty() } != null) {
            model.searchResult.j(it)
        }
    }
}
