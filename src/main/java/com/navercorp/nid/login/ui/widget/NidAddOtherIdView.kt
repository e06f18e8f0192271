package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The "add another ID" row of the add-other-ID layout.
 */
class NidAddOtherIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
