/*
 * Pairs a title string with a mutable list of term details, exposing both through plain getters.
 */
package friends.model

import com.pririnor.payapp.feature.webview.friends.data.FriendTermDetail

data class FriendNewTermDetail(private val title : String, private val details: MutableList<FriendTermDetail>) {

    fun getTitleText(): String {
        return title
    }

    fun getDetailList(): MutableList<FriendTermDetail> {
        return details
    }
}
