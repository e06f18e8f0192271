package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The find-ID and sign-up row of the add-other-ID layout.
 */
class NidFindAndSignUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
