package com.pririnor.payapp.common.support.diff

/**
 * What changed from a stored list to a fresh one: items only in the fresh list (added), items in
 * both whose content differs (changed, fresh copy) and items only in the stored list (removed).
 * Each on* call hands its non-empty list to the block and returns this, so the calls chain.
 */
class DiffResult<T>(
    val added: List<T>,
    val changed: List<T>,
    val removed: List<T>,
) {
    inline fun onAdded(block: (List<T>) -> Unit): DiffResult<T> {
        if (added.isNotEmpty()) block(added)
        return this
    }

    inline fun onChanged(block: (List<T>) -> Unit): DiffResult<T> {
        if (changed.isNotEmpty()) block(changed)
        return this
    }

    inline fun onAddedOrChanged(block: (List<T>) -> Unit): DiffResult<T> {
        val addedOrChanged = added + changed
        if (addedOrChanged.isNotEmpty()) block(addedOrChanged)
        return this
    }

    inline fun onRemoved(block: (List<T>) -> Unit): DiffResult<T> {
        if (removed.isNotEmpty()) block(removed)
        return this
    }
}
