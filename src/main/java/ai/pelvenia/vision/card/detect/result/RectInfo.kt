/*
 * Describes the detected card quadrilateral: its bounding box, four corners and angle, all
 * optional.
 */
package ai.pelvenia.vision.card.detect.result

import android.graphics.Point
import android.graphics.Rect
import androidx.annotation.Keep

@Keep
data class RectInfo(
    val boundingRect: Rect? = null,
    val topLeft: Point? = null,
    val topRight: Point? = null,
    val bottomLeft: Point? = null,
    val bottomRight: Point? = null,
    val angle: Int = -1
) : Cloneable {
    public override fun clone(): Any = super.clone()
}
