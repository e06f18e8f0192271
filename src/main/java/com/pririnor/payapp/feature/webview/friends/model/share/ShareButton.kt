/*
 * Pairs a button title with its URL as an immutable, serializable value.
 */
package com.pririnor.payapp.feature.webview.friends.model.share

import java.io.Serializable

data class ShareButton(val title: String, val url: String) : Serializable
