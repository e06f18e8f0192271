/*
 * Calls lcsApi.sendClientName inside handleApi, turning a null ifNoneMatch into an empty string;
 * the result and any thrown failure are discarded.
 */
package app.cookie

import api2.ClientNameApi
import com.navercorp.nid.base.network.response.handleApi

internal class CookieRemoteSource(
    internal val lcsApi: ClientNameApi,
) {
    suspend fun fetchCookies(ifNoneMatch: String?) {
        runCatching { handleApi { lcsApi.sendClientName(ifNoneMatch.orEmpty()) } }
    }
}
