/*
 * A vertical linear layout manager that always reports it cannot scroll vertically, so the list
 * refuses vertical scrolling.
 */
package com.pririnor.welritec.common.toast.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class DisableVerticalScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
