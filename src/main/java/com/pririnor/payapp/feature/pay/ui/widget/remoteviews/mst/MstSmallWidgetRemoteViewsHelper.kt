package com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCard
import display.AdSystem
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.PayUiResources.DimenIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.DrawableIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.IdResources
import com.pririnor.payapp.feature.pay.ui.PayUiResources.LayoutResourceIds
import com.pririnor.payapp.feature.pay.ui.PayUiResources.PayUiResourceIdsPrimary
import com.pririnor.payapp.feature.pay.ui.PayUiResources.ResourceIds
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.CalvoRiaLinker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the small MST widget. The default width and height come from dimension resources in
 * pixels, and newWidgetOptions may be null.
 */
class MstSmallWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    val coroutineScope: CoroutineScope
) : AbstractRemoteViewsHelper(context, appWidgetId, dispatcherProvider, context.resources.getDimensionPixelSize(DimenIds.mst_small_widget_width), context.resources.getDimensionPixelSize(DimenIds.mst_small_widget_height), newWidgetOptions) {

    private fun applyCardTheme(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard
    ): RemoteViews {
        // Dark resources apply when the card theme is DARK, or when the theme is SYSTEM and the
        // device is in dark mode. Every other case gets the light set.
        if ((AdSystem.isSystemDarkMode(context) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM) || paymentWidgetCard.theme == PaymentWidgetTheme.DARK) {
            remoteViews.setImageViewResource(IdResources.widget_background, DrawableIds.widget_background_dark)
            remoteViews.setImageViewResource(IdResources.widget_logo, DrawableIds.widget_logo_dark)
            remoteViews.setTextColor(IdResources.title_text, context.getColor(PayUiResourceIdsPrimary.title_text_dark))
            setBackgroundResource(remoteViews, IdResources.point_button, DrawableIds.point_background_dark)
            remoteViews.setTextColor(IdResources.point_button, context.getColor(PayUiResourceIdsPrimary.point_text_dark))
        } else {
            remoteViews.setImageViewResource(IdResources.widget_background, DrawableIds.widget_background_light)
            remoteViews.setImageViewResource(IdResources.widget_logo, DrawableIds.widget_logo_light)
            remoteViews.setTextColor(IdResources.title_text, context.getColor(PayUiResourceIdsPrimary.title_text_light))
            setBackgroundResource(remoteViews, IdResources.point_button, DrawableIds.point_background_light)
            remoteViews.setTextColor(IdResources.point_button, context.getColor(PayUiResourceIdsPrimary.point_text_light))
        }

        // Transparency is a percentage; the background alpha is its complement
        val backgroundAlpha = 1 - (paymentWidgetCard.transparencyLevel / 100f)
        // Transparency 30 gives alpha 0.7. Values outside 0..100 would push alpha out of range, so
        // it is clamped: 150 gives -0.5, which becomes 0.
        setImageAlpha(remoteViews, IdResources.widget_background, backgroundAlpha.coerceIn(0.0f, 1.0f))

        return remoteViews
    }

    /**
     * An unauthorized widget opens the "point" link instead of a card link.
     */
    private fun setSamsungPayClick(
        remoteViews: RemoteViews,
        requestCode: Int
    ): RemoteViews {
        remoteViews.setOnClickPendingIntent(
            IdResources.click_area,
            createPendingIntent(
                intent = Intent(
                    Intent.ACTION_VIEW,
                    CalvoRiaLinker.buildLink("point").toUri()
                ).apply {
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/samsungpay.small")
                },
                requestCode = requestCode
            )
        )
        return remoteViews
    }

    /**
     * Opens the link built from this card's cardId. Both SUCCESS and NOT_FOUND use it.
     */
    private fun setCardClick(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard,
        requestCode: Int
    ): RemoteViews {
        remoteViews.setOnClickPendingIntent(
            IdResources.click_area,
            createPendingIntent(
                intent = Intent(
                    Intent.ACTION_VIEW,
                    CalvoRiaLinker.buildLink(paymentWidgetCard.cardId).toUri()
                ).apply {
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/samsungpay.small")
                },
                requestCode = requestCode
            )
        )

        return remoteViews
    }

    private fun setStateVisibility(
        remoteViews: RemoteViews,
        paymentWidgetViewState: MstWidgetViewState
    ): RemoteViews {
        setVisible(remoteViews, IdResources.unauthorized_layout, paymentWidgetViewState == MstWidgetViewState.UNAUTHORIZED)
        setVisible(remoteViews, IdResources.title_text, paymentWidgetViewState != MstWidgetViewState.UNAUTHORIZED)
        return remoteViews
    }

    /**
     * Returns the launched Job. The views are built and pushed inside the coroutine, so the widget
     * changes after this call has returned.
     */
    fun generateRemoteViews(
        paymentWidgetCard: PaymentWidgetCard,
        currentMstWidgetViewState: MstWidgetViewState
    ) = coroutineScope.launch {
        val remoteViews = RemoteViews(context.packageName, LayoutResourceIds.widget_mst_small)

        val state = currentMstWidgetViewState
        remoteViews.apply {
            // The title and the unauthorized layout are mutually exclusive. The title is hidden
            // only in UNAUTHORIZED.
            setStateVisibility(remoteViews, state)

            applyCardTheme(remoteViews, paymentWidgetCard)

            when (state) {
                MstWidgetViewState.UNAUTHORIZED -> {
                    remoteViews.setTextViewText(IdResources.title_text, "")
                    remoteViews.setImageViewBitmap(IdResources.card_image, null)
                    // Using appWidgetId as the request code keeps each widget instance's
                    // PendingIntent apart from the others.
                    setSamsungPayClick(remoteViews, appWidgetId)
                }
                MstWidgetViewState.SUCCESS -> {
                    // Point cards use a bundled title and image. Other cards load imageUri at the
                    // card image size with rounded corners.
                    if (paymentWidgetCard.isPointCard) {
                        remoteViews.setTextViewText(IdResources.title_text, context.getString(ResourceIds.point_card_title))
                        remoteViews.setImageViewResource(IdResources.card_image, DrawableIds.point_card_image)
                        setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                    } else {
                        remoteViews.setTextViewText(IdResources.title_text, paymentWidgetCard.companyName)
                        setImageFromUrl(
                            remoteViews = remoteViews,
                            targetImageViewId = IdResources.card_image,
                            imageUrl = paymentWidgetCard.imageUri,
                            imageWidth = context.resources.getDimensionPixelSize(DimenIds.card_image_width),
                            imageHeight = context.resources.getDimensionPixelSize(DimenIds.card_image_height),
                            imageRadius = context.resources.getDimension(DimenIds.card_image_radius)
                        )
                        setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                    }
                }
                MstWidgetViewState.NOT_FOUND -> {
                    remoteViews.setTextViewText(IdResources.title_text, context.getString(ResourceIds.card_not_found))
                    remoteViews.setImageViewResource(IdResources.card_image, DrawableIds.card_not_found_image)
                    setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                }
            }

            /** 전체 파트 */
            val rootPadding = scaledSize(resources.getDimension(DimenIds.root_padding_top))
            val rootPaddingStart = scaledSize(resources.getDimension(DimenIds.root_padding_horizontal))
            remoteViews.setViewPadding(IdResources.root_layout,rootPaddingStart, rootPadding, rootPaddingStart, 0)

            /** 타이틀 파트 */
            val titlePadding = scaledSize(resources.getDimension(DimenIds.title_text_size))
            // getDimension already yields pixels, so the scaled value is applied in px rather than
            // being scaled again as sp.
            remoteViews.setTextViewTextSize(IdResources.title_text, TypedValue.COMPLEX_UNIT_PX, titlePadding.toFloat())

            val titleBottomPadding = scaledHeight(context.resources.getDimension(DimenIds.title_padding_bottom))
            remoteViews.setViewPadding(IdResources.title_text, 0, 0, 0, titleBottomPadding)

            /** 카드 파트 */
            val cardTopPadding = scaledSize(resources.getDimension(DimenIds.card_padding_top))
            val cardBottomPadding = scaledSize(resources.getDimension(DimenIds.card_padding_bottom))
            remoteViews.setViewPadding(IdResources.card_layout, 0, cardTopPadding, 0, cardBottomPadding)

            val cardLogoPaddingStart = scaledSize(resources.getDimension(DimenIds.card_logo_padding_horizontal))
            remoteViews.setViewPadding(IdResources.card_logo_layout, cardLogoPaddingStart, 0, cardLogoPaddingStart, 0)

            val cardIconPadding = scaledSize(resources.getDimension(DimenIds.card_icon_padding_horizontal))
            remoteViews.setViewPadding(IdResources.card_logo_layout, cardIconPadding, 0, cardIconPadding, 0)

            /** 미인증 파트 */
            val unauthPadding = scaledSize(resources.getDimension(DimenIds.unauthorized_padding_horizontal))
            remoteViews.setViewPadding(IdResources.unauthorized_layout, unauthPadding, 0, unauthPadding, 0)

            /** 포인트 파트 */
            val pointPaddingHorizontal = scaledSize(resources.getDimension(DimenIds.point_padding_horizontal))
            val pointPaddingVertical = scaledSize(resources.getDimension(DimenIds.point_padding_vertical))
            val pointTextSize = scaledSize(resources.getDimension(DimenIds.point_text_size))
            remoteViews.setViewPadding(IdResources.point_button, pointPaddingHorizontal, pointPaddingVertical, pointPaddingHorizontal, pointPaddingVertical)
            remoteViews.setTextViewTextSize(IdResources.point_button, TypedValue.COMPLEX_UNIT_PX, pointTextSize.toFloat())

            // Runs last so the widget gets every change above in a single update. Anything set on
            // remoteViews after this call would not be shown.
            updateAppWidget(remoteViews)
        }
    }
}
