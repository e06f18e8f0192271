/*
 * Pairs a code and message with a FriendResultData payload, serializably.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendStatus(
    val code: String,
    val msg: String,
    val resultData: FriendResultData
) : Serializable
