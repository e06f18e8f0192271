package network

import account.api.NetworkConnectionGuard
import io.reactivex.SingleTransformer

/**
 * Network check for Single requests: fails the request with NetworkNotConnectedException when no
 * network is connected at subscription.
 */
object NetworkCheck {
    fun <T> isOff(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.doOnSubscribe { NetworkConnectionGuard.ensureNetworkConnected() }
    }
}
