package app.math

/** Number conversions the widgets use. */
object MathUtils {
    /** The whole part of [value], as Kotlin's Float.toInt gives it. */
    @JvmStatic
    fun toInt(value: Float): Int = value.toInt()
}
