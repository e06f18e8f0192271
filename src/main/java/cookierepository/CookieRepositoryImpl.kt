/*
 * Fulfils the fetch by passing the client name, which may be null, straight to the remote source.
 */
package cookierepository

import app.cookie.CookieRemoteSource
import cookiedomain.CookieRepository

internal class CookieRepositoryImpl(
    private val remote: CookieRemoteSource,
) : CookieRepository {
    override suspend fun fetchCookies(clientName: String?) {
        remote.fetchCookies(clientName)
    }
}
