/*
 * Holds the name and three optional logo sizes of a suggested brand.
 */
package app.coupon.model

data class SuggestedBrandModel(
    val seq: String,
    val name: String,
    val logoUrlSmall: String?,
    val logoUrlMedium: String?,
    val logoUrlLarge: String?,
)
