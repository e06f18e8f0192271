package com.pririnor.payapp.feature.webview.friends.ui.share

import kotlin.jvm.functions.Function1
import vv.AppLogger

internal object FriendsShareViewModelRequestDeleteFavorite1 : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        it.printStackTrace()
        AppLogger.getInstance().log("deleteFavorite api exception = " + it.message)
    }
}
