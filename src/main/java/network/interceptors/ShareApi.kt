/*
 * Declares the Retrofit endpoints for the friends share feature, each returning an RxJava Single
 * that emits the decoded body. They cover paging and searching friends, sending shares, creating
 * and deleting share sessions, setting favorites, deleting friends and uploading contacts. Each
 * path begins with a slash, so Retrofit resolves it against the host of the base URL and drops any
 * path the base URL carries.
 */
package network.interceptors

import app.share.ShareBooleanResponse
import app.share.ShareSearchResponse
import app.share.ShareSessionFallBack
import app.share.ShareTextResponse
import com.pririnor.payapp.feature.webview.friends.data.ContactsStatus
import com.pririnor.payapp.feature.webview.friends.model.share.SendShareRequest
import com.pririnor.payapp.feature.webview.friends.model.share.ShareFriendListResponse
import com.pririnor.payapp.feature.webview.friends.model.share.ShareSessionRequest
import com.pririnor.payapp.feature.webview.friends.model.upload.UploadRequestData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import okhttp3.Request
import io.reactivex.Single

/**
 * pageNo fills the path while svc=share stays fixed in the query string, and searchKeyword is
 * appended as an encoded query parameter. For example, page 2 with keyword ab requests
 * /api/v1/search/share/2?svc=share&searchKeyword=ab. setFavorite and deleteFavorite share one path
 * and differ only by PUT versus DELETE. deleteShareSession puts the key in the path, while
 * deleteSendShareSession sends it as a query parameter.
 */
interface ShareApi {
    //친구 리스트 조회
    @GET(value = "/api/v2/friends/share/{pageNo}?svc=share")
    fun getShareFriendList(@Path("pageNo") pageNo: Int): Single<ShareFriendListResponse>

    //친구 검색
    @GET(value = "/api/v1/search/share/{pageNo}?svc=share")
    fun searchShareFriends(
        @Path("pageNo") pageNo: Int,
        @Query("searchKeyword") searchKeyword: String
    ): Single<ShareSearchResponse>

    //친구 공유 보내기
    @POST(value = "/share/send")
    fun sendShare(@Body requestData: SendShareRequest): Single<ShareTextResponse>

    //친구 공유 퀵세션 생성
    @POST(value = "/share/session")
    fun createShareSession(@Body requestData: ShareSessionRequest): Single<ShareTextResponse>

    /**
     * Posts the same body to the same path as createShareSession, adding mode=fallback, and
     * decodes the reply as ShareSessionFallBack instead of ShareTextResponse.
     */
    @POST(value = "/share/session?mode=fallback")
    fun createShareSessionFallback(@Body requestData: ShareSessionRequest): Single<ShareSessionFallBack>

    //친구 공유 퀵세션 삭제
    @DELETE(value = "/share/session/{sessionKey}")
    fun deleteShareSession(@Path("sessionKey") sessionKey: String): Single<ShareTextResponse>

    //친구 즐겨찾기 설정
    @PUT(value = "/api/v1/favorite/{friendNo}")
    fun setFavorite(@Path("friendNo") friendNo: String): Single<ShareBooleanResponse>

    //친구 즐겨찾기 해제
    @DELETE(value = "/api/v1/favorite/{friendNo}")
    fun deleteFavorite(@Path("friendNo") friendNo: String): Single<ShareBooleanResponse>

    //친구 삭제
    @DELETE(value = "/api/v1/friends/{friendNo}")
    fun deleteFriend(@Path("friendNo") friendNo: String): Single<ShareBooleanResponse>

    //전체연락처 동의
    @POST(value = "/v1/user/contacts/upload")
    fun uploadContacts(@Body requestData: UploadRequestData): Single<ContactsStatus>

    //전체연락처 자동동의
    @POST(value = "/v1/user/contacts/autoupload")
    fun autoUploadContacts(@Body requestData: UploadRequestData): Single<ContactsStatus>

    //공유하기 퀵세션 조회
    @POST(value = "/api/v1/send/share/session")
    fun sendShareSession(@Body requestData: Request): Single<ShareTextResponse>

    //공유하기 퀵세션 삭제
    @DELETE(value = "/api/v1/send/share/session")
    fun deleteSendShareSession(@Query("sessionKey") sessionKey: String): Single<ShareTextResponse>
}
