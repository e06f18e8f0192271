/*
 * Turns a routed friend-list base address into a page URL with fixed service, redirect and cancel
 * parameters. It also passes close and session-key notices to the wallet event bus for other
 * listeners.
 */
package com.pririnor.payapp.feature.remit.ui

import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import com.pririnor.payapp.common.eventbus.WalletEventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.event.VelsaTroEvent
import javax.inject.Inject
import app.routing.ApiRouteMarker
import apiroute2.ApiRouterFacade

@HiltViewModel
class FriendListViewModel @Inject constructor(
    @ApiRouteMarker private val apiRouterAccessor: ApiRouterFacade,
    private val walletEventBus: WalletEventBus,
) : ViewModel() {

    fun onClose() {
        walletEventBus.post(VelsaTroEvent.CloseVelsaTroFriendList)
    }

    /**
     * Appends the list path and the fixed parameters first, then the optional ones. For example,
     * singleSelect true with an empty sessionKey adds neither multiSelectLimit nor sessionKey.
     */
    fun buildListUrl(sessionKey: String, singleSelect: Boolean): String {
        val baseUrl = apiRouterAccessor.buildResourceUrl("friendList", "home").toUri()
        val uriBuilder = baseUrl.buildUpon()
            .appendPath("list")
            .appendQueryParameter("svc", "payapp")
            .appendQueryParameter("singleSelect", singleSelect.toString())
            .appendQueryParameter("returnUrl", "samplewallet://redirect.example?sessionKey=")
            .appendQueryParameter("cancelUrl", "sampleportal://closewindow.example")

        // The selection cap is sent only in multi-select mode.
        if (!singleSelect) uriBuilder.appendQueryParameter("multiSelectLimit", "10")
        // An empty key is left out rather than sent as a blank parameter.
        if (sessionKey.isNotEmpty()) uriBuilder.appendQueryParameter("sessionKey", sessionKey)

        return uriBuilder.build().toString()
    }

    fun publishSessionKey(sessionKey: String) {
        walletEventBus.post(VelsaTroEvent.VelsaTroSessionKeyReceived(sessionKey))
    }
}
