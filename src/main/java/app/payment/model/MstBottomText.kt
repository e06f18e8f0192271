/*
 * Bundles static and linkable ad text with their image and link URLs as one immutable value.
 */
package app.payment.model

data class MstBottomText(
    val staticAdText : String,
    val linkableAdText : String,
    val linkableAdTextLinkUrl : String,
    val staticAdImageUrl : String,
    val linkableAdImageUrl : String
) {
    companion object {
        /**
         * Shared instance with all five fields set to empty strings.
         */
        val EMPTY = MstBottomText("", "", "", "", "")
    }
}
