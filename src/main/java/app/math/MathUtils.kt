package app.math

object MathUtils {
    // Drops the fraction, e.g. 16.0f gives 16.
    fun toInt(value: Float): Int = value.toInt()
}
