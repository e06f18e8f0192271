/*
 * Holds a code and msg string together with a ShareFriendListResultData payload in one
 * serializable data class.
 */
package com.pririnor.payapp.feature.webview.friends.model.share

import app.share.ShareFriendListResultData
import java.io.Serializable

data class ShareFriendListResponse(
    val code: String,
    val msg: String,
    val resultData: ShareFriendListResultData
) : Serializable
