/*
 * Helpers for building vector icons. createIcon makes a 24-unit square builder whose viewport
 * matches its dp size, runs the caller's block to add paths, then builds the result. addPath turns
 * a PathBuilder lambda into a black-filled path with no stroke, adjustable alphas and fill rule.
 */
package app.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

internal const val defaultSize: Float = 24.0f

/**
 * The builder that the block returns is the one that gets built, so the block should return the
 * receiver it was given.
 */
internal fun createIcon(
    name: String,
    block: ImageVector.Builder.() -> ImageVector.Builder
): ImageVector = ImageVector.Builder(
    name = name,
    defaultWidth = defaultSize.dp,
    defaultHeight = defaultSize.dp,
    viewportWidth = defaultSize,
    viewportHeight = defaultSize,
).block().build()

/**
 * The stroke width, cap, join and miter have no visible effect because stroke is null.
 */
internal fun ImageVector.Builder.addPath(
    fillAlpha: Float = 1.0f,
    strokeAlpha: Float = 1.0f,
    pathFillType: PathFillType = DefaultFillType,
    pathBuilder: PathBuilder.() -> Unit
): ImageVector.Builder = addPath(
    pathData = PathBuilder().apply(pathBuilder).nodes,
    pathFillType = pathFillType,
    name = "",
    fill = SolidColor(
        Color.Black,
    ),
    fillAlpha = fillAlpha,
    stroke = null,
    strokeAlpha = strokeAlpha,
    strokeLineWidth = 1.0f,
    strokeLineCap = StrokeCap.Butt,
    strokeLineJoin = StrokeJoin.Bevel,
    strokeLineMiter = 1.0f,
)
