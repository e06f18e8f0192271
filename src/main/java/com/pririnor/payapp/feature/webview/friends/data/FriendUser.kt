/*
 * Lists friend user states, each carrying its lowercase string value.
 */
package com.pririnor.payapp.feature.webview.friends.data

enum class FriendUser(val value: String) {
  NONE("none"),
  OLD("old"),
  EXIST("exist"),
  DUPLICATE("duplicate"),
  USER("user"),
  ;
}
