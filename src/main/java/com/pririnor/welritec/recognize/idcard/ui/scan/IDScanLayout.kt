package com.pririnor.welritec.recognize.idcard.ui.scan

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The layer over the camera preview of the ID scan screen that holds the card frame.
 */
class IDScanLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
