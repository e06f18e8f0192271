/*
 * Fills in the widget configuration preview. The same root view is bound lazily as either the
 * small or the large layout, and the size type fixed at construction decides which. Each public
 * method branches on that size type. The caller can show or hide layout parts, bind a card's title
 * and image, apply light or dark resources, and set background alpha from a transparency percent.
 * For the large layout, applyTheme resets the title colour to its plain light or dark value.
 * Calling it after applyTransparency replaces the opaque title colour that updateTextColor picks
 * at 100%.
 */
package com.pririnor.payapp.feature.pay.ui.widget.config.mst

import android.content.Context
import android.view.View
import app.pay.binding.BenefitItemBinding
import app.pay.binding.MultiFrameBinding
import coil3.load
import coil3.request.placeholder
import coil3.request.transformations
import com.pririnor.payapp.common.app.widget.appwidget.WidgetSizeType
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.welritec.payments.core.domain.entity.PayMoneyMemberStatus
import app.payment.model.PaymentWidgetCard
import rotation.RotationTransformation
import coil3.transform.RoundedCornersTransformation
import theme.DarkModeChecker

/**
 * 위젯 설정 화면의 미리보기 View를 위젯 크기별로 설정하기 위한 클래스.
 * View Visibility 상태, BG, 컨텐츠 설정, Transparency 설정 등을 관리한다.
 */
