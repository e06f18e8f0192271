package com.navercorp.nid.idp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * A round social-login button: the provider's icon, with its description (a string resource) for
 * accessibility.
 */
class NidSocialLoginRoundButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    fun setIcon(iconResId: Int, descriptionResId: Int) {
        setImageResource(iconResId)
        contentDescription = context.getString(descriptionResId)
    }

    fun setClickListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
    }
}
