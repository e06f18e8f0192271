package ads.vast.model

import vast.model.MediaFile

/**
 * A resolved linear (video) creative.
 */
interface LinearCreative : Creative {
    val mediaFiles: List<MediaFile>
}
