package app.error.ui

import androidx.annotation.StringRes
import androidx.annotation.RawRes
import androidx.annotation.DrawableRes
import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import resources.AppResources.DrawableIds
import resources.AppResources.LottieRes
import resources.AppResources.TextRes

/**
 * Ids left at 0 name no resource and Context.getString(0) throws, so a state without descResId
 * must override resolveDescription.
 */
sealed class ErrorState(
    val image: ImageSource = ImageSource.Unknown,
    @StringRes val titleResId: Int = 0,
    @StringRes val descResId: Int = 0,
    @StringRes val buttonLabelResId: Int = 0,
) {
    open fun resolveDescription(context: Context): AnnotatedString =
        AnnotatedString(context.getString(descResId))

    /**
     * Unknown is the default when a state sets no image.
     */
    sealed class ImageSource {
        data class MotionGraphic(@RawRes val lottieResId: Int) : ImageSource()

        data object Unknown : ImageSource()

        data class StaticGraphic(@DrawableRes val drawableResId: Int) : ImageSource()
    }

    data object InvalidMembershipError : ErrorState(
        image = ImageSource.StaticGraphic(DrawableIds.invalidMembership),
        titleResId = TextRes.invalidMembershipTitle,
        descResId = TextRes.invalidMembershipDescription,
        buttonLabelResId = TextRes.confirmLabel,
    )

    data object NetworkUnavailableError : ErrorState(
        image = ImageSource.MotionGraphic(LottieRes.networkUnavailable),
        titleResId = TextRes.networkUnavailableTitle,
        descResId = TextRes.networkUnavailableDescription,
        buttonLabelResId = TextRes.retryLabel,
    )

    data object TemporaryError : ErrorState(
        image = ImageSource.MotionGraphic(LottieRes.genericError),
        titleResId = TextRes.temporaryErrorTitle,
        descResId = TextRes.temporaryErrorDescription,
        buttonLabelResId = TextRes.retryLabel,
    )

    /**
     * The description is built from a format string and serverMessage, so descResId is left at 0.
     */
    data class MaintenanceError(val serverMessage: String) : ErrorState(
        image = ImageSource.MotionGraphic(LottieRes.maintenance),
        titleResId = TextRes.maintenanceTitle,
        buttonLabelResId = TextRes.confirmLabel,
    ) {
        override fun resolveDescription(context: Context): AnnotatedString =
            AnnotatedString(context.getString(TextRes.maintenanceDescriptionFormat, serverMessage))
    }

    data object DetailLoadError : ErrorState(
        image = ImageSource.MotionGraphic(LottieRes.genericError),
        titleResId = TextRes.detailLoadErrorTitle,
        descResId = TextRes.detailLoadErrorDescription,
        buttonLabelResId = TextRes.retryLabel,
    )

    /**
     * The caller supplies the description already styled; there is no button label, so
     * buttonLabelResId stays 0.
     */
    data class EmptyHistoryError(val desc: AnnotatedString) : ErrorState(
        image = ImageSource.MotionGraphic(LottieRes.genericError),
        titleResId = TextRes.emptyHistoryTitle,
    ) {
        override fun resolveDescription(context: Context): AnnotatedString = desc
    }
}
