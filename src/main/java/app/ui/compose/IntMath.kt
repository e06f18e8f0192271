package app.ui.compose

// Subtracts without going below zero; Int.MAX_VALUE is treated as unbounded and left as is.
internal fun Int.saturatingSub(
    other: Int
) = when {
    // For example, 5.saturatingSub(8) gives 0, and Int.MAX_VALUE.saturatingSub(8) stays
    // Int.MAX_VALUE.
    this == Int.MAX_VALUE -> this
    else -> (this - other).coerceAtLeast(0)
}
