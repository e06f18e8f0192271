/*
 * Adds a connectivity check to RxJava streams: the transformer wraps an Observable so that, at
 * subscribe time, the active network is queried and a NetworkNotConnectedException is thrown when
 * none is connected. Because the check runs inside doOnSubscribe, the error reaches the
 * subscriber's onError and the upstream subscription is disposed.
 */
package account.api

import android.content.Context
import android.net.ConnectivityManager
import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.retrofit.exception.NetworkNotConnectedException
import io.reactivex.Observable
import io.reactivex.ObservableTransformer

class NetworkConnectionGuard {
    companion object {
        fun <T> connectionCheckTransformer(): ObservableTransformer<T, T> {
            return ObservableTransformer { upstream ->
                requireConnection(upstream)
            }
        }

        fun <T> requireConnection(upstream: Observable<T>): Observable<T> {
            return upstream.doOnSubscribe { _ ->
                ensureNetworkConnected()
            }
        }

        // Throws when there is no connected network; skipped while no context provider is set.
        fun ensureNetworkConnected() {
            val context = ContextProviderHolder.value?.context ?: return
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
            // A null activeNetworkInfo means no active network and is treated the same as a
            // disconnected one.
            val networkInfo = connectivityManager.activeNetworkInfo
                ?: throw NetworkNotConnectedException()
            if (!networkInfo.isConnected) {
                throw NetworkNotConnectedException()
            }
        }
    }
}
