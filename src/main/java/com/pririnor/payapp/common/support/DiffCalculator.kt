package com.pririnor.payapp.common.support

import com.pririnor.payapp.common.support.diff.DiffResult
import com.pririnor.payapp.common.support.diff.DiffableItem

/** Compares a stored list with a fresh one by DiffableItem.key and isSameItem. */
object DiffCalculator {
    /** The ignore flags leave that kind of change out of the result (e.g. a partial fresh list keeps what it lacks). */
    fun <T : DiffableItem<T>> diff(
        old: List<T>,
        new: List<T>,
        ignoreAdded: Boolean = false,
        ignoreChanged: Boolean = false,
        ignoreRemoved: Boolean = false,
    ): DiffResult<T> {
        val oldByKey = old.associateBy { it.key }
        val newKeys = new.map { it.key }.toSet()
        val added = if (ignoreAdded) emptyList() else new.filter { it.key !in oldByKey }
        val changed = if (ignoreChanged) emptyList() else new.filter { item ->
            val stored = oldByKey[item.key]
            stored != null && !stored.isSameItem(item)
        }
        val removed = if (ignoreRemoved) emptyList() else old.filter { it.key !in newKeys }
        return DiffResult(added, changed, removed)
    }

    fun <T : DiffableItem<T>> diffFromItem(old: T, new: T): DiffResult<T> = diff(listOf(old), listOf(new))
}
