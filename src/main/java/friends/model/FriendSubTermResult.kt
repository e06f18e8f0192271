/*
 * Groups a title, a guide text and a list of term-detail entries, each returned by its own getter.
 */
package friends.model

data class FriendSubTermResult(private val title: String, private val guide: String, private val subTerms: List<FriendNewTermDetail>) {

    fun getGuideText(): String {
        return guide
    }

    fun getSubTermList(): List<FriendNewTermDetail> {
        return subTerms
    }

    fun getTitleText(): String {
        return title
    }
}
