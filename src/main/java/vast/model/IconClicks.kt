/*
 * Icon click-through URL, which may be null, plus its list of click-tracking URLs.
 */
package vast.model

interface IconClicks {
    val iconClickThrough: String?
    val iconClickTrackings: List<String>
}
