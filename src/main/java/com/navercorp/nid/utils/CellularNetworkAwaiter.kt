/*
 * Suspends until the system supplies a cellular network with internet capability. It then resumes
 * with that network's SocketFactory, or with null when the network is lost or unavailable. A
 * NetworkRequestCallback does the resuming, and cancelling the coroutine releases the request.
 */
package com.navercorp.nid.utils

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.navercorp.nid.NidAppContext
import javax.net.SocketFactory
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun awaitCellularNetwork(): SocketFactory? = suspendCancellableCoroutine {

    val connectivityManager = NidAppContext.ctx.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

    val networkRequest = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

    val networkRequestCallback = NetworkRequestCallback(it, connectivityManager)

    // The result comes only from the callback resuming the continuation; the block's own value is
    // ignored.
    connectivityManager.requestNetwork(
            networkRequest,
            networkRequestCallback
    )

    // 코루틴이 취소되면 등록한 콜백을 해제함
    it.invokeOnCancellation(
            NetworkCallbackCanceller(
                    connectivityManager,
                    networkRequestCallback
            )
    )

}
