/*
 * Passes the share screens' calls straight to ShareApi: each method returns the api's Single
 * unchanged, with no threading, retry or error handling of its own. Callers choose the schedulers
 * and subscribe; FriendsShareViewModel observes results on the main thread.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareBooleanResponse
import app.share.ShareSearchResponse
import app.share.ShareSessionFallBack
import app.share.ShareTextResponse
import com.pririnor.payapp.feature.webview.friends.model.share.SendShareRequest
import com.pririnor.payapp.feature.webview.friends.model.share.ShareFriendListResponse
import com.pririnor.payapp.feature.webview.friends.model.share.ShareSessionRequest
import io.reactivex.Single
import network.interceptors.ShareApi

/** The share screens' calls to the friends server. */
class FriendsShareRepository(private val api: ShareApi) {
    /**
     * Opens a session for a share coming from an app; a successful answer's result data is the
     * session key.
     */
    fun requestAppShareSession(request: ShareSessionRequest): Single<ShareTextResponse> = api.createShareSession(request)

    /**
     * Opens a session for a shared web page; the answer also carries the preview (title, contents,
     * image) along with the key.
     */
    fun requestWebShareSession(request: ShareSessionRequest): Single<ShareSessionFallBack> =
        api.createShareSessionFallback(request)

    fun cancelShareSession(sessionKey: String): Single<ShareTextResponse> = api.deleteShareSession(sessionKey)

    /**
     * Deletes the session by key; cancelShareSession does the same for an app or web share
     * session.
     */
    fun cancelSendSession(sessionKey: String): Single<ShareTextResponse> = api.deleteSendShareSession(sessionKey)

    fun getFriends(pageNo: Int): Single<ShareFriendListResponse> = api.getShareFriendList(pageNo)

    fun searchFriends(pageNo: Int, keyword: String): Single<ShareSearchResponse> = api.searchShareFriends(pageNo, keyword)

    fun sendShare(request: SendShareRequest): Single<ShareTextResponse> = api.sendShare(request)

    fun putFavorite(friendNo: String): Single<ShareBooleanResponse> = api.setFavorite(friendNo)

    fun deleteFavorite(friendNo: String): Single<ShareBooleanResponse> = api.deleteFavorite(friendNo)

    fun deleteFriend(friendNo: String): Single<ShareBooleanResponse> = api.deleteFriend(friendNo)
}
