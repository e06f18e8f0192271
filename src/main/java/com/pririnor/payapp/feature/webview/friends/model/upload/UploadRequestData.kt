/*
 * Groups FriendData contacts with total and current counts, both kept as strings; current is a
 * var, so it alone can change after construction.
 */
package com.pririnor.payapp.feature.webview.friends.model.upload

import com.pririnor.payapp.feature.webview.friends.data.FriendData
import java.io.Serializable

data class UploadRequestData(
    val total: String,
    var current: String,
    val contacts: List<FriendData>
) : Serializable
