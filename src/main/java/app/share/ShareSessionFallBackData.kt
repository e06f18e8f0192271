/*
 * Fallback share content: key, image URL, title and body text.
 */
package app.share

data class ShareSessionFallBackData(
    val key: String,
    val imageUrl: String,
    val title: String,
    val contents: String
)
