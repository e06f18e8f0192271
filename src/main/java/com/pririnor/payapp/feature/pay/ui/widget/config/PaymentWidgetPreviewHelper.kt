/*
 * Draws a preview of the payment widget on an inflated view, using the small or large layout
 * binding chosen by widgetSizeType. Callers set the card with bindCard, colors with applyTheme,
 * background alpha with setTransparency and frame visibility with updateLayoutVisibility. In light
 * mode, applyTheme writes the large title color without regard to transparency, so setTransparency
 * must run after it for the transparent text color to stick. isDarkMode picks the dark or light
 * branch for both applyTheme and the large title color.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config

import android.content.Context
import android.view.View
import coil3.load
import coil3.request.placeholder
import coil3.request.transformations
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import app.pay.binding.LinearContentBinding
import app.pay.binding.PayFrameBinding2
import app.payment.model.PaymentWidgetCard
import rotation.RotationTransformation
import coil3.transform.RoundedCornersTransformation
import theme.DarkModeChecker

open class PaymentWidgetPreviewHelper(val widgetSizeType: WidgetSizeType, val view: View) {

    /**
     * Each binding is created on first access. Methods that switch on widgetSizeType touch only
     * the matching one, while updateTextColor, bindLargeCard and bindSmallCard always use a fixed
     * one.
     */
    open val smallBinding: LinearContentBinding by lazy { LinearContentBinding.bind(view) }
    open val largeBinding: PayFrameBinding2 by lazy { PayFrameBinding2.bind(view) }

    /**
     * DARK is always dark, SYSTEM follows the device setting, and any other theme counts as light.
     */
    fun isDarkMode(context: Context, theme: PaymentWidgetTheme): Boolean = (DarkModeChecker.isDarkMode(context).and(theme == PaymentWidgetTheme.SYSTEM)).or(theme == PaymentWidgetTheme.DARK)

    /**
     * The percent maps to alpha as 1 - p/100, clamped to 0..1. For example, 30 gives 0.7, 100
     * gives 0, 150 is clamped to 0 and -20 to 1.
     */
    fun setTransparency(transparencyPercent: Int, theme: PaymentWidgetTheme) = (1.0f - transparencyPercent / 100f).coerceIn(0f, 1f).let { alpha ->
        when (widgetSizeType) {
            WidgetSizeType.SMALL -> smallBinding.iconThird.setAlpha(alpha)
            WidgetSizeType.LARGE -> largeBinding.run {
                fifthIcon.setAlpha(alpha)
                // The large layout also recolors its title for the new transparency; the small
                // layout only changes alpha.
                updateTextColor(transparencyPercent, theme)
            }
        }
    }

    /**
     * Always uses the large binding. Dark mode wins first; otherwise under 100 percent gives the
     * light color and 100 or more gives the transparent one. For example, a light theme at 100
     * shows payment_widget_text_transparent.
     */
    fun updateTextColor(transparencyPercent: Int, theme: PaymentWidgetTheme) = largeBinding.run {
        val context: Context = root.context
        titleText.setTextColor(
            context.getColor(
                when (true) {
                    (isDarkMode(context, theme)) -> R.color.payment_widget_text_dark
                    (transparencyPercent < 100) -> R.color.payment_widget_text_light
                    else -> R.color.payment_widget_text_transparent
                }
            )
        )
    }

    /**
     * Dispatches on widgetSizeType, so each call writes only into the binding for that size.
     */
    fun bindCard(paymentWidgetCard: PaymentWidgetCard, payMoneyMemberStatus: PayMoneyMemberStatus): Unit = when (widgetSizeType) {
        WidgetSizeType.SMALL -> bindSmallCard(paymentWidgetCard, payMoneyMemberStatus)
        WidgetSizeType.LARGE -> bindLargeCard(paymentWidgetCard, payMoneyMemberStatus)
    }

    fun bindLargeCard(paymentWidgetCard: PaymentWidgetCard, payMoneyMemberStatus: PayMoneyMemberStatus): Unit = largeBinding.run {
        val context: Context = root.context
        // Point cards take their name and title from string resources; other cards use the card's
        // companyName and title.
        secondText.apply {
            setText(if (paymentWidgetCard.isPointCard) context.getString(R.string.payment_widget_point_card_name) else paymentWidgetCard.companyName)
        }
        titleText.apply {
            setText(if (paymentWidgetCard.isPointCard) context.getString(R.string.payment_widget_point_card_title) else paymentWidgetCard.title)
        }
        if (paymentWidgetCard.isPointCard) {
            firstIcon.setImageResource(R.drawable.img_point_card)
        } else firstIcon.apply {
            // The image is requested at the large card dimensions, rounded and then rotated 90
            // degrees, with a placeholder shown while it loads.
            load(paymentWidgetCard.imageUri) {
                size(context.resources.getDimensionPixelSize(R.dimen.payment_widget_large_card_image_width), context.resources.getDimensionPixelSize(R.dimen.payment_widget_large_card_image_height))
                transformations(
                    RoundedCornersTransformation(context.resources.getDimension(R.dimen.payment_widget_card_image_corner_radius)),
                    RotationTransformation(90f)
                )
                placeholder(R.drawable.img_card_placeholder)
            }
        }
    }

    fun bindSmallCard(paymentWidgetCard: PaymentWidgetCard, payMoneyMemberStatus: PayMoneyMemberStatus): Unit = smallBinding.run {
        val context: Context = root.context
        // Unlike the large preview, the small one sets only the name and image, and its card image
        // is not rotated.
        if (paymentWidgetCard.isPointCard) {
            textFirst.setText(R.string.payment_widget_small_point_card_name)
            iconView.setImageResource(R.drawable.img_point_card_small)
        } else {
            textFirst.setText(paymentWidgetCard.companyName)
            iconView.apply {
                load(paymentWidgetCard.imageUri) {
                    size(context.resources.getDimensionPixelSize(R.dimen.payment_widget_small_card_image_width), context.resources.getDimensionPixelSize(R.dimen.payment_widget_small_card_image_height))
                    transformations(RoundedCornersTransformation(iconView.context.resources.getDimension(R.dimen.payment_widget_card_image_corner_radius)))
                    placeholder(R.drawable.img_card_placeholder_small)
                }
            }
        }
    }

    /**
     * The small preview hides frameSecond while the large one shows secondFrame; neither branch
     * ever reverses this.
     */
    fun updateLayoutVisibility() = when (widgetSizeType) {
        WidgetSizeType.SMALL -> smallBinding.frameSecond.setVisibility(View.GONE)
        WidgetSizeType.LARGE -> largeBinding.secondFrame.setVisibility(View.VISIBLE)
    }

    /**
     * Each branch swaps the background drawable, icon and text colors between dark and light
     * resources; the small preview also restyles its textSecond button.
     */
    fun applyTheme(context: Context, theme: PaymentWidgetTheme) {
        if (isDarkMode(context, theme)) {
            when (widgetSizeType) {
                WidgetSizeType.SMALL -> smallBinding.run {
                    iconThird.setBackgroundResource(R.drawable.bg_payment_widget_dark)
                    iconSecond.setImageResource(R.drawable.ic_payment_widget_dark)

                    textFirst.setTextColor(context.getColor(R.color.payment_widget_card_name_dark))
                    textSecond.setBackgroundResource(R.drawable.bg_payment_widget_button_dark)
                    textSecond.setTextColor(context.getColor(R.color.payment_widget_button_text_dark))
                }

                WidgetSizeType.LARGE -> largeBinding.run {
                    fifthIcon.setBackgroundResource(R.drawable.bg_payment_widget_dark)
                    thirdIcon.setImageResource(R.drawable.ic_payment_widget_dark)

                    secondText.setTextColor(context.getColor(R.color.payment_widget_card_name_dark))
                    titleText.setTextColor(context.getColor(R.color.payment_widget_text_dark))
                }
            }
        } else when (widgetSizeType) {
            WidgetSizeType.SMALL -> smallBinding.run {
                iconThird.setBackgroundResource(R.drawable.bg_payment_widget_light)
                iconSecond.setImageResource(R.drawable.ic_payment_widget_light)

                textFirst.setTextColor(context.getColor(R.color.payment_widget_card_name_light))
                textSecond.setBackgroundResource(R.drawable.bg_payment_widget_button_light)
                textSecond.setTextColor(context.getColor(R.color.payment_widget_button_text_light))
            }

            WidgetSizeType.LARGE -> largeBinding.run {
                fifthIcon.setBackgroundResource(R.drawable.bg_payment_widget_light)
                thirdIcon.setImageResource(R.drawable.ic_payment_widget_light)

                secondText.setTextColor(context.getColor(R.color.payment_widget_card_name_light))
                // Sets the light color even at 100 percent transparency, replacing the transparent
                // color that updateTextColor picks; calling setTransparency after applyTheme
                // restores it.
                titleText.setTextColor(context.getColor(R.color.payment_widget_text_light))
            }
        }
    }
}
