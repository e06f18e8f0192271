/*
 * Builds the notch outline that PunchHoleFrameLayout clips out, from the view size and the notch
 * size.
 */
package app.ui.cutout

import android.graphics.Path

object PunchHolePathFactory {
    // Two half-ellipses, vertically centred, cut into the left and right edges.
    fun createCutoutPath(
        viewWidth: Int,
        viewHeight: Int,
        punchHoleWidth: Int,
        punchHoleHeight: Int
    ): Path {
        return Path().apply {
            // The oval is centred on x = 0, and a -180° sweep from the bottom draws its right
            // half, which lies inside the view. For example, a 300×200 view with a 20×40 notch
            // gives the oval (-20, 80, 20, 120).
            addArc(
                -punchHoleWidth.toFloat(),
                (viewHeight / 2 - punchHoleHeight / 2).toFloat(),
                punchHoleWidth.toFloat(),
                (viewHeight / 2 + punchHoleHeight / 2).toFloat(),
                90f,
                -180f
            )
            // The mirror of the left arc: the oval is centred on x = viewWidth and a +180° sweep
            // draws its left half, here (280, 80, 320, 120).
            addArc(
                (viewWidth - punchHoleWidth).toFloat(),
                (viewHeight / 2 - punchHoleHeight / 2).toFloat(),
                (viewWidth + punchHoleWidth).toFloat(),
                (viewHeight / 2 + punchHoleHeight / 2).toFloat(),
                90f,
                180f
            )
        }
    }
}
