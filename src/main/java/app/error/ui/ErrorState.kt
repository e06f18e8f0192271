/*
 * Describes each error screen as a sealed set of states, each bundling an image, title,
 * description and button label as Android resource ids. Screens read the ids directly and call
 * resolveDescription with a Context to get the description text. Most states look that text up
 * from descResId, while the two data classes build it from values passed in when they are created.
 */
package app.error.ui

import androidx.annotation.StringRes
import androidx.annotation.RawRes
import androidx.annotation.DrawableRes
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import resources.R

/**
 * Unset resource ids stay 0, and an unset image stays Unknown.
 */
sealed class ErrorState(
    val image: ImageSource = ImageSource.Unknown,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    /**
     * Default lookup of descResId; each state that leaves descResId at 0 overrides this instead.
     */
    open fun resolveDescription(context: Context): AnnotatedString =
        AnnotatedString(context.getString(descResId))

    /**
     * Either a raw-resource animation (lottieResId) or a static drawable, so the renderer can
     * choose how to draw it.
     */
    sealed class ImageSource {
        data class MotionGraphic(@RawRes val lottieResId: Int) : ImageSource()

        data object Unknown : ImageSource()

        data class StaticGraphic(@DrawableRes val drawableResId: Int) : ImageSource()
    }

    data object InvalidMembershipError : ErrorState(
        image = ImageSource.StaticGraphic(R.drawable.invalid_membership),
        titleResId = R.string.invalidMembershipTitle,
        descResId = R.string.invalidMembershipDescription,
        buttonLabelResId = R.string.confirmLabel,
    )

    data object NetworkUnavailableError : ErrorState(
        image = ImageSource.MotionGraphic(R.raw.network_unavailable),
        titleResId = R.string.networkUnavailableTitle,
        descResId = R.string.networkUnavailableDescription,
        buttonLabelResId = R.string.retryLabel,
    )

    data object TemporaryError : ErrorState(
        image = ImageSource.MotionGraphic(R.raw.generic_error),
        titleResId = R.string.temporaryErrorTitle,
        descResId = R.string.temporaryErrorDescription,
        buttonLabelResId = R.string.retryLabel,
    )

    data class MaintenanceError(val serverMessage: String) : ErrorState(
        image = ImageSource.MotionGraphic(R.raw.maintenance),
        titleResId = R.string.maintenanceTitle,
        buttonLabelResId = R.string.confirmLabel,
    ) {
        /**
         * Passes serverMessage as the format argument of maintenanceDescriptionFormat, so the text
         * differs per instance.
         */
        override fun resolveDescription(context: Context): AnnotatedString =
            AnnotatedString(context.getString(R.string.maintenanceDescriptionFormat, serverMessage))
    }

    data object DetailLoadError : ErrorState(
        image = ImageSource.MotionGraphic(R.raw.generic_error),
        titleResId = R.string.detailLoadErrorTitle,
        descResId = R.string.detailLoadErrorDescription,
        buttonLabelResId = R.string.retryLabel,
    )

    data class EmptyHistoryError(val desc: AnnotatedString) : ErrorState(
        image = ImageSource.MotionGraphic(R.raw.generic_error),
        titleResId = R.string.emptyHistoryTitle,
    ) {
        /**
         * Returns the caller-supplied text unchanged, keeping any styling spans the
         * AnnotatedString carries.
         */
        override fun resolveDescription(context: Context): AnnotatedString = desc
    }
}
