package com.pririnor.payapp.feature.wallet.ui.velsatro

import androidx.annotation.DrawableRes

/**
 * The still pictures a message card shows in place of its animation, found by the card's
 * still-image key. This build ships none of their art, so every key finds nothing and the message
 * screen shows its loading indicator there.
 */
enum class VelsaTroStillImage(val key: String, @DrawableRes val resId: Int) {
    ;

    companion object {
        fun from(key: String): VelsaTroStillImage? = entries.firstOrNull { it.key == key }
    }
}
