/*
 * Collects up to maxCount items that match the predicate around position, scanning outward one
 * step at a time, left before right. The result keeps list order. For example, with items 0..9,
 * position 5, an even predicate and maxCount 3, it scans 4 and 6 at distance 1, then 2 at distance
 * 3, giving [2, 4, 6].
 */
package com.pririnor.payapp.common.support

object NeighborFinder {

    fun <T> findNearby(
        items: List<T>,
        position: Int,
        maxCount: Int,
        maxDistance: Int,
        predicate: (T) -> Boolean
    ): List<T> {

        if (position !in items.indices) {
            return emptyList()
        }

        val found = mutableListOf<T>()

        val current = items[position]

        if (predicate(current)) {
            found.add(current)
        }

        var distance = 1

        while (
            found.size < maxCount &&
            (position - distance >= 0 || position + distance < items.size)
        ) {

            if (position - distance >= 0) {
                val left = items[position - distance]
                if (predicate(left)) {
                    // Inserting at the front keeps the result in list order.
                    found.add(0, left)
                }
            }

            // A left match that fills the quota wins over the right item at the same distance.
            if (found.size >= maxCount) break

            if (position + distance < items.size) {
                val right = items[position + distance]
                if (predicate(right)) {
                    found.add(right)
                }
            }

            if (found.size >= maxCount) break
            // Checked only after a step is scanned, so distance 1 is scanned whatever maxDistance
            // is.
            if (distance >= maxDistance) break

            distance++
        }

        return found
    }
}
