package network.interceptors

import app.share.ShareBooleanResponse
import app.share.ShareSearchResponse
import app.share.ShareSessionFallback
import app.share.ShareTextResponse
import com.pririnor.payapp.feature.webview.friends.model.share.SendShareRequest
import com.pririnor.payapp.feature.webview.friends.model.share.ShareFriendListResponse
import com.pririnor.payapp.feature.webview.friends.model.share.ShareSessionRequest
import com.pririnor.payapp.feature.webview.friends.model.upload.UploadRequestData
import http.BodyParam
import http.DeleteRequest
import http.GetRequest
import http.PathParam
import http.PostRequest
import http.PutRequest
import http.QueryParam
import okhttp3.b0_2
import reactive.Call
import reactive.RequestCall

interface ShareApi {
    //친구 리스트 조회
    @GetRequest(value = "/api/v2/friends/share/{pageNo}?svc=share")
    fun getShareFriendList(@PathParam("pageNo") pageNo: Int): Call<ShareFriendListResponse>

    //친구 검색
    @GetRequest(value = "/api/v1/search/share/{pageNo}?svc=share")
    fun searchShareFriends(
        @PathParam("pageNo") pageNo: Int,
        @QueryParam("searchKeyword") searchKeyword: String
    ): Call<ShareSearchResponse>

    //친구 공유 보내기
    @PostRequest(value = "/share/send")
    fun sendShare(@BodyParam requestData: SendShareRequest): Call<ShareTextResponse>

    //친구 공유 퀵세션 생성
    @PostRequest(value = "/share/session")
    fun createShareSession(@BodyParam requestData: ShareSessionRequest): Call<ShareTextResponse>

    /**
     * Posts the same body to the same path as createShareSession, adding mode=fallback, and
     * decodes the reply as ShareSessionFallback instead of ShareTextResponse.
     */
    @PostRequest(value = "/share/session?mode=fallback")
    fun createShareSessionFallback(@BodyParam requestData: ShareSessionRequest): Call<ShareSessionFallback>

    //친구 공유 퀵세션 삭제
    @DeleteRequest(value = "/share/session/{sessionKey}")
    fun deleteShareSession(@PathParam("sessionKey") sessionKey: String): Call<ShareTextResponse>

    //친구 즐겨찾기 설정
    @PutRequest(value = "/api/v1/favorite/{friendNo}")
    fun setFavorite(@PathParam("friendNo") friendNo: String): Call<ShareBooleanResponse>

    //친구 즐겨찾기 해제
    @DeleteRequest(value = "/api/v1/favorite/{friendNo}")
    fun deleteFavorite(@PathParam("friendNo") friendNo: String): Call<ShareBooleanResponse>

    //친구 삭제
    @DeleteRequest(value = "/api/v1/friends/{friendNo}")
    fun deleteFriend(@PathParam("friendNo") friendNo: String): Call<ShareBooleanResponse>

    //전체연락처 동의
    @PostRequest(value = "/v1/user/contacts/upload")
    fun uploadContacts(@BodyParam requestData: UploadRequestData): RequestCall

    //전체연락처 자동동의
    @PostRequest(value = "/v1/user/contacts/autoupload")
    fun autoUploadContacts(@BodyParam requestData: UploadRequestData): RequestCall

    //공유하기 퀵세션 조회
    @PostRequest(value = "/api/v1/send/share/session")
    fun sendShareSession(@BodyParam requestData: b0_2): Call<ShareTextResponse>

    //공유하기 퀵세션 삭제
    @DeleteRequest(value = "/api/v1/send/share/session")
    fun deleteSendShareSession(@QueryParam("sessionKey") sessionKey: String): Call<ShareTextResponse>
}
