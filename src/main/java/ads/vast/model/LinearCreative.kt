/*
 * Adds to Creative what playing a video ad needs: media files to choose from, duration, skip
 * offset, mezzanine, interactive and caption files, and icons.
 */
package ads.vast.model

import vast.model.ClosedCaptionFile
import vast.model.InteractiveCreativeFile
import vast.model.MediaFile
import vast.model.Mezzanine

/**
 * A resolved linear (video) creative.
 */
interface LinearCreative : Creative {
    val mediaFiles: List<MediaFile>

    val duration: Long

    val skipOffset: Long

    val mezzanine: Mezzanine?

    val interactiveCreativeFile: InteractiveCreativeFile?

    val closedCaptionFiles: List<ClosedCaptionFile>

    val icons: List<AdIcon>
}
