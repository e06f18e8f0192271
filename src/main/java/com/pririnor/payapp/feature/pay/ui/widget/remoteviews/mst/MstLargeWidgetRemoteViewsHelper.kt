/*
 * Builds the large MST payment widget's RemoteViews from a PaymentWidgetCard and an
 * MstWidgetViewState, then pushes them to the widget. generateRemoteViews runs on the injected
 * coroutine scope in a fixed order: inflate the layout, set the won layout's visibility, apply the
 * card theme, fill the text, image and click target for the state, scale the text sizes and
 * paddings, then call updateAppWidget. applyCardTheme and applySuccessVisibility change the
 * RemoteViews instance they are given and return that same instance. Sizing, image loading,
 * pending intents and the final update come from helpers on AbstractRemoteViewsHelper.
 */
package com.pririnor.payapp.feature.pay.ui.widget.remoteviews.mst

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.pay.core.domain.entity.PaymentWidgetTheme
import com.pririnor.payapp.feature.pay.ui.R
import com.pririnor.payapp.feature.pay.ui.widget.remoteviews.CalvoRiaLinker
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment.model.PaymentWidgetCard
import theme.DarkModeChecker

/**
 * Passes the large layout's default width and height, read from dimension resources, to the base
 * helper as the expected widget size; newWidgetOptions may be left null.
 */
class MstLargeWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
) : AbstractRemoteViewsHelper(
        context = context,
        appWidgetId = appWidgetId,
        dispatcherProvider = dispatcherProvider,
        expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.widget_mst_large_default_width),
        expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.widget_mst_large_default_height),
        newWidgetOptions = newWidgetOptions,
    ) {
    /**
     * Picks dark or light drawables and text colours from the card's theme and the device's dark
     * mode, then sets the background view's alpha from the card's transparency level.
     */
    private fun applyCardTheme(
        remoteViews: RemoteViews,
        paymentWidgetCard: PaymentWidgetCard,
    ): RemoteViews {
        // Because && binds tighter than ||, dark mode applies when the theme is DARK, or when the
        // theme is SYSTEM and the device is in dark mode; every other case takes the light branch.
        val isDarkMode = DarkModeChecker.isDarkMode(context) && paymentWidgetCard.theme == PaymentWidgetTheme.SYSTEM ||
            paymentWidgetCard.theme == PaymentWidgetTheme.DARK

        // Background alpha derived from the card's transparency percentage.
        val transparencyAlpha = (1f - (paymentWidgetCard.transparencyLevel.toFloat() / 100f)).coerceIn(0f, 1f)

        // In dark mode the description colour is fixed, whatever the transparency; only the light
        // branch below depends on transparencyAlpha.
        if (isDarkMode) {
            remoteViews.setImageViewResource(
                R.id.widget_background,
                R.drawable.widget_background_dark,
            )
            remoteViews.setImageViewResource(
                R.id.widget_overlay_image,
                R.drawable.widget_overlay_dark,
            )
            remoteViews.setTextColor(
                R.id.widget_head_text,
                context.getColor(R.color.payapp_widget_on_primary_dark),
            )
            remoteViews.setTextColor(
                R.id.widget_desc_text,
                context.getColor(R.color.payapp_widget_on_primary_variant_dark),
            )
        } else {
            remoteViews.setImageViewResource(
                R.id.widget_background,
                R.drawable.widget_background_light,
            )
            remoteViews.setImageViewResource(
                R.id.widget_overlay_image,
                R.drawable.widget_overlay_light,
            )
            remoteViews.setTextColor(
                R.id.widget_head_text,
                context.getColor(R.color.payapp_widget_inverse_on_surface_light),
            )
            // transparencyAlpha is exactly 0 only when transparencyLevel is 100 or more, for
            // example 100 gives 1 - 1 = 0, while 30 gives 0.7. In that case the light description
            // text switches to a different colour resource.
            if (transparencyAlpha > 0f) {
                remoteViews.setTextColor(
                    R.id.widget_desc_text,
                    context.getColor(R.color.payapp_widget_import_on_secondary_light),
                )
            } else {
                remoteViews.setTextColor(
                    R.id.widget_desc_text,
                    context.getColor(R.color.payapp_widget_block_three_onv_light),
                )
            }
        }
        // Runs after both branches, so the alpha lands on widget_background whichever drawable was
        // chosen; a level of 0 gives alpha 1, and a negative level is clamped to 1.
        setViewAlpha(
            remoteViews = remoteViews,
            rootViewId = R.id.widget_background,
            alpha = transparencyAlpha,
        )

        // Returns the same instance it was given; the caller in this class ignores the result.
        return remoteViews
    }

    /**
     * Returns the Job from launch. Each call builds a new RemoteViews from widget_mst_large, so
     * nothing set by an earlier call carries over. updateAppWidget runs last so the pushed views
     * hold every change made above it.
     */
    fun generateRemoteViews(
        paymentWidgetCard: PaymentWidgetCard,
        currentMstWidgetViewState: MstWidgetViewState,
    ) = coroutineScope.launch {
        val remoteViews =
            RemoteViews(
                context.packageName,
                R.layout.widget_mst_large,
            )
        // Set before the state branch, so the won layout shows only in SUCCESS and is hidden in
        // UNAUTHORIZED and NOT_FOUND.
        applySuccessVisibility(remoteViews, currentMstWidgetViewState)

        // Theme comes before the state content because it sets the head and description colours,
        // while the branches below set only their text.
        applyCardTheme(remoteViews, paymentWidgetCard)

        when (currentMstWidgetViewState) {
            // Unauthorized: the head text is cleared, the description shows the unauthorized
            // message and the card image shows the placeholder.
            MstWidgetViewState.UNAUTHORIZED -> {
                remoteViews.setTextViewText(R.id.widget_head_text, "")
                remoteViews.setTextViewText(
                    R.id.widget_desc_text,
                    context.getString(
                        R.string.widget_mst_unauthorized,
                    ),
                )
                remoteViews.setImageViewResource(
                    R.id.widget_card_image,
                    R.drawable.widget_card_placeholder,
                )
                // Tapping the root view opens an ACTION_VIEW link built from the literal "point"
                // rather than the card id. The three branches share the same extra key and value
                // and the same requestCode.
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_root,
                    createPendingIntent(
                        Intent(Intent.ACTION_VIEW, Uri.parse(CalvoRiaLinker.mstLink("point"))).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/samsungpay.medium",
                            )
                        },
                        requestCode,
                    ),
                )
            }
            // Not found: the texts and placeholder match the unauthorized case, but the click link
            // is built from the card's cardId.
            MstWidgetViewState.NOT_FOUND -> {
                remoteViews.setTextViewText(R.id.widget_head_text, "")
                remoteViews.setTextViewText(
                    R.id.widget_desc_text,
                    context.getString(
                        R.string.widget_mst_card_not_found,
                    ),
                )
                remoteViews.setImageViewResource(
                    R.id.widget_card_image,
                    R.drawable.widget_card_placeholder,
                )
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_root,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                CalvoRiaLinker.mstLink(
                                    cid = paymentWidgetCard.cardId,
                                ),
                            ),
                        ).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/samsungpay.medium",
                            )
                        },
                        requestCode,
                    ),
                )
            }
            // Success: a point card shows fixed string resources and a bundled drawable, while any
            // other card shows its companyName, its title and an image loaded from imageUri.
            MstWidgetViewState.SUCCESS -> {
                remoteViews.setTextViewText(
                    R.id.widget_head_text,
                    if (paymentWidgetCard.isPointCard) {
                        context.getString(
                            R.string.widget_point_card_head,
                        )
                    } else {
                        paymentWidgetCard.companyName
                    },
                )
                remoteViews.setTextViewText(
                    R.id.widget_desc_text,
                    if (paymentWidgetCard.isPointCard) {
                        context.getString(
                            R.string.widget_point_card_desc,
                        )
                    } else {
                        paymentWidgetCard.title
                    },
                )
                if (paymentWidgetCard.isPointCard) {
                    remoteViews.setImageViewResource(
                        R.id.widget_card_image,
                        R.drawable.widget_point_card,
                    )
                } else {
                    // Asks the base helper to load the card image at the card image dimensions,
                    // rotated by 90 degrees and with the corner radius from resources.
                    loadImage(
                        remoteViews = remoteViews,
                        imageViewId = R.id.widget_card_image,
                        imageUrl = paymentWidgetCard.imageUri,
                        targetWidth = context.resources.getDimensionPixelSize(R.dimen.widget_mst_card_image_width),
                        targetHeight = context.resources.getDimensionPixelSize(R.dimen.widget_mst_card_image_height),
                        degrees = 90f,
                        cornerRadius = context.resources.getDimension(R.dimen.widget_mst_card_image_corner_radius),
                    )
                }
                // Same link and extra as NOT_FOUND, built from the card's cardId.
                remoteViews.setOnClickPendingIntent(
                    R.id.widget_root,
                    createPendingIntent(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                CalvoRiaLinker.mstLink(
                                    cid = paymentWidgetCard.cardId,
                                ),
                            ),
                        ).apply {
                            putExtra(
                                "extra_scheme_nclicks",
                                "Mpayapp.widget/samsungpay.medium",
                            )
                        },
                        requestCode,
                    ),
                )
            }
        }

        // getDimension returns pixels, and scaleDimension adjusts that value for the current
        // widget before it is converted back to a float.
        val headTextSize =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_head_text_size)).toFloat()
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the scaled value is used as raw pixels and not
        // converted again as sp.
        remoteViews.setTextViewTextSize(
            R.id.widget_head_text,
            0,
            headTextSize,
        )
        // Description size depends on the state: point card and regular card sizes for SUCCESS,
        // and a separate message size for both non-success states.
        val descTextSize =
            scaleDimension(
                context.resources.getDimension(
                    when (currentMstWidgetViewState) {
                        MstWidgetViewState.SUCCESS -> {
                            if (paymentWidgetCard.isPointCard) {
                                R.dimen.widget_mst_large_point_desc_text_size
                            } else {
                                R.dimen.widget_mst_large_desc_text_size
                            }
                        }
                        else -> R.dimen.widget_mst_large_message_text_size
                    },
                ),
            ).toFloat()
        remoteViews.setTextViewTextSize(
            R.id.widget_desc_text,
            0,
            descTextSize,
        )

        val titleTopPadding =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_title_padding_top))
        val titleStartPadding =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_title_padding_start))

        // Only the start and top padding of the title layout are scaled; end and bottom are forced
        // to 0.
        remoteViews.setViewPadding(
            R.id.widget_title_layout,
            titleStartPadding,
            titleTopPadding,
            0,
            0,
        )

        // The won layout is padded even when applySuccessVisibility has hidden it, so its spacing
        // is already in place in the SUCCESS state.
        val wonTopPadding =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_won_padding_top))
        val wonStartPadding =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_won_padding_start))

        remoteViews.setViewPadding(
            R.id.widget_won_layout,
            wonStartPadding,
            wonTopPadding,
            0,
            0,
        )

        // These values come from margin dimensions but are applied below as padding on all four
        // sides of the stamp layout.
        val stampMarginStart =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_stamp_margin_start))
        val stampMarginTop = scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_stamp_margin_top))
        val stampMarginEnd = scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_stamp_margin_end))
        val stampMarginBottom = scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_stamp_margin_bottom))

        remoteViews.setViewPadding(
            R.id.widget_stamp_layout,
            stampMarginStart,
            stampMarginTop,
            stampMarginEnd,
            stampMarginBottom,
        )

        // The vertical dimension is used for both top and bottom, and the end dimension goes into
        // setViewPadding's right slot while left stays 0.
        val clipMarginRight =
            scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_clip_margin_end))
        val clipMarginTop = scaleDimension(context.resources.getDimension(R.dimen.widget_mst_large_clip_margin_vertical))

        remoteViews.setViewPadding(
            R.id.widget_clip_layout,
            0,
            clipMarginTop,
            clipMarginRight,
            clipMarginTop,
        )

        // Sends the fully built views to this widget via the base helper; it is the last step of
        // the coroutine.
        updateAppWidget(remoteViews)
    }

    /**
     * Shows widget_won_layout only for SUCCESS and hides it for every other state; returns the
     * same RemoteViews it received.
     */
    private fun applySuccessVisibility(
        remoteViews: RemoteViews,
        paymentWidgetViewState: MstWidgetViewState,
    ): RemoteViews {
        setVisible(
            remoteViews = remoteViews,
            viewId = R.id.widget_won_layout,
            visible = paymentWidgetViewState == MstWidgetViewState.SUCCESS,
        )

        return remoteViews
    }
}
