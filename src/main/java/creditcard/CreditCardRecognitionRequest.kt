/*
 * Carries the public key string that is passed to the card scanning screen.
 */
package creditcard

data class CreditCardRecognitionRequest(
    val publicKeyString: String,
)
