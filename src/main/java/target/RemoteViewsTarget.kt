package target

import android.content.res.Resources
import android.widget.RemoteViews
import androidx.annotation.IdRes
import coil3.Image
import coil3.asDrawable
import coil3.target.Target
import androidx.core.graphics.drawable.toBitmap

/**
 * Puts a loaded image into an image view of app widget remote views.
 */
class RemoteViewsTarget(
    private val remoteViews: RemoteViews,
    private val resources: Resources,
    @IdRes private val imageViewId: Int,
) : Target {
    override fun onSuccess(result: Image) {
        remoteViews.setImageViewBitmap(imageViewId, result.asDrawable(resources).toBitmap())
    }
}
