/*
 * Receives the result of an image load, either a bitmap or an exception.
 */
package image2

import android.graphics.Bitmap

interface ImageCallback {

    fun onResponse(request: ImageRequest, response: Bitmap)

    fun onFailure(request: ImageRequest, e: Exception)
}
