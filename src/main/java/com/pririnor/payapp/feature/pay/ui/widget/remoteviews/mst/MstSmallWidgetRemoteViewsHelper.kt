/*
 * Builds the RemoteViews for the small MST payment widget and pushes them to one widget instance.
 * A single public entry point, generateRemoteViews, launches a coroutine that inflates a fresh
 * layout and sets state visibility. It then applies the light or dark theme and fills title, image
 * and click target for the current state. Last, it scales paddings and text sizes and hands the
 * result to the base helper's updateAppWidget.
 */
package com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.di.factory.DispatcherProvider
import app.payment.model.PaymentWidgetCard
import theme.DarkModeChecker
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.CalvoRiaLinker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Passes this widget's width and height dimension resources to the base helper along with the
 * widget id, dispatcher provider and optional new options bundle.
 */
class MstSmallWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    val coroutineScope: CoroutineScope
) : AbstractRemoteViewsHelper(context, appWidgetId, dispatcherProvider, context.resources.getDimensionPixelSize(R.dimen.mst_small_widget_width), context.resources.getDimensionPixelSize(R.dimen.mst_small_widget_height), newWidgetOptions) {

    private fun applyCardTheme(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard
    ): RemoteViews {
        // Dark resources apply when the card theme is DARK, or when it is SYSTEM and the device is
        // in dark mode. Every other combination, including SYSTEM in light mode, takes the light
        // branch.
        if ((DarkModeChecker.isDarkMode(context) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM) || paymentWidgetCard.theme == PaymentWidgetTheme.DARK) {
            remoteViews.setImageViewResource(R.id.widget_background, R.drawable.widget_background_dark)
            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.widget_logo_dark)
            remoteViews.setTextColor(R.id.title_text, context.getColor(R.color.title_text_dark))
            setBackgroundResource(remoteViews, R.id.point_button, R.drawable.point_background_dark)
            remoteViews.setTextColor(R.id.point_button, context.getColor(R.color.point_text_dark))
        } else {
            remoteViews.setImageViewResource(R.id.widget_background, R.drawable.widget_background_light)
            remoteViews.setImageViewResource(R.id.widget_logo, R.drawable.widget_logo_light)
            remoteViews.setTextColor(R.id.title_text, context.getColor(R.color.title_text_light))
            setBackgroundResource(remoteViews, R.id.point_button, R.drawable.point_background_light)
            remoteViews.setTextColor(R.id.point_button, context.getColor(R.color.point_text_light))
        }

        // Transparency is a percentage; the background alpha is its complement
        val backgroundAlpha = 1 - (paymentWidgetCard.transparencyLevel / 100f)
        // For example, a transparencyLevel of 30 gives alpha 0.7, and 150 gives -0.5, which is
        // clamped to 0.
        setImageAlpha(remoteViews, R.id.widget_background, backgroundAlpha.coerceIn(0.0f, 1.0f))

        return remoteViews
    }

    /**
     * Used only for the UNAUTHORIZED state: the link is built with the fixed argument "point"
     * instead of a card id, so the click does not depend on any card.
     */
    private fun setSamsungPayClick(
        remoteViews: RemoteViews,
        requestCode: Int
    ): RemoteViews {
        // Both click helpers target the same click_area view; each branch of generateRemoteViews
        // sets exactly one of them.
        remoteViews.setOnClickPendingIntent(
            R.id.click_area,
            createPendingIntent(
                intent = Intent(
                    Intent.ACTION_VIEW,
                    CalvoRiaLinker.mstLink("point").toUri()
                ).apply {
                    // The same extra string is attached in setCardClick, so both click paths carry
                    // an identical value.
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/samsungpay.small")
                },
                requestCode = requestCode
            )
        )
        return remoteViews
    }

    private fun setCardClick(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard,
        requestCode: Int
    ): RemoteViews {
        // The deep link is built from the card's cardId, so the tap opens the view for that
        // specific card.
        remoteViews.setOnClickPendingIntent(
            R.id.click_area,
            createPendingIntent(
                intent = Intent(
                    Intent.ACTION_VIEW,
                    CalvoRiaLinker.mstLink(paymentWidgetCard.cardId).toUri()
                ).apply {
                    putExtra("extra_scheme_nclicks", "Mpayapp.widget/samsungpay.small")
                },
                requestCode = requestCode
            )
        )

        return remoteViews
    }

    /**
     * The unauthorized layout and the title are mutually exclusive: UNAUTHORIZED shows only the
     * former, and every other state shows only the title.
     */
    private fun setStateVisibility(
        remoteViews: RemoteViews,
        paymentWidgetViewState: MstWidgetViewState
    ): RemoteViews {
        setVisible(remoteViews, R.id.unauthorized_layout, paymentWidgetViewState == MstWidgetViewState.UNAUTHORIZED)
        setVisible(remoteViews, R.id.title_text, paymentWidgetViewState != MstWidgetViewState.UNAUTHORIZED)
        return remoteViews
    }

    /**
     * Returns the launched Job without waiting for it, so the widget updates asynchronously within
     * coroutineScope. Callers that need completion must join the returned Job.
     */
    fun generateRemoteViews(
        paymentWidgetCard: PaymentWidgetCard,
        currentMstWidgetViewState: MstWidgetViewState
    ) = coroutineScope.launch {
        // Every call starts from a freshly inflated layout, so each visual attribute the widget
        // needs must be set again below.
        val remoteViews = RemoteViews(context.packageName, R.layout.widget_mst_small)

        val state = currentMstWidgetViewState
        remoteViews.apply {
            setStateVisibility(remoteViews, state)

            applyCardTheme(remoteViews, paymentWidgetCard)

            when (state) {
                // Sets an empty title and a null card bitmap, and sends taps to the generic
                // "point" link.
                MstWidgetViewState.UNAUTHORIZED -> {
                    remoteViews.setTextViewText(R.id.title_text, "")
                    remoteViews.setImageViewBitmap(R.id.card_image, null)
                    // appWidgetId serves as the PendingIntent request code, giving each widget
                    // instance its own code.
                    setSamsungPayClick(remoteViews, appWidgetId)
                }
                MstWidgetViewState.SUCCESS -> {
                    // Point cards use bundled string and image resources, while other cards show
                    // companyName and load imageUri at the card image dimensions and corner
                    // radius.
                    if (paymentWidgetCard.isPointCard) {
                        remoteViews.setTextViewText(R.id.title_text, context.getString(R.string.point_card_title))
                        remoteViews.setImageViewResource(R.id.card_image, R.drawable.point_card_image)
                        setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                    } else {
                        remoteViews.setTextViewText(R.id.title_text, paymentWidgetCard.companyName)
                        setImageFromUrl(
                            remoteViews = remoteViews,
                            targetImageViewId = R.id.card_image,
                            imageUrl = paymentWidgetCard.imageUri,
                            imageWidth = context.resources.getDimensionPixelSize(R.dimen.card_image_width),
                            imageHeight = context.resources.getDimensionPixelSize(R.dimen.card_image_height),
                            imageRadius = context.resources.getDimension(R.dimen.card_image_radius)
                        )
                        setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                    }
                }
                // A missing card still gets setCardClick, so the tap uses the stored cardId even
                // though the card was not found.
                MstWidgetViewState.NOT_FOUND -> {
                    remoteViews.setTextViewText(R.id.title_text, context.getString(R.string.card_not_found))
                    remoteViews.setImageViewResource(R.id.card_image, R.drawable.card_not_found_image)
                    setCardClick(remoteViews, paymentWidgetCard, appWidgetId)
                }
            }

            /** 전체 파트 */
            val rootPadding = scaledSize(resources.getDimension(R.dimen.root_padding_top))
            // The root padding uses the same horizontal value on both sides, root_padding_top on
            // top and 0 at the bottom.
            val rootPaddingStart = scaledSize(resources.getDimension(R.dimen.root_padding_horizontal))
            remoteViews.setViewPadding(R.id.root_layout,rootPaddingStart, rootPadding, rootPaddingStart, 0)

            /** 타이틀 파트 */
            val titlePadding = scaledSize(resources.getDimension(R.dimen.title_text_size))
            // Because the unit is COMPLEX_UNIT_PX, the scaled value is applied as raw pixels
            // rather than being converted again from sp.
            remoteViews.setTextViewTextSize(R.id.title_text, TypedValue.COMPLEX_UNIT_PX, titlePadding.toFloat())

            // This value goes through scaledHeight instead of the scaledSize used elsewhere, and
            // only the bottom padding is set.
            val titleBottomPadding = scaledHeight(context.resources.getDimension(R.dimen.title_padding_bottom))
            remoteViews.setViewPadding(R.id.title_text, 0, 0, 0, titleBottomPadding)

            /** 카드 파트 */
            val cardTopPadding = scaledSize(resources.getDimension(R.dimen.card_padding_top))
            val cardBottomPadding = scaledSize(resources.getDimension(R.dimen.card_padding_bottom))
            remoteViews.setViewPadding(R.id.card_layout, 0, cardTopPadding, 0, cardBottomPadding)

            val cardLogoPaddingStart = scaledSize(resources.getDimension(R.dimen.card_logo_padding_horizontal))
            remoteViews.setViewPadding(R.id.card_logo_layout, cardLogoPaddingStart, 0, cardLogoPaddingStart, 0)

            val cardIconPadding = scaledSize(resources.getDimension(R.dimen.card_icon_padding_horizontal))
            remoteViews.setViewPadding(R.id.card_logo_layout, cardIconPadding, 0, cardIconPadding, 0)

            /** 미인증 파트 */
            val unauthPadding = scaledSize(resources.getDimension(R.dimen.unauthorized_padding_horizontal))
            remoteViews.setViewPadding(R.id.unauthorized_layout, unauthPadding, 0, unauthPadding, 0)

            /** 포인트 파트 */
            val pointPaddingHorizontal = scaledSize(resources.getDimension(R.dimen.point_padding_horizontal))
            val pointPaddingVertical = scaledSize(resources.getDimension(R.dimen.point_padding_vertical))
            val pointTextSize = scaledSize(resources.getDimension(R.dimen.point_text_size))
            // The point button gets symmetric padding: the horizontal value on both sides and the
            // vertical value on top and bottom.
            remoteViews.setViewPadding(R.id.point_button, pointPaddingHorizontal, pointPaddingVertical, pointPaddingHorizontal, pointPaddingVertical)
            remoteViews.setTextViewTextSize(R.id.point_button, TypedValue.COMPLEX_UNIT_PX, pointTextSize.toFloat())

            // Must stay last, after all setters, so the pushed RemoteViews carry every change made
            // above.
            updateAppWidget(remoteViews)
        }
    }
}
