package com.pririnor.payapp.feature.webview.friends.ui.share

import bt.BackgroundAlphaFunction
import logging.Logger

internal object FriendsShareViewModelCancelSendSessionIfNeed2_1 : BackgroundAlphaFunction<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        it.printStackTrace()
        Logger.getInstance().log("cancelSendSession api exception = " + it.message)
    }

}
