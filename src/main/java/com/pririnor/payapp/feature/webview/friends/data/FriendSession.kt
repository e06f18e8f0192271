/*
 * Wraps a code, message and session result in one Serializable response envelope.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendSession(
    val code: String,
    val msg: String,
    val resultData: FriendSessionResult
) : Serializable
