/*
 * Holds a banner's icon, its text variants and its landing URL.
 */
package pay.mypage.model

data class BannerModel (
    val iconUrl: String,
    val text: String,
    val textHighlighted: String?,
    val textAbbreviated: String?,
    val landingUrl: String,
)
