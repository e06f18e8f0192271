/*
 * Builds the large coupon home-screen widget as RemoteViews from a coupon card and a view state,
 * then hands the result to update. generateRemoteViews runs in the injected coroutine scope and
 * makes a fresh RemoteViews on every call. It first resets view visibility for the state, then
 * fills the state-specific content. For a successful state it also adds status decoration and a
 * coupon-specific click target. The private RemoteViews extensions each fill one region of the
 * layout, and later calls deliberately override values set by earlier ones, so the order of calls
 * inside generateRemoteViews matters.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardStatus as CouponWidgetStatus
import coupon.R
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The expected widget width and height passed to the base class come from dimension resources. The
 * coroutine scope runs every render, and the code generator produces the barcode bitmap shown for
 * a coupon.
 */
internal class CouponLargeWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope,
    private val codeGenerator: CodeGenerator,
) : AbstractRemoteViewsHelper(
    context = context,
    appWidgetId = appWidgetId,
    dispatcherProvider = dispatcherProvider,
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.large_max_width),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.medium_max_width),
    newWidgetOptions = newWidgetOptions,
) {
    /**
     * Returns the Job of the launched render. Unauthorized, empty and not-found states end early
     * with the generic click target, so only SUCCESS reaches the status section and the coupon
     * deep link below. Because each call builds its own RemoteViews, nothing from a previous
     * render carries over.
     */
    fun generateRemoteViews(
        couponWidgetCard: CouponWidgetCard,
        couponWidgetViewState: CouponWidgetViewState,
    ) = coroutineScope.launch {
        val remoteViews = RemoteViews(widgetContext.packageName, R.layout.widget_coupon_large)
        // Must run before the branches, because they override the defaults set here. For example,
        // the empty-view path hides cl_tag even though NOT_FOUND made it visible here.
        remoteViews.setStateVisibility(couponWidgetViewState)

        when (couponWidgetViewState) {
            // Both states render the same placeholder. Which explanatory text shows (unauthorized
            // title or loading text) was already decided by setStateVisibility.
            CouponWidgetViewState.UNAUTHORIZED, CouponWidgetViewState.EMPTY -> {
                remoteViews.setImageViewResource(R.id.iv_coupon_background, R.drawable.widget_background_empty)
                remoteViews.showEmptyView()
                remoteViews.setSmallClickIntent(appWidgetId)
                update(remoteViews)
                return@launch
            }

            CouponWidgetViewState.NOT_FOUND -> {
                remoteViews.setImageViewResource(R.id.iv_coupon_background, R.drawable.widget_background_empty)
                // A NOT_FOUND state with the EMPTY card falls back to the placeholder. Any other
                // card still shows its brand area, but it keeps the generic click target rather
                // than a coupon deep link.
                if (couponWidgetCard == CouponWidgetCard.EMPTY) {
                    remoteViews.showEmptyView()
                    remoteViews.setSmallClickIntent(appWidgetId)
                    update(remoteViews)
                    return@launch
                } else {
                    remoteViews.setCouponBrandLogo(couponWidgetCard)
                    remoteViews.setSmallClickIntent(appWidgetId)
                    update(remoteViews)
                    return@launch
                }
            }

            CouponWidgetViewState.SUCCESS -> {
                remoteViews.setImageViewResource(R.id.iv_coupon_background, R.drawable.widget_large_background_basic)
                remoteViews.setCouponBrandLogo(couponWidgetCard)
            }
        }

        // Only reached for SUCCESS. Used and Expired swap the D-day icon set in setStateVisibility
        // for a filled one and show a status badge instead of the day count.
        when (couponWidgetCard.couponStatus) {
            is CouponWidgetStatus.Used -> {
                remoteViews.setImageViewResource(R.id.iv_status, R.drawable.ic_used)
                remoteViews.setVisible(R.id.iv_status, true)
                remoteViews.setVisible(R.id.iv_ddayIcon, true)
                remoteViews.setVisible(R.id.tv_dday, false)
                remoteViews.setImageViewResource(R.id.iv_ddayIcon, R.drawable.coupon_day)
            }

            is CouponWidgetStatus.Expired -> {
                remoteViews.setImageViewResource(R.id.iv_status, R.drawable.ic_expired)
                remoteViews.setVisible(R.id.iv_status, true)
                remoteViews.setVisible(R.id.iv_ddayIcon, true)
                remoteViews.setVisible(R.id.tv_dday, false)
                remoteViews.setImageViewResource(R.id.iv_ddayIcon, R.drawable.coupon_day)
            }

            is CouponWidgetStatus.NotUsed -> {
                // The cast repeats the smart-cast check, because couponStatus is read from the
                // card's property rather than from a local value.
                val remainingDays = (couponWidgetCard.couponStatus as CouponWidgetStatus.NotUsed).remainDays
                // The D-day label is shown only for 0 to 7 remaining days
                val showRemainingDays = remainingDays in 0..<8
                if (showRemainingDays) {
                    // Worked values: 0 gives "Day", 5 gives "5", and 8 or -1 leave the text unset
                    // while the container below stays hidden.
                    remoteViews.setTextViewText(
                        R.id.tv_dday,
                        widgetContext.getString(
                            R.string.coupon_widget_text_remained,
                            if (remainingDays == 0) "Day" else remainingDays.toString(),
                        ),
                    )
                }

                // Resource dimensions are passed through toPixels before use, because the text
                // size and padding calls here take raw pixel values.
                val scaleMargin = widgetContext.resources.getDimension(R.dimen.scale_4).toPixels()
                val dveyMarginTop = widgetContext.resources.getDimension(R.dimen.scale_6).toPixels()
                val textSize = widgetContext.resources.getDimension(R.dimen.coupon_widget_days_text_size)
                    .toPixels().toFloat()
                remoteViews.setTextViewTextSize(R.id.tv_dday, TypedValue.COMPLEX_UNIT_PX, textSize)
                remoteViews.setViewPadding(
                    R.id.tv_dday, scaleMargin, dveyMarginTop, scaleMargin, dveyMarginTop
                )

                // Hides the used or expired badges, so only the D-day container can mark an unused
                // coupon, and only when the count is in range.
                remoteViews.setVisible(R.id.iv_status, false)
                remoteViews.setVisible(R.id.iv_ddayIcon, false)
                remoteViews.setVisible(R.id.ll_dday_container, showRemainingDays)
            }
        }

        // Attached last and only for SUCCESS, so the click opens this particular coupon's deep
        // link.
        remoteViews.setCouponClickIntent(couponWidgetCard, appWidgetId)
        update(remoteViews)
    }

    /**
     * Fills the brand, item and barcode area shared by SUCCESS and by NOT_FOUND with a real card.
     * The group counter row (index out of group size) shows only when the card is part of a coupon
     * group.
     */
    private suspend fun RemoteViews.setCouponBrandLogo(couponWidgetCard: CouponWidgetCard) = apply {
        val brandImageUrl = couponWidgetCard.couponBrandImageUrl
        val couponItemImageUrl = couponWidgetCard.couponItemImageUrl
        val brandName = couponWidgetCard.couponBrandName
        val couponBrandSize = widgetContext.resources.getDimensionPixelSize(R.dimen.small_tag_size)
        val couponBrandRadius = widgetContext.resources.getDimension(R.dimen.coupon_widget_box_radius)
        val itemNameTextSize = widgetContext.resources.getDimension(R.dimen.coupon_widget_item_name_text_size).toPixels().toFloat()
        val ddayTopMargin = widgetContext.resources.getDimension(R.dimen.scale_7).toPixels()
        val ddayEndMargin = widgetContext.resources.getDimension(R.dimen.coupon_widget_dday_margin_end).toPixels()

        this.setItemImage(
            viewId = R.id.iv_item,
            imageUrl = couponItemImageUrl,
            imageWidth = couponBrandSize,
            imageHeight = couponBrandSize,
            imageRadius = couponBrandRadius,
        )

        this.setTextViewText(R.id.tv_item_name, couponWidgetCard.couponItemName)
        this.setTextViewTextSize(R.id.tv_item_name, TypedValue.COMPLEX_UNIT_PX, itemNameTextSize)
        this.setViewPadding(R.id.ll_dday_container, 0, ddayTopMargin, ddayEndMargin, 0)
        this.setTextViewTextSize(R.id.tv_price, TypedValue.COMPLEX_UNIT_PX, itemNameTextSize)
        this.setTextViewTextSize(R.id.tv_now, TypedValue.COMPLEX_UNIT_PX, itemNameTextSize)
        this.setTextViewTextSize(R.id.tv_total, TypedValue.COMPLEX_UNIT_PX, itemNameTextSize)
        this.setTextViewText(R.id.tv_price, couponWidgetCard.idxOfGroup.toString())
        this.setTextViewText(R.id.tv_total, couponWidgetCard.sizeOfGroup.toString())
        this.setVisible(R.id.cl_price_wrapper, couponWidgetCard.isCouponGroup)
        // Logo fallback order: a brand image URL first, then the brand name as text, and finally a
        // bundled default icon when both strings are empty.
        if (brandImageUrl.isNotEmpty()) {
            this.loadImage(R.id.iv_logo, brandImageUrl)
            this.setVisible(R.id.iv_logo, true)
            this.setVisible(R.id.tv_brand_logo, false)
        } else {
            if (brandName.isNotEmpty()) {
                this.setTextViewText(R.id.tv_brand_logo, brandName)
                this.setVisible(R.id.iv_logo, false)
                this.setVisible(R.id.tv_brand_logo, true)
            } else {
                this.setImageViewResource(R.id.iv_logo, R.drawable.ic_naverpay)
                this.setVisible(R.id.iv_logo, true)
                this.setVisible(R.id.tv_brand_logo, false)
            }
        }

        // Tints the logo background with the card's brand color. The empty view uses white here
        // instead.
        this.setBackgroundTint(R.id.ll_background_brandlogo, couponWidgetCard.brandColor)
        this.setCornerRadius(R.id.ll_background_brandlogo, 1f.toPixelsFloat())

        val barcodeWidth = widgetContext.resources.getDimension(R.dimen.coupon_widget_barcode_width)
        val barcodeHeight = widgetContext.resources.getDimension(R.dimen.coupon_widget_barcode_height)
        // The barcode bitmap is built from the dimension sizes after scaling them to the widget's
        // width and height, and is then set directly as the image.
        val bitmap = codeGenerator.generateBarcode(
            content = couponWidgetCard.barCodeNumber,
            width = barcodeWidth.toWidthPx(),
            height = barcodeHeight.toHeightPx(),
        )

        // The bitmap is passed straight into the RemoteViews, so its pixel size directly affects
        // how much data each widget update carries.
        this.setImageViewBitmap(R.id.iv_bar_code, bitmap)

        val barcodeMarginTop = widgetContext.resources.getDimension(R.dimen.small_margin_top).toPixels()
        this.setViewPadding(R.id.v_margin, 0, barcodeMarginTop, 0, 0)

        val barcodePadding = widgetContext.resources.getDimension(R.dimen.small_margin).toPixels()
        val barcodePaddingTop = widgetContext.resources.getDimension(R.dimen.small_padding_top).toPixels()
        val barcodePaddingBottom = widgetContext.resources.getDimension(R.dimen.small_padding).toPixels()
        // Sets only the padding of cl_tag. Whether cl_tag is visible was decided earlier by
        // setStateVisibility, and showEmptyView may hide it afterwards.
        this.setViewPadding(R.id.cl_tag, barcodePadding, barcodePaddingTop, barcodePadding, barcodePaddingBottom)

        val barcodeNumberTextSize = widgetContext.resources.getDimension(R.dimen.coupon_widget_period_text_size).toPixels().toFloat()
        this.setTextViewTextSize(R.id.tv_dateText, TypedValue.COMPLEX_UNIT_PX, barcodeNumberTextSize)

        val brandLogoTextSize = widgetContext.resources.getDimension(R.dimen.coupon_widget_days_text_size).toPixels().toFloat()
        this.setTextViewTextSize(R.id.tv_brand_logo, TypedValue.COMPLEX_UNIT_PX, brandLogoTextSize)

        val barcodeNumberMarginTop = widgetContext.resources.getDimension(R.dimen.scale_5).toPixels()
        this.setViewPadding(R.id.ll_bar_code, 0, barcodeNumberMarginTop, 0, barcodeNumberMarginTop)
    }

    /**
     * Placeholder for states with no usable coupon. It forces the default empty logo and hides the
     * tag area, and it sizes both explanatory texts even though setStateVisibility shows at most
     * one of them.
     */
    private fun RemoteViews.showEmptyView() = apply {
        val emptyLogoColor = widgetContext.getColor(R.color.n_white)
        this.setImageViewResource(R.id.iv_logo, R.drawable.ic_nopayapp)
        this.setVisible(R.id.tv_brand_logo, false)
        this.setVisible(R.id.iv_logo, true)
        this.setVisible(R.id.cl_tag, false)
        this.setBackgroundTint(R.id.ll_background_brandlogo, emptyLogoColor)
        this.setCornerRadius(R.id.ll_background_brandlogo, 1f.toPixelsFloat())
        val textSize = widgetContext.resources.getDimension(R.dimen.coupon_widget_period_text_size).toPixels().toFloat()
        this.setTextViewTextSize(R.id.tv_title_unauthorized, TypedValue.COMPLEX_UNIT_PX, textSize)
        this.setTextViewTextSize(R.id.tv_loading, TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Builds an ACTION_VIEW intent from the card's deep link and tags it with a click-code extra
     * for the medium variant. It binds the intent to the whole container, passing the widget id
     * through as the request code.
     */
    private fun RemoteViews.setCouponClickIntent(
        couponWidgetCard: CouponWidgetCard,
        requestCode: Int,
    ) = apply {
        val uri = CouponWidgetDeepLinks.buildDeepLink(couponWidgetCard).toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            val clickCode = "Mpayapp.widget/coupon.medium"
            putExtra("extra_scheme_nclicks", clickCode)
        }

        setOnClickPendingIntent(R.id.cl_container, intent.createPendingIntent(requestCode))
    }

    /**
     * Used whenever no specific coupon is shown. It opens a fixed coupon menu deep link rather
     * than a particular card, and tags the intent with the small-variant click code.
     */
    private fun RemoteViews.setSmallClickIntent(
        requestCode: Int,
    ) = apply {
        val deepLink = "samplewallet://showservicemenu?menuName=payment&subMenuName=coupon"
        val uri = deepLink.toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            val clickCode = "Mpayapp.widget/coupon.small"
            putExtra("extra_scheme_nclicks", clickCode)
        }

        setOnClickPendingIntent(R.id.cl_container, intent.createPendingIntent(requestCode))
    }

    /**
     * Visibility by state: cl_tag shows for SUCCESS and NOT_FOUND, and the not-found text shows
     * for UNAUTHORIZED and EMPTY. The unauthorized title shows only for UNAUTHORIZED and the
     * loading text only for EMPTY. The date text and D-day icon show only for NOT_FOUND. The
     * status badge, D-day container and price wrapper start hidden and are shown later only for
     * matching cards.
     */
    private fun RemoteViews.setStateVisibility(couponWidgetViewState: CouponWidgetViewState) = apply {
        setVisible(
            R.id.cl_tag,
            couponWidgetViewState == CouponWidgetViewState.SUCCESS || couponWidgetViewState == CouponWidgetViewState.NOT_FOUND
        )
        setVisible(
            R.id.tv_barCode_not_found,
            couponWidgetViewState == CouponWidgetViewState.UNAUTHORIZED || couponWidgetViewState == CouponWidgetViewState.EMPTY
        )
        setVisible(
            R.id.tv_title_unauthorized,
            couponWidgetViewState == CouponWidgetViewState.UNAUTHORIZED
        )
        setVisible(
            R.id.tv_loading,
            couponWidgetViewState == CouponWidgetViewState.EMPTY
        )
        setVisible(R.id.tv_dateText, couponWidgetViewState == CouponWidgetViewState.NOT_FOUND)
        setVisible(R.id.iv_ddayIcon, couponWidgetViewState == CouponWidgetViewState.NOT_FOUND)
        // Default empty D-day icon. The Used and Expired branches replace it with the filled icon.
        setImageViewResource(R.id.iv_ddayIcon, R.drawable.coupon_day_empty)
        setVisible(R.id.iv_status, false)
        setVisible(R.id.ll_dday_container, false)
        setVisible(R.id.cl_price_wrapper, false)
    }
}
