package app.payment.model

/** A card as its image is drawn: the image, whether the name is written over it, and the name. */
interface PaymentCard {
    val imageUrl: String
    val hasNameOverlay: Boolean
    val displayName: String
}
