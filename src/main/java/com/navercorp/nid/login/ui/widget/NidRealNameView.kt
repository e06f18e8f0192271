package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.navercorp.nid.login.R

/**
 * Notice on the login screen that the account's real name was verified; hidden until
 * setRealName(true).
 */
class NidRealNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    init {
        setText(R.string.nid_real_name_verified)
        visibility = View.GONE
    }

    fun setRealName(isRealName: Boolean) {
        visibility = if (isRealName) View.VISIBLE else View.GONE
    }
}
