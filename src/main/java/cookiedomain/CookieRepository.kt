package cookiedomain

/**
 * Fetches the browser cookie (NNB) of the app from the cookie server.
 */
interface CookieRepository {
    suspend fun fetchCookies(clientName: String?)
}
