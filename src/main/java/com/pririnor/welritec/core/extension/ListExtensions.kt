/*
 * Takes sublists whose bounds may run past the end of the list.
 */
package com.pririnor.welritec.core.extension

fun <T> List<T>.subListSafe(fromIndex: Int, toIndex: Int): List<T> {
    // A start past the end gives an empty list, and the end is capped: size 3 with bounds 1 to 9
    // gives indices 1..2.
    return when (fromIndex > lastIndex) {
        true -> emptyList()
        false -> subList(fromIndex, toIndex.coerceAtMost(size))
    }
}

fun <T> List<T>.subListFrom(fromIndex: Int): List<T> {
    return subListSafe(fromIndex, size)
}
