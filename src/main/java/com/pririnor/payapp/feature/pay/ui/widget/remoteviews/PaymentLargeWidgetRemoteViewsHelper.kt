package com.pririnor.payapp.feature.pay.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.core.net.toUri
import di.DispatcherProvider
import model.PaymentWidgetCard
import util.AdSystem
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.PayUiResources.DimenIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.DrawableIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.IdResources
import com.pririnor.payapp.feature.pay.ui.PayUiResources.LayoutResourceIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.PayUiResourceIdsPrimary
import com.pririnor.payapp.feature.pay.ui.PayUiResources.ResourceIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Builds the large payment widget. The large widget width and height dimens are passed to the base
 * class as its size limits.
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
    maxWidth = context.resources.getDimensionPixelSize(DimenIds.largeWidgetWidth),
    maxHeight = context.resources.getDimensionPixelSize(DimenIds.largeWidgetHeight),
    widgetOptions = newWidgetOptions
) {
    private fun applyTheme(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard
    ): RemoteViews {
        // && binds tighter than ||, so the widget is dark when the theme is DARK, or when it is
        // SYSTEM and the device is in dark mode.
        val isDarkTheme = AdSystem.isDarkMode(appContext) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM
                || paymentWidgetCard.theme == PaymentWidgetTheme.DARK

        // Maps transparencyLevel to the background alpha: 0 gives 1.0 (opaque) and 30 gives 0.7.
        // Values of 100 or more give 0, and negative values clamp to 1.
        val transparencyAlpha = (1f - (paymentWidgetCard.transparencyLevel / 100f))
            .coerceIn(0f, 1f)

        if (isDarkTheme) {
            remoteViews.setImageViewResource(IdResources.widgetBackground, DrawableIds.widgetBackgroundDark)
            remoteViews.setImageViewResource(IdResources.widgetLogo, DrawableIds.widgetLogoDark)
            remoteViews.setTextColor(IdResources.companyNameText, appContext.getColor(PayUiResourceIdsPrimary.companyNameTextDark))
            remoteViews.setTextColor(IdResources.titleText, appContext.getColor(PayUiResourceIdsPrimary.titleTextDark))
        } else {
            remoteViews.setImageViewResource(IdResources.widgetBackground, DrawableIds.widgetBackgroundLight)
            remoteViews.setImageViewResource(IdResources.widgetLogo, DrawableIds.widgetLogoLight)
            remoteViews.setTextColor(IdResources.companyNameText, appContext.getColor(PayUiResourceIdsPrimary.companyNameTextLight))
            // Only the light theme swaps the title color once the background is fully transparent
            // (level 100 or more). The dark theme keeps its title color at any level.
            if (transparencyAlpha > 0f) {
                remoteViews.setTextColor(IdResources.titleText, appContext.getColor(PayUiResourceIdsPrimary.titleTextLight))
            } else {
                remoteViews.setTextColor(IdResources.titleText, appContext.getColor(PayUiResourceIdsPrimary.titleTextTransparent))
            }
        }

        // Alpha goes on the background view only, so text and logo keep full opacity.
        setViewAlpha(remoteViews, IdResources.widgetBackground, transparencyAlpha)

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
        setViewVisible(remoteViews, IdResources.cardContent, isSuccessState)

        return remoteViews
    }

    /**
     * 위젯의 레이아웃을 초기화하고 콘텐츠를 설정합니다.
     */
    fun generateRemoteViews(paymentWidgetCard: PaymentWidgetCard, currentPaymentWidgetViewState: PaymentWidgetViewState): Job = coroutineScope.launch {
        // A new RemoteViews is built on every call, so each state branch must set every text,
        // image and click target it relies on.
        val remoteViews = RemoteViews(appContext.packageName, LayoutResourceIds.paymentWidgetLarge)

        // Both helpers mutate and return this same instance, so their return values can be
        // ignored.
        applyStateVisibility(remoteViews, currentPaymentWidgetViewState)
        applyTheme(remoteViews, paymentWidgetCard)

        when (currentPaymentWidgetViewState) {
            PaymentWidgetViewState.UNAUTHORIZED -> {
                // The company name is blanked so only the message shows in this state.
                remoteViews.setTextViewText(
                    IdResources.companyNameText,
                    ""
                )
                remoteViews.setTextViewText(
                    IdResources.titleText,
                    appContext.getString(ResourceIds.widgetUnauthorizedMessage)
                )
                remoteViews.setImageViewResource(IdResources.cardImage, DrawableIds.cardImagePlaceholder)
                // Tapping anywhere on the widget root opens the link for this state.
                remoteViews.setOnClickPendingIntent(
                    IdResources.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.Links.unauthorizedLink().toUri()
                        ).apply {
                            // The same extra and value are put in all three branches. Keep them in
                            // sync when changing one.
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/offpay.medium"
                            )
                        },
                        appWidgetId
                    )
                )
            }

            PaymentWidgetViewState.NOT_FOUND -> {
                remoteViews.setTextViewText(
                    IdResources.companyNameText,
                    ""
                )
                remoteViews.setTextViewText(
                    IdResources.titleText,
                    appContext.getString(ResourceIds.widgetCardNotFoundMessage)
                )
                remoteViews.setImageViewResource(IdResources.cardImage, DrawableIds.cardImagePlaceholder)
                // Even when the card is not found, the tap still opens the card link built from
                // its cardId.
                remoteViews.setOnClickPendingIntent(
                    IdResources.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.Links.cardLink(paymentWidgetCard.cardId).toUri()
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

            // Point cards use fixed string and drawable resources instead of the card's own
            // company name, title and image.
            PaymentWidgetViewState.SUCCESS -> {
                remoteViews.setTextViewText(
                    IdResources.companyNameText,
                    if (paymentWidgetCard.isPointCard) {
                        appContext.getString(ResourceIds.pointCardCompanyName)
                    } else {
                        paymentWidgetCard.companyName
                    }
                )
                remoteViews.setTextViewText(
                    IdResources.titleText,
                    if (paymentWidgetCard.isPointCard) {
                        appContext.getString(ResourceIds.pointCardTitle)
                    } else {
                        paymentWidgetCard.title
                    }
                )
                if (paymentWidgetCard.isPointCard) {
                    remoteViews.setImageViewResource(IdResources.cardImage, DrawableIds.pointCardImage)
                } else {
                    // Width and height are whole pixels. The corner radius stays a float pixel
                    // value from getDimension.
                    val imageWidth = appContext.resources.getDimensionPixelSize(DimenIds.cardImageWidth)
                    val imageHeight = appContext.resources.getDimensionPixelSize(DimenIds.cardImageHeight)
                    val cornerRadius = appContext.resources.getDimension(DimenIds.cardImageCornerRadius)
                    loadCardImage(
                        remoteViews = remoteViews,
                        imageViewId = IdResources.cardImage,
                        imageUrlString = paymentWidgetCard.imageUri,
                        width = imageWidth,
                        height = imageHeight,
                        borderSizeInDp = 90f,
                        cornerRadiusInPixels = cornerRadius
                    )
                }

                remoteViews.setOnClickPendingIntent(
                    IdResources.widgetRoot,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            CalvoRiaLinker.Links.cardLink(paymentWidgetCard.cardId).toUri()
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

        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is given in raw pixels.
        remoteViews.setTextViewTextSize(
            IdResources.companyNameText,
            0,
            baseUiContext.resources.getDimension(DimenIds.companyNameTextSize)
                .dpToPixels().toFloat()
        )

        // Success point cards, success regular cards and message states each get their own title
        // size.
        val merchantNameSizeResource = when (currentPaymentWidgetViewState) {
            PaymentWidgetViewState.SUCCESS -> if (paymentWidgetCard.isPointCard) DimenIds.pointCardTitleTextSize else DimenIds.cardTitleTextSize
            else -> DimenIds.messageTextSize
        }

        remoteViews.setTextViewTextSize(
            IdResources.titleText,
            0,
            baseUiContext.resources.getDimension(merchantNameSizeResource)
                .dpToPixels().toFloat()
        )

        // Only left and top padding are set here; right and bottom are forced to 0.
        remoteViews.setViewPadding(
            IdResources.headerLayout,
            baseUiContext.resources.getDimension(DimenIds.headerPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.headerPaddingTop)
                .dpToPixels(),
            0,
            0
        )

        remoteViews.setViewPadding(
            IdResources.cardContent,
            baseUiContext.resources.getDimension(DimenIds.cardContentPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.cardContentPaddingTop)
                .dpToPixels(),
            0,
            0
        )

        remoteViews.setViewPadding(
            IdResources.infoLayout,
            baseUiContext.resources.getDimension(DimenIds.infoPaddingLeft)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.infoPaddingTop)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.infoPaddingRight)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.infoPaddingBottom)
                .dpToPixels()
        )

        // The same vertical dimen is used for top and bottom padding. Left padding is always 0.
        remoteViews.setViewPadding(
            IdResources.cardImageContainer,
            0,
            baseUiContext.resources.getDimension(DimenIds.cardImageContainerPaddingVertical)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.cardImageContainerPaddingRight)
                .dpToPixels(),
            baseUiContext.resources.getDimension(DimenIds.cardImageContainerPaddingVertical)
                .dpToPixels()
        )

        // Runs after every view setting above, on the same RemoteViews instance.
        applyWidgetOptions(remoteViews)
    }
}
