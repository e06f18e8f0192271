/*
 * Declares a Retrofit GET to /naver.oauth that sends the given map as query parameters and returns
 * the full HTTP response with its parsed body.
 */
package oauth.api

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.QueryMap
import retrofit2.Response

public interface OAuthApi {

    @Headers("Content-Type: application/json")
    @GET("/naver.oauth")
    public suspend fun requestOAuth(
        @QueryMap
        parameters: Map<String, String>
    ): Response<NidWebBrowserOAuthResponse>
}
