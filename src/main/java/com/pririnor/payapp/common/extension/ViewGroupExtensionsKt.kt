/*
 * Helpers for finding, picking and enabling a ViewGroup's direct children; none of them looks at
 * nested descendants.
 */
package com.pririnor.payapp.common.extension

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.forEach

fun ViewGroup.filterChildren(predicate: (View) -> Boolean): List<View> {
    return children.filter(predicate).toList()
}

inline val ViewGroup.firstChild: View
    get() = getChildAt(0)

inline val ViewGroup.lastChildIndex: Int
    get() = childCount - 1

inline val ViewGroup.lastChild: View
    get() = getChildAt(lastChildIndex)

fun ViewGroup.indexOfChild(predicate: (View) -> Boolean): Int {
    // Scanning starts from index 0 and the first match wins.
    for (i in 0 until childCount) {
        if (predicate(getChildAt(i))) {
            return i
        }
    }
    return -1
}

fun ViewGroup.setChildrenEnabled(enabled: Boolean) {
    // The group itself is toggled too, but grandchildren are left unchanged.
    this.isEnabled = enabled
    forEach {
        it.isEnabled = enabled
    }
}
