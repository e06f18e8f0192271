/*
 * Pairs an activity result code with a card-list-update flag.
 */
package app.telretro

data class MpmActivityResult(
    val resultCode: Int,
    val shouldCardListUpdate: Boolean
)
