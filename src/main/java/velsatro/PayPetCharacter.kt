/*
 * Describes a pay pet character's id, name, level progress and image; empty holds blank text
 * fields, level zero and no max-level flag.
 */
package velsatro

data class PayPetCharacter(
    val characterId: String,
    val characterName: String,
    val level: Int,
    val levelUpPercentage: Double,
    val isMaxLevel: Boolean,
    val defaultImageUrl: String,
) {
    companion object {
        val empty = PayPetCharacter(
            "",
            "",
            0,
            0.0,
            false,
            "",
        )
    }
}
