/*
 * Declares the tutorial, terms and contacts-status endpoints used through FriendsApi, each
 * returning an RxJava Single. Every method is tagged HmacSigned with the same provider, so any
 * handling keyed on that annotation applies to all of them.
 */
package network.interceptors

import com.pririnor.payapp.core.network.interceptor.HMACProvider
import com.pririnor.payapp.core.network.interceptor.HmacSigned
import com.pririnor.payapp.feature.webview.friends.data.ContactsStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendJoinResult
import com.pririnor.payapp.feature.webview.friends.data.FriendNewTerm
import com.pririnor.payapp.feature.webview.friends.data.FriendSession
import com.pririnor.payapp.feature.webview.friends.data.FriendStatus
import com.pririnor.payapp.feature.webview.friends.data.FriendTerm
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Single

/**
 * getTerm and getNewTerm call the same GET path with the same revision query and differ only in
 * the type the body decodes into. joinTutorial and joinTutorialSession differ by the session path
 * segment.
 */
interface TutorialApi {
    @HmacSigned(provider = HMACProvider.NAVER)
    @GET(value = "/api/v1/tutorial/term")
    fun getTerm(@Query("revision") revision: String): Single<FriendTerm>

    // 구 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @POST(value = "/api/v1/tutorial/join")
    fun joinTutorial(@Query("revision") revision: String): Single<FriendSession>

    /**
     * Takes no parameters and decodes the reply into FriendStatus, under the v2 prefix unlike the
     * other tutorial paths.
     */
    @HmacSigned(provider = HMACProvider.NAVER)
    @GET(value = "/api/v2/tutorial/status")
    fun getTutorialStatus(): Single<FriendStatus>

    /**
     * Unlike the other paths here, this one sits under /v1/user, beside the contacts upload paths
     * in ShareApi.
     */
    @HmacSigned(provider = HMACProvider.NAVER)
    @GET(value = "/v1/user/contacts/status")
    fun getContactsStatus(): Single<ContactsStatus>

    // 신 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @GET(value = "/api/v1/tutorial/term")
    fun getNewTerm(@Query("revision") revision: String): Single<FriendNewTerm>

    // 신 약관 동의
    @HmacSigned(provider = HMACProvider.NAVER)
    @POST(value = "/api/v1/tutorial/join/{session}")
    fun joinTutorialSession(
        @Path("session") session: String,
        @Query("revision") revision: String
    ): Single<FriendJoinResult>
}
