/*
 * Builds the RemoteViews for the small coupon widget inside a coroutine and finishes each render
 * with updateWidget. generateRemoteViews creates a fresh layout and runs applyViewState to set a
 * visibility baseline for the view state. It then branches: UNAUTHORIZED and EMPTY use
 * applyBaseLayout, NOT_FOUND uses either applyBaseLayout or setCouponBrandLogo with the error
 * look, and SUCCESS uses setCouponBrandLogo plus per-status icons, overlays and a remaining-days
 * badge. applyBaseLayout and setCouponBrandLogo both end by calling applyPadding. RemoteViews
 * replays its recorded actions in order, so later visibility or image calls on the same view
 * override the baseline, and every branch sets a root click intent before its final updateWidget
 * call.
 */
package com.pririnor.payapp.feature.coupon.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCard
import com.pririnor.payapp.feature.coupon.core.domain.entity.CouponWidgetCardStatus as CouponWidgetStatus
import coupon.ui.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * [AbstractRemoteViewsHelper] 확장 클래스
 *
 * ### 목적
 * - SmallWidget에서 사용하는 RemoteViews을 위한 View 렌더링 전담 Helper 클래스
 *
 * ### 핵심목표
 * - 다양한 쿠폰 위젯 View State에 따라 적절한 UI를 연출
 * - 각 view state에 따른 여백(padding), 보이기/안보이기 여부, 텍스트/색상 등을 처리
 */
