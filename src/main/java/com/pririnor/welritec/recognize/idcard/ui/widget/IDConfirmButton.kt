package com.pririnor.welritec.recognize.idcard.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * The confirm button of the ID input and confirm screens; enabled once every field is valid.
 */
class IDConfirmButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs)
