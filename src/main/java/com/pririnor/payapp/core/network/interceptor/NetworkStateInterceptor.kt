/*
 * An OkHttp interceptor that fails requests early when the network is down and turns I/O failures
 * into NetworkUnavailableException. A coroutine launched on the app scope at construction keeps a
 * cached state up to date from NetworkStateSource. Only while that cache reads DISCONNECTED does
 * intercept ask NetworkStateResolver for the live state, so a stale or not-yet-received value is
 * checked again before a request is failed.
 */
package com.pririnor.payapp.core.network.interceptor

import android.content.Context
import coroutine.AppCoroutineScope
import com.pririnor.payapp.core.network.exception.NetworkUnavailableException
import com.pririnor.payapp.core.network.requestlimit.HttpRequestLimitException
import com.pririnor.payapp.core.network.state.NetworkState
import com.pririnor.payapp.core.network.state.NetworkState.DISCONNECTED
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import network.NetworkStateResolver
import network.NetworkStateSource
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class NetworkStateInterceptor @Inject constructor(
    @param:ApplicationContext private val appContext: Context,
    appScope: AppCoroutineScope,
    networkStateProvider: NetworkStateSource,
) : Interceptor {
    /**
     * Starts as DISCONNECTED, so requests made before the first emission take the live check.
     */
    private var state: NetworkState = DISCONNECTED

    init {
        appScope.launch {
            networkStateProvider.states().collect {
                state = it
            }
        }
    }

    fun checkNetworkAvailable(requestUrl: String) {
        // This local shadows the cached field and holds the state queried now.
        val state = NetworkStateResolver.currentState(appContext)
        if (state == DISCONNECTED) {
            throw NetworkUnavailableException(requestUrl, "PreconditionChecker: Network is unavailable.")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestUrl = chain.request().url.toString()

        if (state == DISCONNECTED) {
            checkNetworkAvailable(requestUrl)
        }

        try {
            val request = chain.request().newBuilder().build()
            return chain.proceed(request)
        } catch (e: HttpRequestLimitException) {
            throw e
        } catch (e: IOException) {
            // A null message becomes an empty string; the original exception stays as the cause.
            throw NetworkUnavailableException(requestUrl, e.message ?: "", e)
        }
    }
}
