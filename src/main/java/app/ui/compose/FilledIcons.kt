/*
 * Builds a filled drop-down arrow as a 24dp vector the first time it is read and caches it. Later
 * reads return the same ImageVector without rebuilding it.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

internal object FilledIcons {

    object ArrowDropDownIcon {
        /**
         * Stays null until the first read of arrowDropDown, then holds the built vector.
         */
        private var arrowDropDownCache: ImageVector? = null
        val arrowDropDown: ImageVector
            get() {
                // A cache hit returns at once and skips the builder entirely.
                arrowDropDownCache?.let { return it }
                // The viewport matches the 24dp default size, so one path unit maps to one dp.
                return ImageVector.Builder(
                    name = "Filled.ArrowDropDown",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).apply {
                    addPath(
                        pathData = PathBuilder().apply {
                            // Traces a downward triangle from (7,10) to (12,15), then to (17,10),
                            // and closes back to the start. The fill is opaque black with no
                            // stroke.
                            moveTo(7f, 10f); lineToRelative(5f, 5f); lineToRelative(5f, -5f); close()
                        }.nodes,
                        pathFillType = DefaultFillType,
                        name = "",
                        fill = SolidColor(Color.Black),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 1.0f,
                        strokeLineCap = StrokeCap.Butt,
                        strokeLineJoin = StrokeJoin.Bevel,
                        strokeLineMiter = 1.0f,
                    )
                }.build().also { arrowDropDownCache = it }
            }
    }
}
