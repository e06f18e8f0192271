/*
 * Builds the RemoteViews for the large payment widget from a PaymentWidgetCard and a
 * PaymentWidgetViewState, inside a coroutine launched on the injected scope. generateRemoteViews
 * runs the steps in a fixed order: a fresh layout, visibility by state, theme colours and
 * background alpha, then per-state text, card image and click intent, then text sizes and
 * paddings. It ends by calling the inherited applyWidgetOptions. The base
 * AbstractRemoteViewsHelper holds the shared appContext and appWidgetId and supplies the view
 * helpers used here.
 */
package com.pririnor.payapp.feature.pay.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCard
import theme.DarkModeChecker
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Passes the large widget's expected width and height, read from dimension resources, to the base
 * helper together with the optional options Bundle (null by default); the coroutine scope is kept
 * only to launch generateRemoteViews.
 */
internal class PaymentLargeWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope
) : AbstractRemoteViewsHelper(
    context,
    appWidgetId,
    dispatcherProvider,
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.largeWidgetWidth),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.largeWidgetHeight),
    newWidgetOptions = newWidgetOptions
) {
    /**
     * Picks the dark or light drawables and text colours and sets the background alpha from the
     * card's transparency level. Because && binds tighter than ||, dark is used when the theme is
     * DARK, or when it is SYSTEM and the device is in dark mode; LIGHT always gets the light set.
     * The same RemoteViews it was given is returned.
     */
    private fun applyTheme(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard
    ): RemoteViews {
        val isDarkTheme = DarkModeChecker.isDarkMode(appContext) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM
                || paymentWidgetCard.theme == PaymentWidgetTheme.DARK

        // Turns a 0–100 transparency level into an alpha. For example, 30 gives 0.7 and 100 gives
        // 0; values above 100 are clamped to 0 and negative values to 1.
        val transparencyAlpha = (1f - (paymentWidgetCard.transparencyLevel / 100f))
            .coerceIn(0f, 1f)

        if (isDarkTheme) {
            remoteViews.setImageViewResource(R.id.widgetBackground, R.drawable.widget_background_dark)
            remoteViews.setImageViewResource(R.id.widgetLogo, R.drawable.widget_logo_dark)
            remoteViews.setTextColor(R.id.companyNameText, appContext.getColor(R.color.companyNameTextDark))
            remoteViews.setTextColor(R.id.titleText, appContext.getColor(R.color.titleTextDark))
        } else {
            remoteViews.setImageViewResource(R.id.widgetBackground, R.drawable.widget_background_light)
            remoteViews.setImageViewResource(R.id.widgetLogo, R.drawable.widget_logo_light)
            remoteViews.setTextColor(R.id.companyNameText, appContext.getColor(R.color.companyNameTextLight))
            // In the light theme a fully transparent background (alpha 0) switches the title to
            // the titleTextTransparent colour; the dark branch has no such switch.
            if (transparencyAlpha > 0f) {
                remoteViews.setTextColor(R.id.titleText, appContext.getColor(R.color.titleTextLight))
            } else {
                remoteViews.setTextColor(R.id.titleText, appContext.getColor(R.color.titleTextTransparent))
            }
        }

        // The alpha is applied only to the background image, so text and logo keep full opacity.
        setViewAlpha(remoteViews, R.id.widgetBackground, transparencyAlpha)

        return remoteViews
    }

    /**
     * 상태에 따라 View들의 가시성을 설정합니다.
     */
    private fun applyStateVisibility(
        remoteViews: RemoteViews,
        state: PaymentWidgetViewState
    ): RemoteViews {
        // 성공 상태에서만 표시
        val isSuccessState = state == PaymentWidgetViewState.SUCCESS
        // cardContent is shown only in SUCCESS and hidden in UNAUTHORIZED and NOT_FOUND.
        setViewVisible(remoteViews, R.id.cardContent, isSuccessState)

        return remoteViews
    }

    /**
     * 위젯의 레이아웃을 초기화하고 콘텐츠를 설정합니다.
     */
    fun generateRemoteViews(paymentWidgetCard: PaymentWidgetCard, currentPaymentWidgetViewState: PaymentWidgetViewState): Job = coroutineScope.launch {
        // Each call starts from a new RemoteViews inflated from payment_widget_large, so no
        // setting from an earlier call carries over.
        val remoteViews = RemoteViews(appContext.packageName, R.layout.payment_widget_large)

        // Visibility and theme are applied before the per-state branch, which then overwrites the
        // text and image content.
        applyStateVisibility(remoteViews, currentPaymentWidgetViewState)
        applyTheme(remoteViews, paymentWidgetCard)

        when (currentPaymentWidgetViewState) {
            // With no authorization, the company name is cleared, a message is shown in the title,
            // and the tap opens the default pay QR link, which takes no card ID.
            PaymentWidgetViewState.UNAUTHORIZED -> {
                remoteViews.setTextViewText(
                    R.id.companyNameText,
                    ""
                )
                remoteViews.setTextViewText(
                    R.id.titleText,
                    appContext.getString(R.string.widgetUnauthorizedMessage)
                )
                remoteViews.setImageViewResource(R.id.cardImage, R.drawable.card_image_placeholder)
                // All three states attach the same extra to a VIEW intent; they differ only in the
                // link and in the text and image shown.
                remoteViews.setOnClickPendingIntent(
                    R.id.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.defaultPayQrLink().toUri()
                        ).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/offpay.medium"
                            )
                        },
                        appWidgetId
                    )
                )
            }

            // When the card is not found, the placeholder image and a not-found message are shown,
            // but the tap still opens the QR link built from the card's cardId.
            PaymentWidgetViewState.NOT_FOUND -> {
                remoteViews.setTextViewText(
                    R.id.companyNameText,
                    ""
                )
                remoteViews.setTextViewText(
                    R.id.titleText,
                    appContext.getString(R.string.widgetCardNotFoundMessage)
                )
                remoteViews.setImageViewResource(R.id.cardImage, R.drawable.card_image_placeholder)
                remoteViews.setOnClickPendingIntent(
                    R.id.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.npayQrLink(paymentWidgetCard.cardId).toUri()
                        ).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/offpay.medium"
                            )
                        },
                        appWidgetId
                    )
                )
            }

            // For a point card, fixed string resources and a bundled drawable replace the card's
            // own companyName, title and image.
            PaymentWidgetViewState.SUCCESS -> {
                remoteViews.setTextViewText(
                    R.id.companyNameText,
                    if (paymentWidgetCard.isPointCard) {
                        appContext.getString(R.string.pointCardCompanyName)
                    } else {
                        paymentWidgetCard.companyName
                    }
                )
                remoteViews.setTextViewText(
                    R.id.titleText,
                    if (paymentWidgetCard.isPointCard) {
                        appContext.getString(R.string.pointCardTitle)
                    } else {
                        paymentWidgetCard.title
                    }
                )
                if (paymentWidgetCard.isPointCard) {
                    remoteViews.setImageViewResource(R.id.cardImage, R.drawable.point_card_image)
                } else {
                    // Non-point cards have their image loaded from imageUri at the size and corner
                    // radius taken from dimension resources.
                    val imageWidth = appContext.resources.getDimensionPixelSize(R.dimen.cardImageWidth)
                    val imageHeight = appContext.resources.getDimensionPixelSize(R.dimen.cardImageHeight)
                    val cornerRadius = appContext.resources.getDimension(R.dimen.cardImageCornerRadius)
                    loadCardImage(
                        remoteViews = remoteViews,
                        imageViewId = R.id.cardImage,
                        imageUrlString = paymentWidgetCard.imageUri,
                        width = imageWidth,
                        height = imageHeight,
                        borderSizeInDp = 90f,
                        cornerRadiusInPixels = cornerRadius
                    )
                }

                remoteViews.setOnClickPendingIntent(
                    R.id.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.npayQrLink(paymentWidgetCard.cardId).toUri()
                        ).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/offpay.medium"
                            )
                        },
                        appWidgetId
                    )
                )
            }
        }

        val baseUiContext: Context = appContext

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the converted dimension value is applied as raw
        // pixels.
        remoteViews.setTextViewTextSize(
            R.id.companyNameText,
            0,
            baseUiContext.resources.getDimension(R.dimen.companyNameTextSize)
                .dpToPixels().toFloat()
        )

        // The title size depends on both state and card kind. SUCCESS with a point card uses
        // pointCardTitleTextSize, and SUCCESS with a regular card uses cardTitleTextSize.
        // UNAUTHORIZED and NOT_FOUND use messageTextSize, since they show a message instead of a
        // title.
        val merchantNameSizeResource = when (currentPaymentWidgetViewState) {
            PaymentWidgetViewState.SUCCESS -> if (paymentWidgetCard.isPointCard) R.dimen.pointCardTitleTextSize else R.dimen.cardTitleTextSize
            else -> R.dimen.messageTextSize
        }

        remoteViews.setTextViewTextSize(
            R.id.titleText,
            0,
            baseUiContext.resources.getDimension(merchantNameSizeResource)
                .dpToPixels().toFloat()
        )

        // The header and the card content get only left and top padding; their right and bottom
        // are set to 0.
        remoteViews.setViewPadding(
            R.id.headerLayout,
            baseUiContext.resources.getDimension(R.dimen.headerPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.headerPaddingTop)
                .dpToPixels(),
            0,
            0
        )

        remoteViews.setViewPadding(
            R.id.cardContent,
            baseUiContext.resources.getDimension(R.dimen.cardContentPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.cardContentPaddingTop)
                .dpToPixels(),
            0,
            0
        )

        // infoLayout is the only view padded on all four sides, each side from its own dimension.
        remoteViews.setViewPadding(
            R.id.infoLayout,
            baseUiContext.resources.getDimension(R.dimen.infoPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.infoPaddingTop)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.infoPaddingRight)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.infoPaddingBottom)
                .dpToPixels()
        )

        // The image container reuses one vertical dimension for both top and bottom and has no
        // left padding.
        remoteViews.setViewPadding(
            R.id.cardImageContainer,
            0,
            baseUiContext.resources.getDimension(R.dimen.cardImageContainerPaddingVertical)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.cardImageContainerPaddingRight)
                .dpToPixels(),
            baseUiContext.resources.getDimension(R.dimen.cardImageContainerPaddingVertical)
                .dpToPixels()
        )

        // The widget options step runs last, after all content, sizes and paddings are on the
        // RemoteViews.
        applyWidgetOptions(remoteViews)
    }
}
