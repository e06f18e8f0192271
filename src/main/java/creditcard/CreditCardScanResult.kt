/*
 * Scan outcome: encrypted JSON text, navigation to the app card, or cancellation.
 */
package creditcard

sealed interface CreditCardScanResult {
    data class EncryptedJsonData(val jsonData: String) : CreditCardScanResult
    object NavToAppCard : CreditCardScanResult
    object Cancelled : CreditCardScanResult
}
