/*
 * Builds the RemoteViews for the small payment home-screen widget from one card and a view state,
 * then passes them to the base helper's applyLayout. generateRemoteViews runs on the injected
 * coroutine scope and works in a fixed order. It inflates the layout, sets visibility by state,
 * applies the theme colours and background alpha, then sets the title, image and click target for
 * the state, and finally applies padding and text sizes from dimension resources. Every click
 * target is an ACTION_VIEW intent built from one of CalvoRiaLinker's QR links, with the same
 * nclicks extra. Each call builds a new RemoteViews, so no view settings carry over between calls.
 */
package com.pririnor.payapp.feature.pay.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.widget.RemoteViews
import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCard
import theme.DarkModeChecker
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 작은홈위젯에서 사용하는 PaymentWidget Remoteviews 관리 Helper
 */
class PaymentSmallWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
) : AbstractRemoteViewsHelper(
    context = context,
    appWidgetId = appWidgetId,
    dispatcherProvider = dispatcherProvider,
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.widget_width),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.widget_height),
    newWidgetOptions = newWidgetOptions,
) {

    /**
     * Chooses dark or light resources for the background, theme icon, card title and point label,
     * then sets the background image alpha from transparencyLevel. It returns the same RemoteViews
     * it was given.
     */
    private fun applyCardThemeStyle(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard,
    ): RemoteViews {
        when {
            // Because && binds tighter than ||, the dark branch runs when the theme is DARK, or
            // when the theme is SYSTEM and the device is in dark mode. Any other theme falls
            // through to the light branch.
            DarkModeChecker.isDarkMode(context) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM ||
                    paymentWidgetCard.theme == PaymentWidgetTheme.DARK -> {
                remoteViews.setImageViewResource(
                    R.id.background_image, R.drawable.background_dark,
                )
                remoteViews.setImageViewResource(
                    R.id.theme_icon, R.drawable.icon_dark,
                )
                remoteViews.setTextColor(
                    R.id.card_title,
                    context.getColor(R.color.card_title_dark),
                )
                // Both branches set the same five view properties, so a change of theme overwrites
                // every themed value instead of leaving some from the previous theme.
                setBackgroundResource(
                    remoteViews, R.id.point_label, R.drawable.point_background_dark,
                )
                remoteViews.setTextColor(
                    R.id.point_label,
                    context.getColor(R.color.point_text_dark),
                )
            }

            else -> {
                remoteViews.setImageViewResource(
                    R.id.background_image, R.drawable.background_light,
                )
                remoteViews.setImageViewResource(
                    R.id.theme_icon, R.drawable.icon_light,
                )
                remoteViews.setTextColor(
                    R.id.card_title,
                    context.getColor(R.color.card_title_light),
                )
                setBackgroundResource(
                    remoteViews, R.id.point_label, R.drawable.point_background_light,
                )
                remoteViews.setTextColor(
                    R.id.point_label,
                    context.getColor(R.color.point_text_light),
                )
            }
        }

        // transparencyLevel works as a percentage. For example, 30 gives an alpha of 1 - 0.3 = 0.7
        // and 0 gives a fully opaque 1. A value of 120 gives -0.2, which is clamped to 0, and any
        // negative level is clamped to 1.
        setAlpha(
            remoteViews,
            R.id.background_image,
            (1 - (paymentWidgetCard.transparencyLevel.toFloat() / 100)).coerceIn(0f, 1f),
        )

        return remoteViews
    }

    /**
     * Called only from the UNAUTHORIZED branch. It points the click area at defaultPayQrLink,
     * which always carries modelId=point whatever the card is.
     */
    private fun setDefaultPayClick(
        remoteViews: RemoteViews,
        requestCode: Int,
    ) = remoteViews.apply {
        setOnClickPendingIntent(
            R.id.click_area,
            createPendingIntent(
                Intent(
                    ACTION_VIEW,
                    Uri.parse(CalvoRiaLinker.defaultPayQrLink()),
                ).apply {
                    // This is the same nclicks value bindCardClick uses, so both click targets are
                    // tagged alike.
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/offpay.small")
                },
                requestCode,
            ),
        )
    }

    /**
     * Keeps the two views mutually exclusive. UNAUTHORIZED shows expired_message and hides
     * card_title, while NOT_FOUND and SUCCESS hide the message and show the title.
     */
    private fun applyVisibilityForState(
        remoteViews: RemoteViews,
        paymentWidgetViewState: PaymentWidgetViewState,
    ): RemoteViews = remoteViews.apply {
        setVisible(
            this,
            R.id.expired_message,
            paymentWidgetViewState == PaymentWidgetViewState.UNAUTHORIZED,
        )

        setVisible(
            this,
            R.id.card_title,
            paymentWidgetViewState != PaymentWidgetViewState.UNAUTHORIZED,
        )
    }

    /**
     * 카드 위젯의 RemoteViews를 비동기로 생성한다.
     */
    fun generateRemoteViews(
        paymentWidgetCard: PaymentWidgetCard,
        currentPaymentWidgetViewState: PaymentWidgetViewState,
    ) = coroutineScope.launch {
        // launch returns a Job, not the views. The built RemoteViews take effect only through the
        // applyLayout call at the end of this block.
        val remoteViews = RemoteViews(
            context.packageName, R.layout.payment_small_widget,
        )

        remoteViews
            .apply {
                // Visibility and theme are set before the state branch, so the branch below only
                // has to set the title, image and click target. Theme colours are still applied in
                // UNAUTHORIZED even though the title is hidden there.
                applyVisibilityForState(this, currentPaymentWidgetViewState)
                applyCardThemeStyle(this, paymentWidgetCard = paymentWidgetCard)
                when (currentPaymentWidgetViewState) {
                    PaymentWidgetViewState.UNAUTHORIZED -> {
                        // The empty title and null bitmap clear any earlier card content. The
                        // widget stays clickable but opens the default pay QR link.
                        setTextViewText(R.id.card_title, "")
                        setImageViewBitmap(R.id.card_image, null)
                        setDefaultPayClick(this, requestCode)
                    }

                    // NOT_FOUND still binds the card click with the card's own id. npayQrLink then
                    // decides the target, falling back to the default pay link when the id is
                    // empty or "point".
                    PaymentWidgetViewState.NOT_FOUND -> {
                        setTextViewText(
                            R.id.card_title,
                            context.getString(R.string.card_not_found_message),
                        )
                        setImageViewResource(
                            R.id.card_image,
                            R.drawable.img_card_not_found,
                        )
                        bindCardClick(
                            this,
                            paymentWidgetCard = paymentWidgetCard,
                            requestCode,
                        )
                    }

                    PaymentWidgetViewState.SUCCESS -> {
                        // Point cards use a bundled string and image instead of companyName and
                        // imageUri, so no image load is started for them.
                        if (paymentWidgetCard.isPointCard) {
                            setTextViewText(
                                R.id.card_title,
                                context.getString(R.string.point_card_name),
                            )
                            setImageViewResource(
                                R.id.card_image,
                                R.drawable.img_point_card,
                            )
                            bindCardClick(
                                this,
                                paymentWidgetCard = paymentWidgetCard,
                                requestCode,
                            )
                        } else {
                            setTextViewText(R.id.card_title, paymentWidgetCard.companyName)
                            // The target size and corner radius come from the card_image dimens.
                            // The load goes through the base helper, and the click is bound right
                            // after it in the same branch.
                            loadImageAsync(
                                this,
                                R.id.card_image,
                                paymentWidgetCard.imageUri,
                                context.resources.getDimensionPixelSize(R.dimen.card_image_width),
                                context.resources.getDimensionPixelSize(R.dimen.card_image_height),
                                context.resources.getDimension(R.dimen.card_image_corner_radius),
                            )
                            bindCardClick(
                                this,
                                paymentWidgetCard = paymentWidgetCard,
                                requestCode,
                            )
                        }
                    }
                }
            }

        // The spacing and text sizes below are applied the same way for every state, after the
        // state branch. They come from dimension resources instead of the inflated layout.
        val pTop = resources.getDimension(R.dimen.content_padding_top).toDp()
        val pHorizontal = resources.getDimension(R.dimen.content_padding_horizontal).toDp()
        remoteViews.setViewPadding(R.id.content_container, pHorizontal, pTop, pHorizontal, 0)

        val titleTextSize = resources.getDimension(R.dimen.card_title_text_size).toDp().toFloat()
        // COMPLEX_UNIT_PX makes RemoteViews use the value exactly as computed, with no further
        // scaling from the font-size setting.
        remoteViews.setTextViewTextSize(R.id.card_title, COMPLEX_UNIT_PX, titleTextSize)
        val titleMarginBottom = context.resources.getDimension(R.dimen.card_title_padding_bottom).toPixels()
        remoteViews.setViewPadding(R.id.card_title, 0, 0, 0, titleMarginBottom)

        val gTop = resources.getDimension(R.dimen.image_group_padding_top).toDp()
        val gBottom = resources.getDimension(R.dimen.image_group_padding_bottom).toDp()
        remoteViews.setViewPadding(R.id.image_group, 0, gTop, 0, gBottom)

        val iHorizontal = resources.getDimension(R.dimen.image_frame_padding_horizontal).toDp()
        val iVertical = resources.getDimension(R.dimen.image_frame_padding).toDp()
        remoteViews.setViewPadding(R.id.image_frame, iHorizontal, iVertical, iHorizontal, iVertical)

        val expiredHorizontal = resources.getDimension(R.dimen.expired_padding_horizontal).toDp()
        remoteViews.setViewPadding(R.id.expired_message, expiredHorizontal, 0, expiredHorizontal, 0)

        val pointHorizontal = resources.getDimension(R.dimen.point_padding_horizontal).toDp()
        val pointVertical = resources.getDimension(R.dimen.point_padding_vertical).toDp()
        val pointTextSize = resources.getDimension(R.dimen.point_text_size).toDp().toFloat()
        remoteViews.setViewPadding(
            R.id.point_label,
            pointHorizontal,
            pointVertical,
            pointHorizontal,
            pointVertical,
        )
        remoteViews.setTextViewTextSize(R.id.point_label, COMPLEX_UNIT_PX, pointTextSize)


        // Must run last so the views it pushes carry every visibility, theme, click and spacing
        // setting made above.
        applyLayout(remoteViews)
    }

    /**
     * Builds the click link from the card id through npayQrLink. For example, cardId "abc" gives
     * NPAY_QR_LINK followed by &modelId=abc. An empty id or "point" gives the default pay link
     * with modelId=point.
     */
    fun bindCardClick(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard,
        requestCode: Int,
    ) = remoteViews.apply {
        setOnClickPendingIntent(
            R.id.click_area,
            createPendingIntent(
                Intent(
                    ACTION_VIEW,
                    Uri.parse(CalvoRiaLinker.npayQrLink(paymentWidgetCard.cardId)),
                ).apply {
                    // Uses the same nclicks extra as setDefaultPayClick, so the card link and the
                    // default pay link are reported under one tag.
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/offpay.small")
                },
                requestCode,
            ),
        )
    }
}
