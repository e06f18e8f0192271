package com.pririnor.payapp.feature.stock.ui.home

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Requests to reload one of the stock home's lists, by its key ("key_home_my", "key_home_recent").
 */
@Singleton
class ReloadRequestObserver @Inject constructor() {
    val flow = MutableSharedFlow<String>(extraBufferCapacity = 1)
}
