/*
 * Holds whether a card is issued, plus its status version, serial number and uiccId, as one value.
 */
package ai.ezl.card

data class SimpleUserInfo(
    val isIssued: Boolean,
    val statusVersion: String,
    val cardSerialNumber: String,
    val uiccId: String
) {
    override fun toString(): String =
        "EzlSimpleUserInfo(isIssued=$isIssued, statusVersion=$statusVersion, cardSerialNumber=$cardSerialNumber, uiccId=$uiccId)"
}
