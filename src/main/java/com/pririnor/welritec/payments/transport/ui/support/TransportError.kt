/*
 * Describes each error screen of the transport payment flow as a fixed set of resources: an image,
 * a title, a description, a button label and the handler run when that button is clicked. The
 * description is given either as a string resource or as runtime text. Each subclass fixes the
 * resources for one failure case. Callers therefore pick a subclass and supply only the click
 * handler, plus a message for two of the cases.
 */
package com.pririnor.welritec.payments.transport.ui.support

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import android.view.View
import res.R

/**
 * The resource IDs are plain Ints, checked only through the annotations. descText has a default,
 * so only the subclasses that carry a message need to pass it. Because buttonTextRes and the
 * listener come after that defaulted parameter, every subclass passes all arguments by name.
 */
sealed class TransportError(
    @DrawableRes val imageRes: Int,
    @StringRes val titleTextRes: Int,
    @StringRes val descTextRes: Int,
    val descText: String = "",
    @StringRes val buttonTextRes: Int,
    val onClickEventListener : (view: View) -> Unit,
) {

    /**
     * GenericError, NetworkError and InitializationError make the click handler mandatory. The
     * later subclasses default it to an empty lambda, so their button does nothing unless a
     * handler is passed.
     */
    class GenericError(
        onBackClickListener: (view: View) -> Unit,
    ) : TransportError(
        imageRes = R.drawable.img_error,
        titleTextRes = R.string.generic_error_title,
        descTextRes = R.string.generic_error_desc,
        buttonTextRes = R.string.error_button_text,
        onClickEventListener = onBackClickListener,
    )

    class NetworkError(
        onBackClickListener: (view: View) -> Unit,
    ) : TransportError(
        imageRes = R.drawable.img_network_error,
        titleTextRes = R.string.network_error_title,
        descTextRes = R.string.network_error_desc,
        buttonTextRes = R.string.error_button_text,
        onClickEventListener = onBackClickListener,
    )

    /**
     * Uses the failure button label rather than the error button label shared by the two classes
     * above.
     */
    class InitializationError(
        onBackClickListener: (view: View) -> Unit,
    ) : TransportError(
        imageRes = R.drawable.img_initialization_error,
        titleTextRes = R.string.initialization_error_title,
        descTextRes = R.string.initialization_error_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    /**
     * Sets descTextRes to 0 and passes failMessage as descText, so the description comes from
     * runtime text. For example, the result message of a maintenance response is shown as given,
     * under the maintenance title.
     */
    class MaintenanceError(
        failMessage: String,
        onBackClickListener: (view: View) -> Unit = {},
    ) : TransportError(
        imageRes = R.drawable.img_maintenance,
        titleTextRes = R.string.maintenance_title,
        descTextRes = 0,
        descText = failMessage,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    class ChargeFailedError(
        onBackClickListener: (view: View) -> Unit = {},
    ) : TransportError(
        imageRes = R.drawable.img_failed,
        titleTextRes = R.string.charge_failed_title,
        descTextRes = R.string.charge_failed_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    /**
     * Has the same title and image as ChargeFailedError. Like MaintenanceError, it replaces the
     * description resource with the given text and sets descTextRes to 0.
     */
    class ChargeFailedWithMessageError(
        failMessage: String,
        onBackClickListener: (view: View) -> Unit = {},
    ) : TransportError(
        imageRes = R.drawable.img_failed,
        titleTextRes = R.string.charge_failed_title,
        descTextRes = 0,
        descText = failMessage,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    /**
     * Reuses the withdrawal failure title with its own description of an existing refund
     * transaction, shown with the generic error image.
     */
    class HasExistedRefundTransactionError(
        onBackClickListener: (view: View) -> Unit = {}
    ) : TransportError(
        imageRes = R.drawable.img_error,
        titleTextRes = R.string.withdrawal_failed_title,
        descTextRes = R.string.has_existed_refund_transaction_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    class RefundFailedError(
        onBackClickListener: (view: View) -> Unit = {}
    ) : TransportError(
        imageRes = R.drawable.img_failed,
        titleTextRes = R.string.refund_failed_title,
        descTextRes = R.string.refund_failed_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    class WithdrawalFailedError(
        onBackClickListener: (view: View) -> Unit = {}
    ) : TransportError(
        imageRes = R.drawable.img_error,
        titleTextRes = R.string.withdrawal_failed_title,
        descTextRes = R.string.withdrawal_failed_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )

    class TerminateAutoChargeFailedError(
        onBackClickListener: (view: View) -> Unit = {}
    ) : TransportError(
        imageRes = R.drawable.img_failed,
        titleTextRes = R.string.terminate_auto_charge_failed_title,
        descTextRes = R.string.terminate_auto_charge_failed_desc,
        buttonTextRes = R.string.failure_button_text,
        onClickEventListener = onBackClickListener,
    )
}
