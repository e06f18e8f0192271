/*
 * Holds five strings of page metadata for a source URL, plus a shared EMPTY instance.
 */
package crawling

data class CrawlingResult(
    val srcUrl: String,
    val title: String,
    val description: String,
    val siteName: String,
    val imageUrl: String
) {
    override fun toString(): String =
        "MpmCrawlingResult(srcUrl=$srcUrl, title=$title, description=$description, siteName=$siteName, imageUrl=$imageUrl)"

    companion object {
        /**
         * Every field is an empty string. Data-class equality lets callers test a result against
         * this instance with ==.
         */
        val EMPTY = CrawlingResult(
            srcUrl = "",
            title = "",
            description = "",
            siteName = "",
            imageUrl = ""
        )
    }
}
