package app.layout2

/** A view's padding on its four sides, in pixels. */
data class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
