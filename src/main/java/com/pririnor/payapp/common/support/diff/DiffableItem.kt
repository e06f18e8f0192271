package com.pririnor.payapp.common.support.diff

/**
 * An item of a diffed list: key tells which item it is, isSameItem whether its content is unchanged.
 */
interface DiffableItem<T> {
    val key: String

    fun isSameItem(other: T): Boolean = this == other
}