class MstWidgetPreviewHelper(
    private val widgetSizeType: WidgetSizeType,
    private val view: View
) {
    /**
     * Lazy, so only the binding for the configured size is ever created from the view; the other
     * getter is never reached through the size-type branches.
     */
    private val smallBinding: Lazy<BenefitItemBinding> = lazy { createSmallBinding() }

    private val largeBinding: Lazy<MultiFrameBinding> = lazy { createLargeBinding() }

    private fun createSmallBinding() = BenefitItemBinding.bind(view)

    private fun createLargeBinding() = MultiFrameBinding.bind(view)

    private fun getSmallBinding() = smallBinding.value

    private fun getLargeBinding() = largeBinding.value

    fun updateLayoutVisibility() {
        when (widgetSizeType) {
            // Small hides its bottom frame; large shows its second frame.
            WidgetSizeType.SMALL -> getSmallBinding().bottomFrame.apply {
                visibility = View.GONE
            }
            WidgetSizeType.LARGE -> getLargeBinding().frameSecond.apply {
                visibility = View.VISIBLE
            }
        }
    }

    fun isDarkTheme(context: Context, theme: PaymentWidgetTheme): Boolean {
        val isSystemInDarkTheme: Boolean = DarkModeChecker.isDarkMode(context)
        // `&&` binds tighter than `||`: DARK is always dark, SYSTEM follows the device setting,
        // and any other theme is treated as light.
        return isSystemInDarkTheme && theme == PaymentWidgetTheme.SYSTEM || theme == PaymentWidgetTheme.DARK
    }

    fun applyTransparency(transparencyPercent: Int, theme: PaymentWidgetTheme) {
        // Turns transparency into alpha, so 30% becomes 0.7, 150 gives -0.5 and is clamped to 0,
        // and -20 gives 1.2 and is clamped to 1.
        val ratioFloat = 1.0f - (transparencyPercent / 100.0f)
        val transparencyRatio = ratioFloat.coerceIn(0.0f, 1.0f)

        when (widgetSizeType) {
            // On the small layout only the background view's alpha changes; text and icons keep
            // full opacity.
            WidgetSizeType.SMALL -> getSmallBinding().closeImage.alpha = transparencyRatio
            WidgetSizeType.LARGE -> {
                getLargeBinding().imageThird.alpha = transparencyRatio
                // The large title colour depends on the transparency, so it is recomputed each
                // time alpha changes.
                updateTextColor(transparencyPercent, theme)
            }
        }
    }

    /**
     * This method always reads the large binding; applyTransparency calls it only for LARGE.
     */
    fun updateTextColor(transparencyPercent: Int, theme: PaymentWidgetTheme) {
        val context = getLargeBinding().root.context
        // Branches are checked in order, so dark wins at any percent. In a light theme, 30 gives
        // largeTitleLight, while 100, or the unclamped 120, gives largeTitleOpaque.
        val colorRes: Int = when {
            isDarkTheme(context, theme) -> R.color.largeTitleDark
            transparencyPercent < 100 -> R.color.largeTitleLight
            else -> R.color.largeTitleOpaque
        }

        getLargeBinding().titleView.setTextColor(context.getColor(colorRes))
    }

    fun bindCard(paymentWidgetCard: PaymentWidgetCard, payMoneyMemberStatus: PayMoneyMemberStatus) {
        when (widgetSizeType) {
            WidgetSizeType.SMALL -> bindSmallCard(paymentWidgetCard, payMoneyMemberStatus)
            WidgetSizeType.LARGE -> bindLargeCard(paymentWidgetCard, payMoneyMemberStatus)
        }
    }

    private fun bindLargeCard(
        paymentWidgetCard: PaymentWidgetCard,
        payMoneyMemberStatus: PayMoneyMemberStatus
    ) {
        val context = getLargeBinding().root.context
        // Point cards show fixed strings instead of the card's own companyName and title.
        getLargeBinding().subtitleView.text =
            when {
                paymentWidgetCard.isPointCard -> context.getString(R.string.pointCardCompanyName)
                else -> paymentWidgetCard.companyName
            }
        getLargeBinding().titleView.text =
            when {
                paymentWidgetCard.isPointCard -> context.getString(R.string.pointCardTitle)
                else -> paymentWidgetCard.title
            }

        when {
            // Point cards use a bundled drawable; other cards load imageUri through Coil.
            paymentWidgetCard.isPointCard -> getLargeBinding().imageFirst.setImageResource(
                R.drawable.point_card_large_image
            )

            else -> getLargeBinding().imageFirst.load(
                paymentWidgetCard.imageUri
            ) {
                // Decodes at the large card's dimension size rather than the view's measured size.
                size(
                    width = context.resources.getDimensionPixelSize(R.dimen.largeCardImageWidth),
                    height = context.resources.getDimensionPixelSize(R.dimen.largeCardImageHeight)
                )
                // Transformations run in list order: corners are rounded first, then the result is
                // rotated 90 degrees.
                transformations(
                    RoundedCornersTransformation(
                        context.resources.getDimension(
                            R.dimen.cardImageCornerRadius
                        )
                    ),
                    RotationTransformation(90f)
                )
                // Shown while the image loads.
                placeholder(R.drawable.large_card_placeholder)
            }
        }
    }

    private fun bindSmallCard(
        paymentWidgetCard: PaymentWidgetCard,
        payMoneyMemberStatus: PayMoneyMemberStatus
    ) {
        val context = getSmallBinding().root.context
        // The small layout shows only a title and an icon, using the company name instead of the
        // card title.
        when {
            paymentWidgetCard.isPointCard -> {
                getSmallBinding().titleText.setText(R.string.pointCardSmallTitle)
                getSmallBinding().iconImage.setImageResource(R.drawable.point_card_small_image)
            }

            else -> {
                getSmallBinding().titleText.text = paymentWidgetCard.companyName
                getSmallBinding().iconImage.load(
                    paymentWidgetCard.imageUri
                ) {
                    size(
                        width = context.resources.getDimensionPixelSize(R.dimen.smallCardImageWidth),
                        height = context.resources.getDimensionPixelSize(R.dimen.smallCardImageHeight)
                    )
                    // Unlike the large card, the small card image is rounded but not rotated.
                    transformations(
                        RoundedCornersTransformation(
                            getSmallBinding().iconImage.context.resources.getDimension(
                                R.dimen.cardImageCornerRadius
                            )
                        )
                    )
                    placeholder(R.drawable.small_card_placeholder)
                }
            }
        }
    }

    /**
     * Switches only drawables and text colours; alpha set by applyTransparency stays on the views.
     */
    fun applyTheme(context: Context, theme: PaymentWidgetTheme) {
        if (isDarkTheme(context, theme)) {
            // Dark branch: both sizes get the dark widget background and dark icon and text
            // colours.
            when (widgetSizeType) {
                WidgetSizeType.SMALL -> {
                    getSmallBinding().apply {
                        closeImage.setBackgroundResource(R.drawable.dark_widget_background)
                        badgeImage.setImageResource(R.drawable.small_badge_dark)
                        titleText.setTextColor(context.getColor(R.color.cardNameDark))
                        subtitleText.setBackgroundResource(R.drawable.small_subtitle_background_dark)
                        subtitleText.setTextColor(context.getColor(R.color.smallSubtitleDark))
                    }
                }

                WidgetSizeType.LARGE -> {
                    getLargeBinding().apply {
                        imageThird.setBackgroundResource(R.drawable.dark_widget_background)
                        imageSecond.setImageResource(R.drawable.large_icon_dark)
                        subtitleView.setTextColor(context.getColor(R.color.cardNameDark))
                        titleView.setTextColor(context.getColor(R.color.largeTitleDark))
                    }
                }
            }
        } else {
            // Light branch mirrors the dark one resource for resource, so a change to one branch
            // usually needs the matching change here.
            when (widgetSizeType) {
                WidgetSizeType.SMALL -> {
                    getSmallBinding().apply {
                        closeImage.setBackgroundResource(R.drawable.light_widget_background)
                        badgeImage.setImageResource(R.drawable.small_badge_light)
                        titleText.setTextColor(context.getColor(R.color.cardNameLight))
                        subtitleText.setBackgroundResource(R.drawable.small_subtitle_background_light)
                        subtitleText.setTextColor(context.getColor(R.color.smallSubtitleLight))
                    }
                }

                WidgetSizeType.LARGE -> {
                    getLargeBinding().apply {
                        imageThird.setBackgroundResource(R.drawable.light_widget_background)
                        imageSecond.setImageResource(R.drawable.large_icon_light)
                        subtitleView.setTextColor(context.getColor(R.color.cardNameLight))
                        // Overwrites any title colour chosen by updateTextColor, including
                        // largeTitleOpaque.
                        titleView.setTextColor(context.getColor(R.color.largeTitleLight))
                    }
                }
            }
        }
    }
}
