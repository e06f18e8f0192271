/*
 * Immutable banner data: icon, main text with optional highlighted or abbreviated forms, and
 * landing URL.
 */
package app.mypage.model

data class Banner(
    val iconUrl: String,
    val text: String,
    val textHighlighted: String?,
    val textAbbreviated: String?,
    val landingUrl: String,
)
