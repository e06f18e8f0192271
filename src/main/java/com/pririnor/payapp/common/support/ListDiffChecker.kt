/*
 * Reports whether two lists described by a DiffUtil.Callback differ, comparing items only position
 * by position.
 */
package com.pririnor.payapp.common.support

import androidx.recyclerview.widget.DiffUtil

object ListDiffChecker {

    fun hasDifference(diffCallback: DiffUtil.Callback): Boolean {
        if (diffCallback.oldListSize != diffCallback.newListSize) {
            return true
        }

        for (i in 0 until (diffCallback.oldListSize)) {
            // Moves count as differences: [A, B] against [B, A] already fails here at index 0.
            if (!diffCallback.areItemsTheSame(i, i)) {
                return true
            }
        }

        for (i in 0 until (diffCallback.oldListSize)) {
            if (!diffCallback.areContentsTheSame(i, i)) {
                return true
            }
        }
        return false
    }
}
