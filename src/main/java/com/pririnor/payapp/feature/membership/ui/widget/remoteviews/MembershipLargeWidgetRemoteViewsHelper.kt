/*
 * Renders the large membership home-screen widget for one appWidgetId, with a separate look for
 * each of the unauthorized, empty, not-found and success states. generateRemoteViews is the entry
 * point. It launches on the injected scope, inflates a fresh RemoteViews from the large layout,
 * sets every state-dependent visibility through setStateVisibility, fills in the branch for the
 * current state, then pushes the result with updateAppWidget. The branches share
 * setMembershipBrandLogo for the brand area and applyDefaultLayout for the placeholder look. Each
 * branch binds one click target: the card's barcode deep link for SUCCESS, or the service menu for
 * every other state.
 */
package com.pririnor.payapp.feature.membership.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.common.code.core.CodeGenerator
import app.di.factory.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import membership3.MembershipWidgetCard
import resources.AppResources
import resources.R

/**
 * Fixes the base helper's expected width and height to the large widget dimensions.
 * newWidgetOptions defaults to null and is passed through unchanged.
 */
class MembershipLargeWidgetRemoteViewsHelper(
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
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.largeWidgetWidth),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.largeWidgetHeight),
    newWidgetOptions = newWidgetOptions,
) {
    /**
     * Returns the launched Job without waiting for it, so a caller that needs the widget updated
     * first must join it. Each call inflates a new RemoteViews, so nothing set by an earlier call
     * carries over, and views not touched here keep their layout defaults.
     */
    fun generateRemoteViews(
        membershipWidgetCard: MembershipWidgetCard,
        currentMembershipWidgetViewState: MembershipWidgetViewState,
    ): Job = coroutineScope.launch {
        val remoteViews = RemoteViews(context.packageName, R.layout.membership_large_widget)

        // This must run before the branch code. When there is no logo URL, SUCCESS later hides
        // brandLogoImage and shows brandNameText, and calling this afterwards would undo that.
        setStateVisibility(remoteViews, currentMembershipWidgetViewState)

        when (currentMembershipWidgetViewState) {
            // Both states share the inactive background and the placeholder layout;
            // setStateVisibility has already chosen which message text shows.
            MembershipWidgetViewState.UNAUTHORIZED, MembershipWidgetViewState.EMPTY -> {
                remoteViews.setImageViewResource(
                    R.id.backgroundImage,
                    R.drawable.inactive_background,
                )

                applyDefaultLayout(remoteViews)
                // appWidgetId is passed as the request code for createPendingIntent.
                setServiceMenuClickIntent(remoteViews, appWidgetId)

                // Each branch calls this last, so the host receives the fully built views in a
                // single push.
                updateAppWidget(remoteViews)
            }

            MembershipWidgetViewState.NOT_FOUND -> {
                remoteViews.setImageViewResource(
                    R.id.backgroundImage,
                    R.drawable.inactive_background,
                )

                // A real card keeps its own logo, or the default logo image when it has no URL.
                // useErrorCase lets a card with no name and no logo URL fall back to the default
                // background color.
                if (membershipWidgetCard != MembershipWidgetCard.EMPTY) {
                    setMembershipBrandLogo(
                        remoteViews = remoteViews,
                        membershipWidgetCard = membershipWidgetCard,
                        useErrorCase = true,
                        onLogoImageUrlEmpty = {
                            it.setImageViewResource(
                                R.id.brandLogoImage,
                                R.drawable.default_brand_logo,
                            )
                        },
                    )
                } else {
                    // applyDefaultLayout also hides notFoundView, which overrides the visible
                    // state that setStateVisibility set for NOT_FOUND.
                    applyDefaultLayout(remoteViews)
                }

                // scaleSize returns whole pixels, so the size is converted with toFloat and given
                // in COMPLEX_UNIT_PX.
                remoteViews.setTextViewTextSize(
                    R.id.notFoundText,
                    TypedValue.COMPLEX_UNIT_PX,
                    scaleSize(context.resources.getDimension(R.dimen.messageTextSize)).toFloat(),
                )

                setServiceMenuClickIntent(remoteViews, appWidgetId)

                updateAppWidget(remoteViews)
            }

            MembershipWidgetViewState.SUCCESS -> {
                Logger.d("SUCCESS")
                // 성공
                remoteViews.setImageViewResource(
                    R.id.backgroundImage,
                    R.drawable.active_background,
                )

                // 로고, 브랜드명 설정
                setMembershipBrandLogo(
                    remoteViews = remoteViews,
                    membershipWidgetCard = membershipWidgetCard,
                    useErrorCase = false,
                    onLogoImageUrlEmpty = {
                        it.setTextViewText(
                            R.id.brandNameText,
                            membershipWidgetCard.customMembershipName,
                        )

                        it.setVisible(
                            R.id.brandLogoImage,
                            false,
                        )

                        it.setVisible(
                            R.id.brandNameText,
                            true,
                        )
                    },
                )

                // 속성명/값
                if (membershipWidgetCard.attrName.isEmpty() && membershipWidgetCard.attrValue.isEmpty()) {
                    // When both are empty, both fields are cleared. Otherwise each field shows its
                    // own value, so if only one is empty, the else branch still writes that empty
                    // string.
                    remoteViews.setTextViewText(R.id.attributeNameText, "")
                    remoteViews.setTextViewText(R.id.attributeValueText, "")
                } else {
                    remoteViews.setTextViewText(R.id.attributeNameText, membershipWidgetCard.attrName)
                    remoteViews.setTextViewText(R.id.attributeValueText, membershipWidgetCard.attrValue)
                }
                // The name and value both use the same scaled attribute text size.
                remoteViews.setTextViewTextSize(R.id.attributeNameText, TypedValue.COMPLEX_UNIT_PX, scaleSize(context.resources.getDimension(R.dimen.attributeTextSize)).toFloat())
                remoteViews.setTextViewTextSize(R.id.attributeValueText, TypedValue.COMPLEX_UNIT_PX, scaleSize(context.resources.getDimension(R.dimen.attributeTextSize)).toFloat())

                // 바코드
                val barcodeWidth = context.resources.getDimension(R.dimen.barcodeWidth)
                val barcodeHeight = context.resources.getDimension(R.dimen.barcodeHeight)
                // Encodes barcodeNumber into a bitmap whose size comes from the barcode
                // dimensions, converted by toWidthPx and toHeightPx.
                remoteViews.setImageViewBitmap(
                    R.id.barcodeImage,
                    codeGenerator.generateBarcode(
                        content = membershipWidgetCard.barcodeNumber,
                        width = barcodeWidth.toWidthPx(),
                        height = barcodeHeight.toHeightPx(),
                    ),
                )

                // Only SUCCESS opens the card's barcode page; every other state opens the service
                // menu.
                setCardClickIntent(remoteViews, membershipWidgetCard, appWidgetId)

                updateAppWidget(remoteViews)
            }
        }
    }

    /**
     * Suspends because of loadImage. It pads the logo and barcode containers, sizes brandNameText
     * and colors the logo background. It then either loads the logo URL or calls
     * onLogoImageUrlEmpty, which lets each caller decide the no-logo look. Returns the same
     * RemoteViews.
     */
    suspend fun setMembershipBrandLogo(
        remoteViews: RemoteViews,
        membershipWidgetCard: MembershipWidgetCard,
        useErrorCase: Boolean,
        onLogoImageUrlEmpty: (RemoteViews) -> Unit,
    ) = remoteViews.apply {
        // The dark-theme URL is used whatever the current theme is.
        val logoImageUrl = membershipWidgetCard.logoDarkThemeUrl

        val logoHorizontalInset = scaleSize(context.resources.getDimension(R.dimen.logoHorizontalMargin))
        val logoVerticalInset = scaleSize(context.resources.getDimension(R.dimen.logoVerticalMargin))
        setViewPadding(
            R.id.brandLogoContainer,
            logoHorizontalInset,
            logoVerticalInset,
            logoHorizontalInset,
            logoVerticalInset,
        )

        setTextViewTextSize(
            R.id.brandNameText,
            TypedValue.COMPLEX_UNIT_PX,
            scaleSize(context.resources.getDimension(R.dimen.logoTextSize)).toFloat(),
        )

        val barcodeOuterPadding = scaleSize(context.resources.getDimension(R.dimen.barcodeMargin))
        setViewPadding(
            R.id.barcodeContainer,
            barcodeOuterPadding,
            barcodeOuterPadding,
            barcodeOuterPadding,
            barcodeOuterPadding,
        )

        remoteViews.setViewBackgroundColor(
            R.id.brandLogoBackground,
            if (useErrorCase && membershipWidgetCard.customMembershipName.isEmpty() && logoImageUrl.isEmpty()) {
                context.getColor(R.color.defaultBrandLogoBackground)
            } else {
                membershipWidgetCard.bgColor
            },
        )
        // The same call appears in applyDefaultLayout, so both paths treat the background view the
        // same way.
        remoteViews.applyViewDimension(R.id.brandLogoBackground, dpToPx(1.0f))

        if (logoImageUrl.isNotEmpty()) {
            remoteViews.loadImage(
                imageViewId = R.id.brandLogoImage,
                imageUrl = logoImageUrl,
            )
        } else {
            onLogoImageUrlEmpty(remoteViews)
        }
    }

    /**
     * Builds the barcode deep link from membershipSeq. The handler is bound to the whole
     * widgetContainer, so it replaces any earlier click handler on that view.
     */
    fun setCardClickIntent(remoteViews: RemoteViews, membershipWidgetCard: MembershipWidgetCard, requestCode: Int) = remoteViews.apply {
        val intent = Intent(
            Intent.ACTION_VIEW,
            MembershipDeepLinks.barcodeDeepLink(membershipWidgetCard.membershipSeq.toString()).toUri(),
        ).apply { putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.medium") }

        setOnClickPendingIntent(R.id.widgetContainer, createPendingIntent(intent, requestCode))
    }

    /**
     * Used for UNAUTHORIZED, EMPTY and NOT_FOUND. It points at a fixed service-menu deep link that
     * does not depend on the card.
     */
    private fun setServiceMenuClickIntent(remoteViews: RemoteViews, requestCode: Int) = remoteViews.apply {
        val intent = Intent(
            Intent.ACTION_VIEW,
            "naverpayapp://showservicemenu?menuName=payment&subMenuName=membership".toUri(),
        ).apply { putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.medium") }

        setOnClickPendingIntent(R.id.widgetContainer, createPendingIntent(intent, requestCode))
    }

    /**
     * Placeholder look. It uses the same logo container padding as setMembershipBrandLogo, scales
     * the message text sizes, sets the default background color and logo image, hides notFoundView
     * and adds bottom padding below the content.
     */
    fun applyDefaultLayout(remoteViews: RemoteViews) = remoteViews.apply {
        val doorInset = scaleSize(context.resources.getDimension(R.dimen.logoHorizontalMargin))

        val doorVerticalInset = scaleSize(context.resources.getDimension(R.dimen.logoVerticalMargin))

        setViewPadding(
            R.id.brandLogoContainer,
            doorInset,
            doorVerticalInset,
            doorInset,
            doorVerticalInset,
        )

        val defaultTextSize = scaleSize(context.resources.getDimension(R.dimen.messageTextSize)).toFloat()

        // Both message texts are sized on every call, even though setStateVisibility shows at most
        // one of them.
        setTextViewTextSize(R.id.unauthorizedText, TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
        setTextViewTextSize(R.id.emptyText, TypedValue.COMPLEX_UNIT_PX, defaultTextSize)

        remoteViews.setViewBackgroundColor(
            R.id.brandLogoBackground,
            context.getColor(R.color.defaultBrandLogoBackground),
        )
        remoteViews.applyViewDimension(R.id.brandLogoBackground, dpToPx(1.0f))

        setImageViewResource(
            R.id.brandLogoImage,
            R.drawable.default_brand_logo,
        )

        setVisible(
            R.id.notFoundView,
            false,
        )

        // Only the bottom inset comes from resources; the other three sides are forced to zero.
        val contentBottomInset = scaleSize(context.resources.getDimension(R.dimen.contentBottomPadding))

        setViewPadding(
            R.id.contentContainer,
            0,
            0,
            0,
            contentBottomInset,
        )
    }

    /**
     * Sets all ten visibilities on every call, so the result depends only on the state. For
     * example, NOT_FOUND shows notFoundText and notFoundView and hides the message container,
     * attributes and barcode. brandLogoImage always starts visible and brandNameText hidden, and
     * the branches may flip them afterwards.
     */
    fun setStateVisibility(remoteViews: RemoteViews, membershipWidgetViewState: MembershipWidgetViewState) = remoteViews.apply {
        setVisible(R.id.messageContainer, visible = membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED || membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        setVisible(R.id.unauthorizedText, visible = membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED)
        setVisible(R.id.emptyText, visible = membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        setVisible(R.id.brandLogoImage, visible = true)
        setVisible(R.id.brandNameText, visible = false)
        setVisible(R.id.attributeNameText, visible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(R.id.attributeValueText, visible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(R.id.notFoundText, visible = membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
        setVisible(R.id.barcodeImage, visible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(R.id.notFoundView, visible = membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
    }
}
