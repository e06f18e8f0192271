/*
 * Serializable value record for one friend: contact ids, timestamp, name, mobile, hash and a
 * Difference.
 */
package com.pririnor.payapp.feature.webview.friends.data

import java.io.Serializable

data class FriendData(
    val rawContactId: Long,
    val dataId: Long,
    val timestamp: Long,
    val name: String,
    val mobile: String,
    val hash: String,
    val difference: Difference
) : Serializable
