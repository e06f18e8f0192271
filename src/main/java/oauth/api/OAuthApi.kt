package oauth.api

import com.navercorp.nid.browser.data.remote.model.NidWebBrowserOAuthResponse
import gv0.f_2
import gv0.k_2
import gv0.u_2
import retrofit2.Response

public interface OAuthApi {

    @k_2("Content-Type: application/json")
    @f_2("/naver.oauth")
    public suspend fun requestOAuth(
        @u_2
        parameters: Map<String, String>
    ): Response<NidWebBrowserOAuthResponse>
}
