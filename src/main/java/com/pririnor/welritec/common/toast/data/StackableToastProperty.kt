/*
 * Closed set of five toast variants, so a `when` over it can be exhaustive; each is a data class
 * holding that variant's text, image and click-callback fields.
 */
package com.pririnor.welritec.common.toast.data

import androidx.annotation.DrawableRes

sealed class StackableToastProperty {
    data class NoBtnToast(
        val message: CharSequence = "",
    ) : StackableToastProperty()

    /**
     * The click callback is a var, so it can be swapped after construction, and it counts in the
     * generated equals.
     */
    data class OneBtnToast(
        val message: String = "",
        val actionLabel: String = "",
        var onActionClickListener: () -> Unit = {},
    ) : StackableToastProperty()

    data class OneBtnActionToast(
        val message: String = "",
        val actionLabel: String = "",
        @DrawableRes val overseasBannerImage: Int = 0,
        var onActionClickListener: () -> Unit = {},
    ) : StackableToastProperty()

    data class NoBtnActionToast(
        val message: String = "",
        val cardImageUrl: String = "",
        var onActionClickListener: () -> Unit = {},
    ) : StackableToastProperty()

    data class FlipFlexRequestToExpandToast(
        val isLogoVisible: Boolean = true,
    ) : StackableToastProperty()
}
