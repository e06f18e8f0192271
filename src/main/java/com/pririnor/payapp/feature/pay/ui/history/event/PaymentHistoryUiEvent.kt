/*
 * Defines the one-shot messages the payment history screen can show, as either a toast or an alert
 * dialog. Each subtype overrides base defaults with its own resources, format argument, click
 * listeners and analytics names. PaymentHistoryUiEventHandler reads these properties to build the
 * view, so any property left at its default changes what appears.
 */
package com.pririnor.payapp.feature.pay.ui.history.event

import androidx.annotation.StringRes
import androidx.annotation.ColorRes
import android.content.DialogInterface
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.history.PaymentHistoryDisplayConfig

sealed interface PaymentHistoryUiEvent {

    sealed class ToastEvent : PaymentHistoryUiEvent {

        /**
         * The handler shows this as literal toast text when it is non-empty; objects that keep the
         * empty default show their messageResId instead.
         */
        open val formatArgs: String = ""

        @StringRes
        open val messageResId: Int = R.string.temporaryErrorMessage

        data object TemporaryError : ToastEvent() {
            override val messageResId = R.string.temporaryErrorMessage
        }

        data object LoadMoreError : ToastEvent() {
            override val messageResId = R.string.loadMoreErrorMessage
        }

        data object DeleteFailure : ToastEvent() {
            override val messageResId = R.string.deleteFailureMessage
        }

        data object OpenThumbnailError : ToastEvent() {
            override val messageResId = R.string.openThumbnailErrorMessage
        }

        /**
         * The server text becomes formatArgs, so ServerMessage("") falls back to the inherited
         * temporaryErrorMessage resource.
         */
        data class ServerMessage(
            val serverMessage: String,
        ) : ToastEvent() {
            override val formatArgs = serverMessage
        }
    }

    // Button and color resource ids of 0 are skipped when the dialog is built.
    sealed class DialogEvent : PaymentHistoryUiEvent {

        /**
         * Title and message ids reach the dialog without a zero check, so each subclass overrides
         * both.
         */
        @StringRes
        open val titleResId: Int = 0

        @StringRes
        open val dialogMessageResId: Int = 0

        /**
         * Passed as the format argument of getString for the message; it stays null for
         * DeleteAvailable.
         */
        open val formatArgs: String? = null

        @StringRes
        open val positiveButtonResId: Int = 0

        @ColorRes
        open val titleColorResId: Int = 0

        @ColorRes
        open val messageColorResId: Int = 0

        open val positiveListener: DialogInterface.OnClickListener? = null

        open val positiveAnalyticsName: String = ""

        @StringRes
        open val negativeButtonResId: Int = 0

        open val negativeListener: DialogInterface.OnClickListener? = null

        open val negativeAnalyticsName: String = ""

        /**
         * Shows the status inside the message and offers only a close button, because
         * positiveButtonResId stays 0.
         */
        data class DeleteUnavailable(
            val status: String,
        ) : DialogEvent() {
            override val titleResId = R.string.deleteUnavailableTitle

            override val dialogMessageResId = R.string.deleteUnavailableMessage

            override val formatArgs = status

            override val negativeButtonResId = R.string.deleteUnavailableCloseButton

            /**
             * A getter, so the config value is read on each access, which happens when the button
             * is clicked.
             */
            override val negativeAnalyticsName: String
                get() = PaymentHistoryDisplayConfig.deleteDenyPath

            override val negativeListener = null
        }

        /**
         * The caller picks the message resource; confirming runs onDelete and then sends the
         * confirm analytics name, while cancelling only sends the cancel name.
         */
        data class DeleteAvailable(
            @StringRes val messageResId: Int,
            val onDelete: DialogInterface.OnClickListener,
        ) : DialogEvent() {
            override val titleResId = R.string.deleteAvailableTitle

            override val dialogMessageResId = messageResId

            override val negativeButtonResId = R.string.deleteAvailableCancelButton

            override val negativeAnalyticsName: String
                get() = PaymentHistoryDisplayConfig.deleteCancelPath

            override val positiveButtonResId = R.string.deleteAvailableConfirmButton

            override val positiveAnalyticsName: String
                get() = PaymentHistoryDisplayConfig.deleteConfirmPath

            override val titleColorResId = R.color.deleteAvailableTitleColor

            override val messageColorResId = R.color.deleteAvailableMessageColor

            override val positiveListener = onDelete

            override val negativeListener = null
        }
    }
}
