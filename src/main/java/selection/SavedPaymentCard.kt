package selection

/**
 * The card last paid with, as the payment screen finds it in the preferences.
 */
sealed class SavedPaymentCard {
    data class Exists(val cardId: String) : SavedPaymentCard()

    object None : SavedPaymentCard()
}
