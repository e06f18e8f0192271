/*
 * Shows why a card can't be used by mapping a service status to one of four fixed contents, each
 * with an icon, a title, a description and a maximum icon height, and writing them into the row.
 * setProgress then scales the layout between a compact state at 0 and an expanded state at 1,
 * growing the icon and the top margins of the two texts. maxHeight is the only state the two
 * methods share. setCardUnavailableStatus stores it but does not relayout, so a new height shows
 * up only on the next setProgress call. init applies progress 0, so the view starts compact.
 */
package com.pririnor.payapp.feature.pay.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.pririnor.payapp.feature.pay.core.domain.entity.NPayCreditCardServiceStatus
import com.pririnor.payapp.feature.pay.ui.R
import app.pay.binding.TextImageRowBinding
import app.util.DensityUtil

class NPayCardUnavailableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Maximum icon height in dp taken from the current content; it stays 0 until a status is set,
     * so set the status before animating with setProgress.
     */
    private var maxHeight: Float = 0f
    private val binding = TextImageRowBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // At progress 0 the icon is 40dp whatever maxHeight is, so the 0 default has no effect
        // here.
        setProgress(0f)
    }

    fun setCardUnavailableStatus(cardUnavailableStatus: NPayCreditCardServiceStatus) {
        // The three unsupported-payment statuses share one content, and any status not listed here
        // falls through to the else branch and shows CardDeleted.
        val content = when (cardUnavailableStatus) {
            NPayCreditCardServiceStatus.QRCODE_UNSUPPORTED,
            NPayCreditCardServiceStatus.MST_UNSUPPORTED,
            NPayCreditCardServiceStatus.ALL_PAYMENT_UNSUPPORTED -> {
                CardUnavailableContent.PaymentUnSupported
            }

            NPayCreditCardServiceStatus.SERVICE_MAINTENANCE -> CardUnavailableContent.ServiceMaintenance

            NPayCreditCardServiceStatus.TEMPORARY_UNAVAILABLE -> CardUnavailableContent.CardTemporaryUnavailable

            else -> CardUnavailableContent.CardDeleted
        }

        with(binding) {
            iconView.setImageResource(content.iconResId)
            titleView.setText(content.titleResId)
            descriptionView.setText(content.descResId)

            maxHeight = content.maxHeightDp
        }
    }

    fun setProgress(progress: Float) {
        with(binding) {
            // The icon grows from 40dp up to the content's max height.
            iconView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Linear interpolation: with maxHeight 70 and progress 0.5 the icon is (70 - 40) *
                // 0.5 + 40 = 55dp; progress 1 gives exactly maxHeight.
                val nextHeight = (maxHeight - 40f) * progress + 40f
                height = DensityUtil.dpToPx(context, nextHeight)
            }

            titleView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Title margin goes from 8dp at progress 0 to 16dp at 1; the description margin
                // below goes from 4dp to 8dp the same way.
                topMargin = DensityUtil.dpToPx(context, 8f * (1 + progress))
            }
            descriptionView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = DensityUtil.dpToPx(context, 4f * (1 + progress))
            }
        }
    }

    /**
     * Fixed content per card state. CardTemporaryUnavailable and CardDeleted share an icon and the
     * 60dp max height and differ only in their texts.
     */
    private sealed class CardUnavailableContent(
        @DrawableRes
        val iconResId: Int,
        @StringRes
        val titleResId: Int,
        @StringRes
        val descResId: Int,
        val maxHeightDp: Float
    ) {
        data object PaymentUnSupported : CardUnavailableContent(
            iconResId = R.drawable.ic_payment_unsupported,
            titleResId = R.string.payment_unsupported_title,
            descResId = R.string.payment_unsupported_desc,
            maxHeightDp = 70f
        )

        data object ServiceMaintenance : CardUnavailableContent(
            iconResId = R.drawable.ic_service_maintenance,
            titleResId = R.string.service_maintenance_title,
            descResId = R.string.service_maintenance_desc,
            maxHeightDp = 80f
        )

        data object CardTemporaryUnavailable : CardUnavailableContent(
            iconResId = R.drawable.ic_card_unavailable,
            titleResId = R.string.card_temporary_unavailable_title,
            descResId = R.string.card_temporary_unavailable_desc,
            maxHeightDp = 60f
        )

        data object CardDeleted : CardUnavailableContent(
            iconResId = R.drawable.ic_card_unavailable,
            titleResId = R.string.card_deleted_title,
            descResId = R.string.card_deleted_desc,
            maxHeightDp = 60f
        )
    }
}
