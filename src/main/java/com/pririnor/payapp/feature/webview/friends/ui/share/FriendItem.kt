/*
 * Flattens a ShareFriendListResultData into adapter rows, each a view type paired with a
 * FriendItem, in the order favourites, recent shares, all friends. itemCount, viewTypeForPosition
 * and itemForPosition each rebuild the whole row list from the data on every call, so they always
 * agree with each other but do work that grows with the number of friends.
 */
package com.pririnor.payapp.feature.webview.friends.ui.share

import app.share.ShareFriendDetail
import app.share.ShareFriendListResultData

/** One row of the friend list: a category header or a friend that can be selected. */
sealed class FriendItem {
    class Header(val title: String, val count: Long) : FriendItem()

    class Selectable(
        val data: ShareFriendDetail,
        val isSelected: Boolean = false,
        val isClickable: Boolean = true,
    ) : FriendItem()
}

val ShareFriendDetail.isFavorite: Boolean get() = favorite

val ShareFriendDetail.personId: String get() = nid

/**
 * The rows of the list: favourites, recently shared and all friends, each under its header; a
 * folded category shows its header only.
 */
private fun ShareFriendListResultData.rows(): List<Pair<FriendsListAdapter.ItemType, FriendItem>> {
    val rows = ArrayList<Pair<FriendsListAdapter.ItemType, FriendItem>>()
    fun add(header: FriendsListAdapter.ItemType, item: FriendsListAdapter.ItemType, title: String,
            count: Long, folded: Boolean, friends: List<ShareFriendDetail>) {
        // A category with no friends gets no header at all, whether or not it is folded.
        if (friends.isEmpty()) return
        rows += header to FriendItem.Header(title, count)
        if (!folded) friends.forEach { rows += item to FriendItem.Selectable(it) }
    }
    val folding = user.folding
    add(FriendsListAdapter.ItemType.FAVORITE_HEADER, FriendsListAdapter.ItemType.FAVORITE_ITEM, "즐겨찾기",
        favoriteFriendList.size.toLong(), folding.favorite, favoriteFriendList)
    add(FriendsListAdapter.ItemType.RECENT_HEADER, FriendsListAdapter.ItemType.RECENT_ITEM, "최근 공유",
        shareFriendList.size.toLong(), folding.recent, shareFriendList)
    // This header shows the server's total, while the other two count their lists, so this number
    // can differ from the number of rows shown.
    add(FriendsListAdapter.ItemType.FRIENDS_HEADER, FriendsListAdapter.ItemType.FRIENDS_ITEM, "친구",
        friendList.total, folding.friendList, friendList.list)
    return rows
}

fun ShareFriendListResultData.itemCount(): Int = rows().size

/**
 * A position outside the rows throws IndexOutOfBoundsException.
 */
fun ShareFriendListResultData.viewTypeForPosition(position: Int): FriendsListAdapter.ItemType = rows()[position].first

fun ShareFriendListResultData.itemForPosition(position: Int): FriendItem = rows()[position].second
