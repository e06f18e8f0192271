package network.interceptors

import com.pririnor.payapp.core.network.interceptor.HMACProvider
import com.pririnor.payapp.core.network.interceptor.HmacSigned
import com.pririnor.payapp.feature.webview.friends.data.ContactsStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendJoinResult
import com.pririnor.payapp.feature.webview.friends.data.FriendNewTerm
import com.pririnor.payapp.feature.webview.friends.data.FriendSession
import com.pririnor.payapp.feature.webview.friends.data.FriendStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendTerm
import http.GetRequest
import http.PathParam
import http.PostRequest
import http.QueryParam
import reactive.Call

/**
 * Every call here is HMAC-signed with the NAVER provider and is served through FriendsApi.
 */
interface TutorialApi {
    /**
     * getTerm and getNewTerm hit the same path with the same revision query. Only the decoded
     * response type differs.
     */
    @HmacSigned(provider = HMACProvider.NAVER)
    @GetRequest(value = "/api/v1/tutorial/term")
    fun getTerm(@QueryParam("revision") revision: String): Call<FriendTerm>

    // 구 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @PostRequest(value = "/api/v1/tutorial/join")
    fun joinTutorial(@QueryParam("revision") revision: String): Call<FriendSession>

    @HmacSigned(provider = HMACProvider.NAVER)
    @GetRequest(value = "/api/v2/tutorial/status")
    fun getTutorialStatus(): Call<FriendStatus>

    /**
     * This path lacks the /api prefix that the other calls use.
     */
    @HmacSigned(provider = HMACProvider.NAVER)
    @GetRequest(value = "/v1/user/contacts/status")
    fun getContactsStatus(): Call<ContactsStatus>

    // 신 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @GetRequest(value = "/api/v1/tutorial/term")
    fun getNewTerm(@QueryParam("revision") revision: String): Call<FriendNewTerm>

    // 신 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @PostRequest(value = "/api/v1/tutorial/join/{session}")
    fun joinTutorialSession(
        @PathParam("session") session: String,
        @QueryParam("revision") revision: String
    ): Call<FriendJoinResult>
}
