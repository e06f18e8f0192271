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
    width = context.resources.getDimensionPixelSize(AppResources.DimenIds.largeWidgetWidth),
    height = context.resources.getDimensionPixelSize(AppResources.DimenIds.largeWidgetHeight),
    newWidgetOptions = newWidgetOptions,
) {
    /**
     * Builds a fresh RemoteViews for each call and pushes it with updateAppWidget at the end of
     * every branch. Nothing from an earlier render carries over. The returned Job lets the caller
     * wait for or cancel the render.
     */
    fun generateRemoteViews(
        membershipWidgetCard: MembershipWidgetCard,
        currentMembershipWidgetViewState: MembershipWidgetViewState,
    ): Job = coroutineScope.launch {
        val remoteViews = RemoteViews(context.packageName, AppResources.LayoutIds.membershipLargeWidget)

        // Visibility must be set before the branch-specific steps. RemoteViews replays its actions
        // in the order they were recorded, so the SUCCESS fallback that shows brandNameText can
        // override the default of hidden only if this call runs first.
        setStateVisibility(remoteViews, currentMembershipWidgetViewState)

        when (currentMembershipWidgetViewState) {
            MembershipWidgetViewState.UNAUTHORIZED, MembershipWidgetViewState.EMPTY -> {
                remoteViews.setImageViewResource(
                    AppResources.ViewIds.backgroundImage,
                    AppResources.DrawableIds.inactiveBackground,
                )

                applyDefaultLayout(remoteViews)
                setServiceMenuClickIntent(remoteViews, appWidgetId)

                updateAppWidget(remoteViews)
            }

            MembershipWidgetViewState.NOT_FOUND -> {
                remoteViews.setImageViewResource(
                    AppResources.ViewIds.backgroundImage,
                    AppResources.DrawableIds.inactiveBackground,
                )

                // A real card still shows its brand in the not-found state. The empty placeholder
                // falls back to the default logo and background instead.
                if (membershipWidgetCard != MembershipWidgetCard.empty) {
                    setMembershipBrandLogo(
                        remoteViews = remoteViews,
                        membershipWidgetCard = membershipWidgetCard,
                        useErrorCase = true,
                        onLogoImageUrlEmpty = {
                            it.setImageViewResource(
                                AppResources.ViewIds.brandLogoImage,
                                AppResources.DrawableIds.defaultBrandLogo,
                            )
                        },
                    )
                } else {
                    applyDefaultLayout(remoteViews)
                }

                // getDimension returns pixels, so the scaled result is applied with
                // COMPLEX_UNIT_PX to avoid a second density conversion.
                remoteViews.setTextViewTextSize(
                    AppResources.ViewIds.notFoundText,
                    TypedValue.COMPLEX_UNIT_PX,
                    scaleSize(context.resources.getDimension(AppResources.DimenIds.messageTextSize)).toFloat(),
                )

                setServiceMenuClickIntent(remoteViews, appWidgetId)

                updateAppWidget(remoteViews)
            }

            MembershipWidgetViewState.SUCCESS -> {
                Logger.d("SUCCESS")
                // 성공
                remoteViews.setImageViewResource(
                    AppResources.ViewIds.backgroundImage,
                    AppResources.DrawableIds.activeBackground,
                )

                // 로고, 브랜드명 설정
                setMembershipBrandLogo(
                    remoteViews = remoteViews,
                    membershipWidgetCard = membershipWidgetCard,
                    useErrorCase = false,
                    onLogoImageUrlEmpty = {
                        it.setTextViewText(
                            AppResources.ViewIds.brandNameText,
                            membershipWidgetCard.customName,
                        )

                        it.setVisible(
                            AppResources.ViewIds.brandLogoImage,
                            false,
                        )

                        it.setVisible(
                            AppResources.ViewIds.brandNameText,
                            true,
                        )
                    },
                )

                // 속성명/값
                if (membershipWidgetCard.attributeName.isEmpty() && membershipWidgetCard.attributeValue.isEmpty()) {
                    remoteViews.setTextViewText(AppResources.ViewIds.attributeNameText, "")
                    remoteViews.setTextViewText(AppResources.ViewIds.attributeValueText, "")
                } else {
                    remoteViews.setTextViewText(AppResources.ViewIds.attributeNameText, membershipWidgetCard.attributeName)
                    remoteViews.setTextViewText(AppResources.ViewIds.attributeValueText, membershipWidgetCard.attributeValue)
                }
                remoteViews.setTextViewTextSize(AppResources.ViewIds.attributeNameText, TypedValue.COMPLEX_UNIT_PX, scaleSize(context.resources.getDimension(AppResources.DimenIds.attributeTextSize)).toFloat())
                remoteViews.setTextViewTextSize(AppResources.ViewIds.attributeValueText, TypedValue.COMPLEX_UNIT_PX, scaleSize(context.resources.getDimension(AppResources.DimenIds.attributeTextSize)).toFloat())

                // 바코드
                val barcodeWidth = context.resources.getDimension(AppResources.DimenIds.barcodeWidth)
                val barcodeHeight = context.resources.getDimension(AppResources.DimenIds.barcodeHeight)
                // The barcode bitmap is regenerated on every SUCCESS render from the card's
                // barcode content, sized from the barcode dimens.
                remoteViews.setImageViewBitmap(
                    AppResources.ViewIds.barcodeImage,
                    codeGenerator.generateBitmap(
                        codeType = CodeGenerator.defaultCodeType(),
                        content = membershipWidgetCard.barcode,
                        width = barcodeWidth.toBarcodeWidth(),
                        height = barcodeHeight.toBarcodeHeight(),
                    ),
                )

                setCardClickIntent(remoteViews, membershipWidgetCard, appWidgetId)

                updateAppWidget(remoteViews)
            }
        }
    }

    /**
     * This is a suspend function, so it can run only inside the coroutine launched by
     * generateRemoteViews or another suspend caller.
     */
    suspend fun setMembershipBrandLogo(
        remoteViews: RemoteViews,
        membershipWidgetCard: MembershipWidgetCard,
        useErrorCase: Boolean,
        onLogoImageUrlEmpty: (RemoteViews) -> Unit,
    ) = remoteViews.apply {
        val logoImageUrl = membershipWidgetCard.darkLogoUrl

        val logoHorizontalInset = scaleSize(context.resources.getDimension(AppResources.DimenIds.logoHorizontalMargin))
        val logoVerticalInset = scaleSize(context.resources.getDimension(AppResources.DimenIds.logoVerticalMargin))
        setViewPadding(
            AppResources.ViewIds.brandLogoContainer,
            logoHorizontalInset,
            logoVerticalInset,
            logoHorizontalInset,
            logoVerticalInset,
        )

        setTextViewTextSize(
            AppResources.ViewIds.brandNameText,
            TypedValue.COMPLEX_UNIT_PX,
            scaleSize(context.resources.getDimension(AppResources.DimenIds.logoTextSize)).toFloat(),
        )

        val barcodeOuterPadding = scaleSize(context.resources.getDimension(AppResources.DimenIds.barcodeMargin))
        setViewPadding(
            AppResources.ViewIds.barcodeContainer,
            barcodeOuterPadding,
            barcodeOuterPadding,
            barcodeOuterPadding,
            barcodeOuterPadding,
        )

        remoteViews.setViewBackgroundColor(
            AppResources.ViewIds.brandLogoBackground,
            if (useErrorCase && membershipWidgetCard.customName.isEmpty() && logoImageUrl.isEmpty()) {
                context.getColor(AppResources.ColorIds.defaultBrandLogoBackground)
            } else {
                membershipWidgetCard.color
            },
        )
        remoteViews.applyViewDimension(AppResources.ViewIds.brandLogoBackground, dpToPx(1.0f))

        if (logoImageUrl.isNotEmpty()) {
            remoteViews.loadImage(
                viewId = AppResources.ViewIds.brandLogoImage,
                imageUrl = logoImageUrl,
            )
        } else {
            // An empty logo URL never triggers loadImage. Each caller decides the fallback: the
            // not-found path sets the default logo drawable, and the success path shows the custom
            // name as text instead.
            onLogoImageUrlEmpty(remoteViews)
        }
    }

    /**
     * appWidgetId is passed as requestCode, so each widget instance registers its own click
     * intent. The whole widgetContainer opens the card's barcode deep link.
     */
    fun setCardClickIntent(remoteViews: RemoteViews, membershipWidgetCard: MembershipWidgetCard, requestCode: Int) = remoteViews.apply {
        val intent = Intent(
            Intent.ACTION_VIEW,
            MembershipDeepLinks.barcodeDeepLink(membershipWidgetCard.seq.toString()).toUri(),
        ).apply { putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.medium") }

        setOnClickPendingIntent(AppResources.ViewIds.widgetContainer, createPendingIntent(intent, requestCode))
    }

    /**
     * Non-success states send the tap to the membership service menu rather than to a specific
     * card.
     */
    private fun setServiceMenuClickIntent(remoteViews: RemoteViews, requestCode: Int) = remoteViews.apply {
        val intent = Intent(
            Intent.ACTION_VIEW,
            "naverpayapp://showservicemenu?menuName=payment&subMenuName=membership".toUri(),
        ).apply { putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.medium") }

        setOnClickPendingIntent(AppResources.ViewIds.widgetContainer, createPendingIntent(intent, requestCode))
    }

    /**
     * Shared default look for the states without card data: the default logo on the neutral
     * background, the notFoundView hidden, and a bottom-only content inset.
     */
    fun applyDefaultLayout(remoteViews: RemoteViews) = remoteViews.apply {
        val doorInset = context.resources.getDimensionPixelSize(AppResources.DimenIds.logoHorizontalMargin)

        val doorVerticalInset = scaleSize(context.resources.getDimension(AppResources.DimenIds.logoVerticalMargin))

        setViewPadding(
            AppResources.ViewIds.brandLogoContainer,
            doorInset,
            doorVerticalInset,
            doorInset,
            doorVerticalInset,
        )

        val defaultTextSize = scaleSize(context.resources.getDimension(AppResources.DimenIds.messageTextSize)).toFloat()

        setTextViewTextSize(AppResources.ViewIds.unauthorizedText, TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
        setTextViewTextSize(AppResources.ViewIds.emptyText, TypedValue.COMPLEX_UNIT_PX, defaultTextSize)

        remoteViews.setViewBackgroundColor(
            AppResources.ViewIds.brandLogoBackground,
            context.getColor(AppResources.ColorIds.defaultBrandLogoBackground),
        )
        remoteViews.applyViewDimension(AppResources.ViewIds.brandLogoBackground, dpToPx(1.0f))

        setImageViewResource(
            AppResources.ViewIds.brandLogoImage,
            AppResources.DrawableIds.defaultBrandLogo,
        )

        setVisible(
            AppResources.ViewIds.notFoundView,
            false,
        )

        val contentBottomInset = scaleSize(context.resources.getDimension(AppResources.DimenIds.contentBottomPadding))

        setViewPadding(
            AppResources.ViewIds.contentContainer,
            0,
            0,
            0,
            contentBottomInset,
        )
    }

    fun setStateVisibility(remoteViews: RemoteViews, membershipWidgetViewState: MembershipWidgetViewState) = remoteViews.apply {
        // UNAUTHORIZED and EMPTY share one message container, and only the matching text inside it
        // is shown.
        setVisible(AppResources.ViewIds.messageContainer, isVisible = membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED || membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        setVisible(AppResources.ViewIds.unauthorizedText, isVisible = membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED)
        setVisible(AppResources.ViewIds.emptyText, isVisible = membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        // Defaults for every state: the logo image is shown and the brand name is hidden. The
        // SUCCESS branch swaps the two only when the card has no logo URL.
        setVisible(AppResources.ViewIds.brandLogoImage, isVisible = true)
        setVisible(AppResources.ViewIds.brandNameText, isVisible = false)
        setVisible(AppResources.ViewIds.attributeNameText, isVisible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(AppResources.ViewIds.attributeValueText, isVisible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(AppResources.ViewIds.notFoundText, isVisible = membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
        setVisible(AppResources.ViewIds.barcodeImage, isVisible = membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setVisible(AppResources.ViewIds.notFoundView, isVisible = membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
    }
}
