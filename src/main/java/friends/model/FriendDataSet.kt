/*
 * Holds a list of friend data together with a latest timestamp that callers can read and replace
 * later.
 */
package friends.model

import com.pririnor.payapp.feature.webview.friends.data.FriendData

data class FriendDataSet(private var maxTimestamp: Long, private val friendList: MutableList<FriendData>) {

    fun getLatestTimestamp(): Long {
        return maxTimestamp
    }
    fun getFriendDataList(): List<FriendData> = friendList

    fun setLatestTimestamp(timestamp: Long) {
        maxTimestamp = timestamp
    }
}
