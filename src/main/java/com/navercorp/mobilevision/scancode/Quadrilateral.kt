/*
 * Holds the four corner points of a detected code in clockwise order from top-left, and converts
 * between them and a flat array of eight floats laid out as x,y pairs. The constructor and both
 * toFloatArray methods use the same order, so converting to floats and back reproduces the
 * corners.
 */
package com.navercorp.mobilevision.scancode

import android.graphics.PointF

data class Quadrilateral(
    val topLeft: PointF,
    val topRight: PointF,
    val bottomRight: PointF,
    val bottomLeft: PointF,
) {
    /**
     * Reads only indices 0 to 7. A shorter array throws ArrayIndexOutOfBoundsException, and extra
     * entries are ignored.
     */
    constructor(floats: FloatArray) : this(
        topLeft = PointF(floats[0], floats[1]),
        topRight = PointF(floats[2], floats[3]),
        bottomRight = PointF(floats[4], floats[5]),
        bottomLeft = PointF(floats[6], floats[7]),
    )

    /**
     * Mean of the four corners. For corners (0,0), (4,0), (4,2) and (0,2) it gives (2,1). It is
     * computed once at construction, so later changes to the mutable PointF corners do not update
     * it. It is declared outside the primary constructor, so it does not take part in equals or
     * copy.
     */
    val center = PointF(
        (topLeft.x + topRight.x + bottomLeft.x + bottomRight.x) / 4.0f,
        (topLeft.y + topRight.y + bottomLeft.y + bottomRight.y) / 4.0f,
    )

    fun toFloatArray(): FloatArray =
        floatArrayOf(
            topLeft.x, topLeft.y,
            topRight.x, topRight.y,
            bottomRight.x, bottomRight.y,
            bottomLeft.x, bottomLeft.y,
        )

    /**
     * Writes into the caller's array instead of allocating a new one. The array needs at least
     * eight slots, and slots past index 7 are left unchanged.
     */
    fun toFloatArray(array: FloatArray) {
        array[0] = topLeft.x
        array[1] = topLeft.y
        array[2] = topRight.x
        array[3] = topRight.y
        array[4] = bottomRight.x
        array[5] = bottomRight.y
        array[6] = bottomLeft.x
        array[7] = bottomLeft.y
    }
}
