package com.pririnor.payapp.feature.wallet.ui.branorel.error

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import com.pririnor.payapp.feature.wallet.ui.R

/**
 * What the balance card shows instead of the balance when loading it or issuing the youth virtual
 * account failed: a picture, a title, a description and one button, whose click goes to the
 * listener (retry for load failures, confirm for issuance failures).
 */
sealed class BranoRelError(
    val visual: Visual,
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val buttonTextResId: Int,
    val onButtonClick: () -> Unit,
) {
    /** Receives the error card's button clicks. */
    interface OnActionClickListener {
        fun onRetry() {}

        fun onConfirm() {}
    }

    /** The picture above the title. */
    sealed class Visual {
        data class Lottie(@RawRes val resId: Int) : Visual()

        data class Drawable(@DrawableRes val resId: Int) : Visual()
    }

    /** Text shown when descriptionResId is 0. */
    open val description: String = ""

    @DrawableRes
    open val buttonIconResId: Int = 0

    open val showCloseButton: Boolean = true

    /** Click code sent when the close button is tapped; none when null. */
    open val closeClickCode: String? = null

    /** Click code sent when the button is tapped; none when null. */
    open val buttonClickCode: String? = null

    class NetworkError(listener: OnActionClickListener) : BranoRelError(
        visual = Visual.Lottie(R.raw.lottie_illus_network_unstable),
        titleResId = R.string.NETWORK_ERROR_TITLE,
        descriptionResId = R.string.NETWORK_ERROR_DESC,
        buttonTextResId = R.string.RETRY_BUTTON,
        onButtonClick = NetworkErrorRetryAction(listener),
    ) {
        override val buttonIconResId: Int = R.drawable.icon_refresh
    }

    class TemporaryError(listener: OnActionClickListener) : BranoRelError(
        visual = Visual.Lottie(R.raw.lottie_illus_api_error),
        titleResId = R.string.TEMPORARY_ERROR_TITLE,
        descriptionResId = R.string.TEMPORARY_ERROR_DESC,
        buttonTextResId = R.string.RETRY_BUTTON,
        onButtonClick = TemporaryErrorRetryAction(listener),
    ) {
        override val buttonIconResId: Int = R.drawable.icon_refresh
    }

    /** The issuance was refused with a reason; [alias] is the reason's text from the server. */
    class VirtualAccountIssuanceBeError(
        val alias: String,
        listener: OnActionClickListener,
    ) : BranoRelError(
        visual = Visual.Lottie(R.raw.lottie_illus_api_error),
        titleResId = R.string.apiErrorTitle,
        descriptionResId = 0,
        buttonTextResId = R.string.confirmButton,
        onButtonClick = VirtualAccountIssuanceBeErrorConfirmAction(listener),
    ) {
        override val description: String = alias
    }

    class VirtualAccountIssuanceError(listener: OnActionClickListener) : BranoRelError(
        visual = Visual.Lottie(R.raw.lottie_illus_api_error),
        titleResId = R.string.apiErrorTitle,
        descriptionResId = R.string.apiErrorMessage,
        buttonTextResId = R.string.confirmButton,
        onButtonClick = VirtualAccountIssuanceErrorConfirmAction(listener),
    )
}
