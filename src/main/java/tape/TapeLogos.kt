package tape

/**
 * Deals [logos] out over [count] tape rows in turn (the first logo to the first row, the second to
 * the second, ...); a row that gets none is left out of the result.
 */
fun splitIntoTapes(count: Int, logos: List<Any>): List<BrandLogoItem> =
    (0 until count)
        .map { row -> logos.filterIndexed { index, _ -> index % count == row } }
        .filter { it.isNotEmpty() }
        .map { BrandLogoItem(it) }
