/*
 * Shows either a partner's logo or its name. A non-blank logo URL hides the name view and loads
 * the image into the logo view through Coil's singleton loader. Otherwise only the name view is
 * visible. The name text is set either way.
 */
package com.pririnor.payapp.common.support

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

object PartnerInfoViewBinder {

    fun bind(
        logoView: ImageView,
        nameView: TextView,
        logoUrl: String?,
        name: String
    ) {
        val hasLogo = !logoUrl.isNullOrBlank()
        logoView.isVisible = hasLogo
        nameView.isVisible = !hasLogo
        if (logoUrl != null) {
            SingletonImageLoader.get(logoView.context).enqueue(
                ImageRequest.Builder(logoView.context)
                    .data(logoUrl)
                    .target(logoView)
                    .build()
            )
        }
        nameView.text = name
    }
}
