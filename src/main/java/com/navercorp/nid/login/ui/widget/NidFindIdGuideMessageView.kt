package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The guide to finding one's ID that the login modal shows below its form.
 */
class NidFindIdGuideMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs)
