/*
 * List of media files with optional interactive, mezzanine and closed caption entries.
 */
package vast.model

interface MediaFiles {
    val mediaFile: List<MediaFile>
    val interactiveCreativeFile: InteractiveCreativeFile?
    val mezzanine: Mezzanine?
    val closedCaptionFiles: List<ClosedCaptionFile>
}
