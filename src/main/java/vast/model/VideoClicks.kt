/*
 * Click-through URL, which may be null, alongside click-tracking and custom-click lists.
 */
package vast.model

interface VideoClicks {
    val clickThrough: String?
    val clickTrackings: List<String>
    val customClicks: List<String>
}
