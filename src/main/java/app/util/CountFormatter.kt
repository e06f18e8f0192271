package app.util

import kotlin.math.pow

object CountFormatter {
    // Counts that do not fit in `digit` digits are shown as the largest such value followed by "+".
    fun formatCount(count: Int, digit: Int): String {
        if (count <= 0 || digit <= 0) return count.toString()

        // Example: digit 2 gives cap 100, so 150 becomes "99+".
        val cap = 10.0.pow(digit).toInt()
        return if (count < cap) count.toString() else "${cap - 1}+"
    }
}
