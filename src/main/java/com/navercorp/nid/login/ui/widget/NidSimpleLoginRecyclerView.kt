package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of simple-login accounts in the simple login modal.
 */
class NidSimpleLoginRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {
    init {
        layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    }
}
