/*
 * Joins the partner code and type code with an underscore, so "A1" and "B" give "A1_B".
 */
package app.membership.url

object PartnerKeyFormatter {
    fun formatKey(
        partnerCode: String,
        partnerTypeCode: String,
    ): String = "${partnerCode}_$partnerTypeCode"
}
