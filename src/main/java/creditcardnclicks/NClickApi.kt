package creditcardnclicks

/**
 * Sends one click event of the card and ID scan screens; a click code is an area and an item.
 */
interface NClickApi {
    suspend fun sendEvent(area: String, item: String)
}
