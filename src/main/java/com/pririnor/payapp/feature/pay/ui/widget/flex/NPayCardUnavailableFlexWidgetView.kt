/*
 * Shows an icon, a title and a description explaining why an NPay credit card cannot be used.
 * setCardUnavailableStatus maps the card's service status to one of five CardUnavailableState
 * objects. Each of those objects bundles the three resource ids, and the method writes them into
 * the inflated layout. The view keeps no state apart from what was last written.
 */
package com.pririnor.payapp.feature.pay.ui.widget.flex

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.pay.binding.PayConstraintBinding
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.ui.R
import logging.Logger

class NPayCardUnavailableFlexWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding = PayConstraintBinding.inflateInto(
        LayoutInflater.from(context), this, true
    )

    /**
     * Four of the five states share ic_card_unavailable; only ServiceMaintenance uses a different
     * icon.
     */
    sealed class CardUnavailableState(
        @DrawableRes val iconImageResId: Int,
        @StringRes val titleTextResId: Int,
        @StringRes val descTextResId: Int,
    ) {
        data object CardDeleted : CardUnavailableState(
            iconImageResId = R.drawable.ic_card_unavailable,
            titleTextResId = R.string.cardDeletedTitle,
            descTextResId = R.string.cardDeletedDesc,
        )

        data object Blocked : CardUnavailableState(
            iconImageResId = R.drawable.ic_card_unavailable,
            titleTextResId = R.string.blockedTitle,
            descTextResId = R.string.blockedDesc,
        )

        data object CardTemporaryUnavailable : CardUnavailableState(
            iconImageResId = R.drawable.ic_card_unavailable,
            titleTextResId = R.string.temporaryUnavailableTitle,
            descTextResId = R.string.temporaryUnavailableDesc,
        )

        data object PaymentUnSupported : CardUnavailableState(
            iconImageResId = R.drawable.ic_card_unavailable,
            titleTextResId = R.string.paymentUnsupportedTitle,
            descTextResId = R.string.paymentUnsupportedDesc,
        )

        data object ServiceMaintenance : CardUnavailableState(
            iconImageResId = R.drawable.ic_service_maintenance,
            titleTextResId = R.string.serviceMaintenanceTitle,
            descTextResId = R.string.serviceMaintenanceDesc,
        )
    }

    fun setCardUnavailableStatus(cardUnavailableStatus: NPayCreditCardServiceStatus) {
        // The raw status is logged before it is mapped, so the original value can still be seen
        // when the screen shows the fallback state.
        Logger.debug("setCardUnavailableStatus: $cardUnavailableStatus")
        // All three unsupported-payment statuses lead to one message. Any status not listed here,
        // including values added to the enum later, falls through to CardDeleted.
        val state = when (cardUnavailableStatus) {
            NPayCreditCardServiceStatus.BLOCKED -> CardUnavailableState.Blocked
            NPayCreditCardServiceStatus.MST_UNSUPPORTED,
            NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
            NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED,
            -> CardUnavailableState.PaymentUnSupported

            NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> CardUnavailableState.ServiceMaintenance
            NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE -> CardUnavailableState.CardTemporaryUnavailable
            else -> CardUnavailableState.CardDeleted
        }

        with(binding) {
            // The string ids are resolved in the current locale each time this method is called.
            iconView.setImageResource(state.iconImageResId)
            titleText.setText(state.titleTextResId)
            subtitleText.setText(state.descTextResId)
        }
    }
}
