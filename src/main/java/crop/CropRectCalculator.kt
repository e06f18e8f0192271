package crop

import android.graphics.Rect
import android.graphics.RectF
import android.util.Size
import android.view.View
import kotlin.math.max
import kotlin.math.min

/**
 * Maps a frame drawn over a camera preview onto the camera image, so only the framed part is
 * analysed.
 */
object CropRectCalculator {
    /**
     * @param frameView the view the frame rect is measured in; it shows the image center-cropped
     * @param frameRect the frame, in frameView's coordinates
     * @param imageSize the camera image before rotation
     * @param rotationDegrees the rotation the image is turned by before analysis
     * @param margin extra view pixels kept around the frame on every side
     * @return the frame in the rotated image's pixels, clamped to the image
     */
    fun calculate(frameView: View, frameRect: RectF, imageSize: Size, rotationDegrees: Int, margin: Int): Rect {
        val rotated = rotationDegrees == 90 || rotationDegrees == 270
        val imageWidth = if (rotated) imageSize.height else imageSize.width
        val imageHeight = if (rotated) imageSize.width else imageSize.height
        require(frameView.width > 0 && frameView.height > 0) { "Frame view is not laid out." }

        // The image is scaled to cover the view; the overflow is cut evenly on both sides.
        val scale = max(frameView.width.toFloat() / imageWidth, frameView.height.toFloat() / imageHeight)
        val offsetX = (imageWidth * scale - frameView.width) / 2
        val offsetY = (imageHeight * scale - frameView.height) / 2

        return Rect(
            max(0, ((frameRect.left - margin + offsetX) / scale).toInt()),
            max(0, ((frameRect.top - margin + offsetY) / scale).toInt()),
            min(imageWidth, ((frameRect.right + margin + offsetX) / scale).toInt()),
            min(imageHeight, ((frameRect.bottom + margin + offsetY) / scale).toInt())
        )
    }
}
