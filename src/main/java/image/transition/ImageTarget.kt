package image.transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.target.ImageTargetCallback

/**
 * CrossfadeTransition reads drawable as its starting frame and view for resources.
 */
interface ImageTarget: ImageTargetCallback {
    /** The [Drawable] currently displayed by this [ImageTarget], if any. */
    val drawable: Drawable?

    /** The [View] associated with this [ImageTarget]. */
    val view: View
}