class CouponSmallWidgetRemoteViewsHelper(
    context: Context,
    appWidgetId: Int,
    newWidgetOptions: Bundle? = null,
    dispatcherProvider: DispatcherProvider,
    private val coroutineScope: CoroutineScope
) : AbstractRemoteViewsHelper(
    context = context,
    appWidgetId = appWidgetId,
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.widget_width),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.widget_height),
    newWidgetOptions = newWidgetOptions,
    dispatcherProvider = dispatcherProvider
) {
    /**
     * Pixel text size shared by the brand name text and the remaining-days badge; it is computed
     * once at construction from the dimension after toScaledPx, so this instance keeps that value
     * for its whole life.
     */
    private val brandTextSize = context.resources.getDimension(R.dimen.brand_text_size).toScaledPx().toFloat()
    /**
     * Pixel text size taken from the label dimension, applied to the not-found message in
     * setCouponBrandLogo and to the empty message in applyBaseLayout.
     */
    private val indexTextSize = context.resources.getDimension(R.dimen.label_text_size).toScaledPx().toFloat()

    /**
     * 쿠폰 카드 클릭 시 동작할 인텐트를 설정
     *
     * @param remoteViews 뷰 참조 객체
     * @param couponWidgetCard 쿠폰 위젯 카드
     * @param requestCode 클릭 이벤트 생성을 위한 RequestCode
     * @return 인텐트가 설정된 [RemoteViews]
     */
    private fun setCouponClickIntent(
        remoteViews: RemoteViews,
        couponWidgetCard: CouponWidgetCard,
        requestCode: Int
    ): RemoteViews {
        // The widget root is the click target, so a tap anywhere on a rendered SUCCESS widget
        // fires this intent.
        val viewId = R.id.coupon_widget_root
        // ACTION_VIEW intent whose URI is the deep link CouponWidgetDeepLinks builds from this
        // card, so where the tap leads depends on the card data; the extra carries the same key
        // and value as the service-menu intent.
        val clickIntent = Intent(Intent.ACTION_VIEW, CouponWidgetDeepLinks.buildDeepLink(couponWidgetCard).toUri()).apply {
            putExtra(
                "extra_scheme_nclicks",
                "Mpayapp.widget/coupon.small"
            )
        }
        // The requestCode is used to build the PendingIntent; generateRemoteViews passes the same
        // requestCode in every branch.
        remoteViews.setOnClickPendingIntent(viewId, clickIntent.toPendingIntent(requestCode))
        return remoteViews
    }

    /**
     * 쿠폰 서비스 메뉴로 이동할 인텐트를 설정
     *
     * @param remoteViews 뷰 참조 객체
     * @param requestCode 클릭 이벤트 생성을 위한 RequestCode
     * @return 인텐트가 설정된 [RemoteViews]
     */
    private fun setServiceMenuClickIntent(
        remoteViews: RemoteViews,
        requestCode: Int
    ): RemoteViews {
        // 기본 액션 뷰 타겟 ID
        val viewId = R.id.coupon_widget_root
        // Fixed service-menu URI, independent of any card; UNAUTHORIZED, EMPTY and NOT_FOUND all
        // use it, so a tap in those states always opens the same place.
        val clickIntent = Intent(
            Intent.ACTION_VIEW, "examplewallet://showservicemenu?menuName=payment&subMenuName=coupon".toUri()
        ).apply {
            putExtra(
                "extra_scheme_nclicks",
                "Mpayapp.widget/coupon.small"
            )
        }
        remoteViews.setOnClickPendingIntent(viewId, clickIntent.toPendingIntent(requestCode))
        return remoteViews
    }

    /**
     * 쿠폰 위젯의 뷰 상태에 따라, UI 상태 컴포넌트의 노출 여부를 적용
     *
     * @param remoteViews 위젯 RemoteViews
     * @param couponWidgetViewState 쿠폰 위젯 View State
     * @return 적용된 [RemoteViews]
     */
    private fun applyViewState(
        remoteViews: RemoteViews,
        couponWidgetViewState: CouponWidgetViewState
    ): RemoteViews {
        // Shown for every state except SUCCESS; for example NOT_FOUND shows it together with the
        // item image, while SUCCESS hides it entirely.
        remoteViews.setVisible(
            viewId = R.id.state_container,
            visible = couponWidgetViewState != CouponWidgetViewState.SUCCESS
        )
        // Only UNAUTHORIZED and EMPTY show this container; NOT_FOUND keeps it hidden and shows
        // not_found_message instead.
        remoteViews.setVisible(
            viewId = R.id.message_container,
            visible = couponWidgetViewState == CouponWidgetViewState.UNAUTHORIZED ||
                    couponWidgetViewState == CouponWidgetViewState.EMPTY
        )
        // Exactly one of the three message views is visible in each non-SUCCESS state, and none of
        // them is visible for SUCCESS.
        remoteViews.setVisible(
            viewId = R.id.unauthorized_message,
            visible = couponWidgetViewState == CouponWidgetViewState.UNAUTHORIZED
        )
        remoteViews.setVisible(
            viewId = R.id.empty_message,
            visible = couponWidgetViewState == CouponWidgetViewState.EMPTY
        )
        remoteViews.setVisible(
            viewId = R.id.not_found_message,
            visible = couponWidgetViewState == CouponWidgetViewState.NOT_FOUND
        )
        // The overlay baseline is on only for NOT_FOUND; the SUCCESS branch later shows it again
        // for Used and Expired coupons and hides it for NotUsed.
        remoteViews.setVisible(
            viewId = R.id.status_overlay,
            visible = couponWidgetViewState == CouponWidgetViewState.NOT_FOUND
        )
        // The not-found overlay drawable is set in every state, even when the overlay is hidden;
        // Used and Expired record the dim overlay later, and that later action wins.
        remoteViews.setImageViewResource(
            /* viewId = */ R.id.status_overlay,
            /* srcId = */ R.drawable.not_found_overlay
        )

        // 여기부터 CouponCard 를 위한 초기 View 설정
        remoteViews.setVisible(
            viewId = R.id.status_icon,
            visible = false
        )
        // The badge starts hidden; only the NotUsed branch can show it, and only when 0 to 7 days
        // remain.
        remoteViews.setVisible(
            viewId = R.id.remaining_days_badge,
            visible = false
        )
        // The item image is on for SUCCESS and NOT_FOUND; when NOT_FOUND falls back to
        // applyBaseLayout, that method hides it again.
        remoteViews.setVisible(
            viewId = R.id.item_image,
            visible = couponWidgetViewState == CouponWidgetViewState.SUCCESS ||
                    couponWidgetViewState == CouponWidgetViewState.NOT_FOUND
        )
        // The brand index starts hidden; setCouponBrandLogo shows it only for a coupon group, so
        // states that skip that method never show it.
        remoteViews.setVisible(
            viewId = R.id.brand_index_container,
            visible = false
        )
        // Returns the instance it received; generateRemoteViews ignores the return value and keeps
        // using its own reference.
        return remoteViews
    }


    /**
     * 쿠폰 위젯의 State 에 따른 View를 표시하도록 RemoteViews 설정
     *
     * @param couponWidgetCard 쿠폰 카드 데이터
     * @param couponWidgetViewState 쿠폰 위젯의 View State
     * @return RemoteViews 생성 작업의 [Job]
     */
    fun generateRemoteViews(
        couponWidgetCard: CouponWidgetCard,
        couponWidgetViewState: CouponWidgetViewState,
    ): Job = coroutineScope.launch {
        // A new RemoteViews is built on each call, so nothing recorded by an earlier render
        // carries into this one.
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.coupon_small_widget
        )

        // Runs before the branch so that the visibility and image calls each branch records
        // afterwards take precedence.
        applyViewState(remoteViews, couponWidgetViewState)

        when (couponWidgetViewState) {
            // Both states share one look: the default background drawable, the base layout with
            // the error logo, and a tap that opens the service menu.
            CouponWidgetViewState.UNAUTHORIZED,
            CouponWidgetViewState.EMPTY -> {
                with(remoteViews) {
                    setImageViewResource(R.id.background_image, R.drawable.default_background)
                    applyBaseLayout(remoteViews, couponWidgetViewState)
                    setServiceMenuClickIntent(remoteViews, requestCode)
                    updateWidget()
                }
            }

            // NOT_FOUND clears the background bitmap and picks its content by comparing the card
            // with CouponWidgetCard.EMPTY.
            CouponWidgetViewState.NOT_FOUND -> {
                with(remoteViews) {
                    setImageViewBitmap(R.id.background_image, null)
                    // A card equal to the EMPTY constant gets the base layout, which hides the
                    // item image; any other card gets its brand logo with useErrorCase true, so
                    // with no logo URL the container falls back to the default brand color and, if
                    // the name is also empty, to the error drawable.
                    if (couponWidgetCard == CouponWidgetCard.EMPTY) {
                        applyBaseLayout(remoteViews, couponWidgetViewState)
                    } else {
                        setCouponBrandLogo(
                            remoteViews,
                            couponWidgetCard,
                            true
                        )
                    }
                    // Side padding for the not-found message; neither setCouponBrandLogo nor
                    // applyBaseLayout sets padding on this view, so this value is the one used.
                    val appWidgetLabelSidePadding =
                        context.resources.getDimension(R.dimen.not_found_side_padding).toScaledPx()
                    setViewPadding(
                        /* viewId = */ R.id.not_found_message,
                        /* left = */ appWidgetLabelSidePadding,
                        /* top = */ 0,
                        /* right = */ appWidgetLabelSidePadding,
                        /* bottom = */ 0
                    )
                    // Even with a real card, a NOT_FOUND tap goes to the service menu and not to
                    // the card's deep link.
                    setServiceMenuClickIntent(remoteViews, requestCode)
                    updateWidget()
                }
            }

            // SUCCESS draws the brand logo with the normal look, pads the card, applies status
            // decorations and makes a tap open the card's deep link.
            CouponWidgetViewState.SUCCESS -> {
                with(remoteViews) {
                    setImageViewBitmap(R.id.background_image, null)
                    // With useErrorCase false the container always takes the card's brandColor,
                    // and a card with neither logo URL nor name shows the default logo drawable.
                    setCouponBrandLogo(remoteViews, couponWidgetCard, false)
                    // Horizontal padding only; top and bottom are zero.
                    val couponCardSidePadding =
                        context.resources.getDimension(R.dimen.coupon_card_side_padding).toScaledPx()
                    setViewPadding(
                        /* viewId = */ R.id.coupon_card,
                        /* left = */ couponCardSidePadding,
                        /* top = */ 0,
                        /* right = */ couponCardSidePadding,
                        /* bottom = */ 0
                    )

                    // The coupon status selects the icon, overlay and badge; Used and Expired
                    // differ only in the icon drawable.
                    when (val status = couponWidgetCard.couponStatus) {
                        is CouponWidgetStatus.Used -> {
                            setImageViewResource(
                                R.id.status_icon,
                                R.drawable.status_used
                            )
                            setVisible(
                                viewId = R.id.status_icon,
                                visible = true
                            )
                            // Shows again the overlay that applyViewState hid for SUCCESS.
                            setVisible(
                                viewId = R.id.status_overlay,
                                visible = true
                            )
                            setVisible(
                                viewId = R.id.remaining_days_badge,
                                visible = false
                            )
                            // Records the dim overlay after the not-found drawable set in
                            // applyViewState, so the dim overlay is the one displayed.
                            setImageViewResource(
                                /* viewId = */ R.id.status_overlay,
                                /* srcId = */ R.drawable.status_dim_overlay
                            )
                        }

                        is CouponWidgetStatus.Expired -> {
                            // Same steps as Used except for the expired icon drawable.
                            setImageViewResource(
                                R.id.status_icon,
                                R.drawable.status_expired
                            )
                            setVisible(
                                viewId = R.id.status_icon,
                                visible = true
                            )
                            setVisible(
                                viewId = R.id.status_overlay,
                                visible = true
                            )
                            setVisible(
                                viewId = R.id.remaining_days_badge,
                                visible = false
                            )
                            setImageViewResource(
                                /* viewId = */ R.id.status_overlay,
                                /* srcId = */ R.drawable.status_dim_overlay
                            )
                        }

                        is CouponWidgetStatus.NotUsed -> {
                            val remainingDays = status.remainDays
                            // The range is inclusive: 0 to 7 show the badge, e.g. 3 formats "3"
                            // and 0 formats the literal "Day", while 8 or more and negative values
                            // leave the badge hidden and skip all the badge setup below.
                            val isRemainingDays = remainingDays in 0..7
                            if (isRemainingDays) {
                                // The format argument is the text "Day" for zero and the plain
                                // number otherwise, inserted into remaining_days_format.
                                setTextViewText(
                                    R.id.remaining_days_badge,
                                    context.getString(
                                        R.string.remaining_days_format,
                                        if (remainingDays == 0) "Day"
                                        else remainingDays.toString()
                                    )
                                )
                                // Uses brandTextSize in pixel units, so the badge text has the
                                // same size as the brand name text.
                                setTextViewTextSize(
                                    R.id.remaining_days_badge,
                                    TypedValue.COMPLEX_UNIT_PX,
                                    brandTextSize
                                )
                                val couponCardRemainingDateSidePadding =
                                    context.resources.getDimension(R.dimen.remaining_days_container_top_padding)
                                        .toScaledPx()
                                // Pads only the top edge of the badge's container.
                                setViewPadding(
                                    R.id.remaining_days_container,
                                    0,
                                    couponCardRemainingDateSidePadding,
                                    0,
                                    0
                                )
                                val couponCardRemainingDatePadding =
                                    context.resources.getDimension(R.dimen.remaining_days_side_padding)
                                        .toScaledPx()
                                val couponCardRemainingDateTopBottomPadding =
                                    context.resources.getDimension(R.dimen.remaining_days_vertical_padding)
                                        .toScaledPx()
                                // Symmetric badge padding: the side dimension on left and right,
                                // the vertical dimension on top and bottom.
                                setViewPadding(
                                    /* viewId = */ R.id.remaining_days_badge,
                                    /* left = */ couponCardRemainingDatePadding,
                                    /* top = */ couponCardRemainingDateTopBottomPadding,
                                    /* right = */ couponCardRemainingDatePadding,
                                    /* bottom = */ couponCardRemainingDateTopBottomPadding
                                )

                                val couponCardRemainingDateBadgeSidePadding =
                                    context.resources.getDimension(R.dimen.remaining_days_container_top_padding)
                                        .toScaledPx()
                                val couponCardRemainingDateBadgeBottomPadding =
                                    context.resources.getDimension(R.dimen.remaining_days_container_end_padding)
                                        .toScaledPx()

                                // Pads the container's top with the same top-padding dimension as
                                // above and its right edge with the end-padding dimension; left
                                // and bottom are zero.
                                setViewPadding(
                                    R.id.remaining_days_container,
                                    0,
                                    couponCardRemainingDateBadgeSidePadding,
                                    couponCardRemainingDateBadgeBottomPadding,
                                    0
                                )
                            }
                            // Unused coupons show no status icon and no overlay; the badge is
                            // visible exactly when the day count passed the range check above.
                            setVisible(
                                viewId = R.id.status_icon,
                                visible = false
                            )
                            setVisible(
                                viewId = R.id.status_overlay,
                                visible = false
                            )
                            setVisible(
                                viewId = R.id.remaining_days_badge,
                                visible = isRemainingDays
                            )
                        }
                    }

                    // click event
                    setCouponClickIntent(remoteViews, couponWidgetCard, requestCode)
                    // Last step of the SUCCESS branch, run after the deep-link click intent has
                    // been recorded.
                    updateWidget()
                }
            }
        }
    }

    /**
     * 쿠폰 위젯의 위젯 존 및 컨테이너에 적용할 패딩을 설정
     *
     * @param remoteViews 위젯 RemoteViews
     * @return 적용된 [RemoteViews]
     */
    fun applyPadding(
        remoteViews: RemoteViews,
    ): RemoteViews {
        // Called at the end of both setCouponBrandLogo and applyBaseLayout, so every branch of
        // generateRemoteViews gets this padding; the widget zone uses the side dimension on left
        // and right and the vertical dimension on top and bottom.
        val widgetZonePadding = context.resources.getDimension(R.dimen.widget_zone_side_padding).toScaledPx()
        val widgetZoneHeightPadding =
            context.resources.getDimension(R.dimen.widget_zone_vertical_padding).toScaledPx()
        remoteViews.setViewPadding(
            R.id.widget_zone,
            widgetZonePadding,
            widgetZoneHeightPadding,
            widgetZonePadding,
            widgetZoneHeightPadding
        )
        // The text container gets side padding only, with zero top and bottom.
        val textContainerPadding =
            context.resources.getDimension(R.dimen.text_container_side_padding).toScaledPx()
        remoteViews.setViewPadding(
            R.id.text_container,
            textContainerPadding,
            0,
            textContainerPadding,
            0
        )
        return remoteViews
    }


    /**
     * 쿠폰 브랜드 로고/색상 등을 위젯에 적용
     *
     * @param remoteViews 위젯 RemoteViews
     * @param couponWidgetCard 쿠폰 카드 데이터
     * @param useErrorCase 오류 상태용 로고 이미지/색상 사용 여부
     * @return 적용된 [RemoteViews]
     */
    suspend fun setCouponBrandLogo(
        remoteViews: RemoteViews,
        couponWidgetCard: CouponWidgetCard,
        useErrorCase: Boolean
    ): RemoteViews {
        // The corner radius is used straight from getDimension, without the toScaledPx step
        // applied to the paddings in this method.
        val brandLogoCornerRadius = context.resources.getDimension(R.dimen.item_image_corner_radius)
        // Loads the item image at the widget's width and at its height times 0.663552 rounded to
        // the nearest int, e.g. a height of 200 px gives 133 px; the first two radius arguments
        // get the corner radius and the next three are zero.
        remoteViews.loadRoundedImage(
            R.id.item_image,
            couponWidgetCard.couponItemImageUrl,
            width,
            (height * 0.663552f).roundToInt(),
            brandLogoCornerRadius,
            brandLogoCornerRadius,
            0f,
            0f,
            0f,
            false
        )

        // The logo URL and the brand name decide which of the three branches below runs; an empty
        // string skips its branch.
        val brandLogoImageUrl = couponWidgetCard.couponBrandImageUrl
        val brandName = couponWidgetCard.couponBrandName

        // brand index bottom margin padding
        val couponWidgetBrandIndexBadgeBottomPadding =
            context.resources.getDimension(R.dimen.brand_index_bottom_padding).toScaledPx()
        // Adds bottom padding only, below the brand index container.
        remoteViews.setViewPadding(
            R.id.brand_index_container,
            0,
            0,
            0,
            couponWidgetBrandIndexBadgeBottomPadding
        )
        // Badge padding uses the side dimension on left and right and the vertical dimension on
        // top and bottom.
        val couponWidgetBrandIndexBadgeSidePadding =
            context.resources.getDimension(R.dimen.brand_index_side_padding).toScaledPx()
        val couponWidgetBrandIndexBadgeTopBottomPadding =
            context.resources.getDimension(R.dimen.brand_index_vertical_padding).toScaledPx()
        remoteViews.setViewPadding(
            R.id.brand_index_badge,
            couponWidgetBrandIndexBadgeSidePadding,
            couponWidgetBrandIndexBadgeTopBottomPadding,
            couponWidgetBrandIndexBadgeSidePadding,
            couponWidgetBrandIndexBadgeTopBottomPadding
        )
        // One pixel size is shared by the index, separator and total texts, so all three render at
        // the same size.
        val couponWidgetBrandIndexTextSize =
            context.resources.getDimension(R.dimen.brand_index_text_size).toScaledPx().toFloat()
        with(remoteViews) {
            // Shows the card's position and group size, e.g. idxOfGroup 2 and sizeOfGroup 5 put
            // "2" in the index text and "5" in the total text.
            setTextViewText(R.id.brand_index_text, couponWidgetCard.idxOfGroup.toString())
            setTextViewText(R.id.brand_index_total_text, couponWidgetCard.sizeOfGroup.toString())
            setTextViewTextSize(R.id.brand_index_text, TypedValue.COMPLEX_UNIT_PX, couponWidgetBrandIndexTextSize)
            setTextViewTextSize(
                R.id.brand_index_separator_text,
                TypedValue.COMPLEX_UNIT_PX,
                couponWidgetBrandIndexTextSize
            )
            setTextViewTextSize(
                R.id.brand_index_total_text,
                TypedValue.COMPLEX_UNIT_PX,
                couponWidgetBrandIndexTextSize
            )
            setTextViewText(R.id.brand_index_text, couponWidgetCard.idxOfGroup.toString())
            setTextViewText(R.id.brand_index_total_text, couponWidgetCard.sizeOfGroup.toString())

            // The group index is visible only when isCouponGroup is true; for a single coupon it
            // stays hidden, as applyViewState left it.
            setVisible(R.id.brand_index_container, couponWidgetCard.isCouponGroup)
        }

        when {
            // The logo URL takes priority over the brand name: a card that has both shows only the
            // loaded logo image.
            brandLogoImageUrl.isNotEmpty() -> {
                remoteViews.loadImage(
                    R.id.brand_logo_image,
                    brandLogoImageUrl
                )
                remoteViews.setVisible(
                    viewId = R.id.brand_name_text,
                    visible = false
                )
                remoteViews.setVisible(
                    viewId = R.id.brand_logo_image,
                    visible = true
                )
            }

            // Without a logo URL, the brand name is shown as text and the logo image is hidden.
            brandName.isNotEmpty() -> {
                remoteViews.setTextViewText(R.id.brand_name_text, brandName)
                remoteViews.setVisible(
                    viewId = R.id.brand_name_text,
                    visible = true
                )
                remoteViews.setVisible(
                    viewId = R.id.brand_logo_image,
                    visible = false
                )
            }

            else -> {
                // With neither a URL nor a name, a bundled logo drawable is shown, the error
                // variant when useErrorCase is true.
                remoteViews.setImageViewResource(
                    R.id.brand_logo_image,
                    if (useErrorCase) R.drawable.brand_logo_error else R.drawable.brand_logo_default
                )
                remoteViews.setVisible(
                    viewId = R.id.brand_name_text,
                    visible = false
                )
                remoteViews.setVisible(
                    viewId = R.id.brand_logo_image,
                    visible = true
                )
            }
        }

        // The default brand color is used only when useErrorCase is true and the logo URL is
        // empty; e.g. NOT_FOUND with only a brand name shows the name on the default color, while
        // SUCCESS always uses the card's brandColor.
        remoteViews.setBackgroundColor(
            R.id.brand_logo_container,
            if (useErrorCase && brandLogoImageUrl.isEmpty()) context.getColor(R.color.default_brand_color)
            else couponWidgetCard.brandColor
        )
        // set brand color alpha
        remoteViews.setBackgroundAlpha(R.id.brand_logo_container, 1f.toAlphaValue())
        // Text sizes are set on every path, even when the brand name text is hidden; this is also
        // where the NOT_FOUND card path gets its not-found message size.
        remoteViews.setTextViewTextSize(R.id.brand_name_text, TypedValue.COMPLEX_UNIT_PX, brandTextSize)
        remoteViews.setTextViewTextSize(R.id.not_found_message, TypedValue.COMPLEX_UNIT_PX, indexTextSize)

        // Padding is applied last, after the logo, color and index setup.
        applyPadding(remoteViews)

        return remoteViews
    }

    /**
     * 쿠폰 위젯의 기본 레이아웃 설정
     *
     * @param remoteViews 위젯 RemoteViews
     * @param couponWidgetViewState 쿠폰 위젯 View State
     * @return 적용된 [RemoteViews]
     */
    fun applyBaseLayout(
        remoteViews: RemoteViews,
        couponWidgetViewState: CouponWidgetViewState
    ): RemoteViews {
        // The base layout always uses the default brand color and the error logo drawable; it
        // reads no card data, so the card's contents have no effect here.
        val brandLogoContainerColor = context.getColor(R.color.default_brand_color)
        with(remoteViews) {
            // 기본 색상 설정
            remoteViews.setBackgroundColor(R.id.brand_logo_container, brandLogoContainerColor)
            // Fully opaque background, the same alpha setting that setCouponBrandLogo uses.
            remoteViews.setBackgroundAlpha(R.id.brand_logo_container, 1f.toAlphaValue())
            // 기본 레이아웃의 경우 브랜드 로고 이미지 쪽은 기본 이미지 적용
            setImageViewResource(R.id.brand_logo_image, R.drawable.brand_logo_error)
            // 호출한 기본 레이아웃과 상관 없이 쿠폰의 브랜드 로고를 표시하는 레이아웃은 없어야함.
            setVisible(
                viewId = R.id.item_image,
                visible = false
            )
            // Hides the brand name and shows the logo image, so only the error drawable appears in
            // the logo area.
            setVisible(
                viewId = R.id.brand_name_text,
                visible = false
            )
            setVisible(
                viewId = R.id.brand_logo_image,
                visible = true
            )
            // text size
            with(remoteViews) {
                // The unauthorized message gets its own error text size, while the empty message
                // reuses indexTextSize.
                val couponWidgetErrorMessageTextSize =
                    context.resources.getDimension(R.dimen.error_message_text_size).toScaledPx().toFloat()
                setTextViewTextSize(
                    /* viewId = */ R.id.unauthorized_message,
                    /* unit = */ TypedValue.COMPLEX_UNIT_PX,
                    /* size = */ couponWidgetErrorMessageTextSize
                )
                setTextViewTextSize(
                    /* viewId = */ R.id.empty_message,
                    /* unit = */ TypedValue.COMPLEX_UNIT_PX,
                    /* size = */ indexTextSize
                )
                // The top margin depends on the state: EMPTY uses the empty-message dimension,
                // while UNAUTHORIZED and the NOT_FOUND fallback use the error-message dimension;
                // the value is applied as top padding of the message top container.
                val couponWidgetErrorMessageTopMargin = context.resources.getDimension(
                    if (couponWidgetViewState == CouponWidgetViewState.EMPTY) R.dimen.empty_message_top_margin
                    else R.dimen.error_message_top_margin
                ).toScaledPx()
                setViewPadding(R.id.message_top_container, 0, couponWidgetErrorMessageTopMargin, 0, 0)
                val couponErrorTextSidePadding =
                    context.resources.getDimension(R.dimen.error_message_side_padding).toScaledPx()
                val couponErrorTextTopBottomPadding =
                    context.resources.getDimension(R.dimen.error_message_vertical_padding).toScaledPx()
                // The unauthorized message is padded on all four sides, while the empty message
                // below gets left and right padding only.
                setViewPadding(
                    R.id.unauthorized_message,
                    couponErrorTextSidePadding,
                    couponErrorTextTopBottomPadding,
                    couponErrorTextSidePadding,
                    couponErrorTextTopBottomPadding
                )
                val couponErrorTextInfoSidePadding =
                    context.resources.getDimension(R.dimen.empty_message_side_padding).toScaledPx()
                setViewPadding(
                    R.id.empty_message,
                    couponErrorTextInfoSidePadding,
                    0,
                    couponErrorTextInfoSidePadding,
                    0
                )
            }
        }
        // Applied after the message padding; it sets padding only on the widget zone and the text
        // container.
        applyPadding(remoteViews)
        return remoteViews
    }
}
