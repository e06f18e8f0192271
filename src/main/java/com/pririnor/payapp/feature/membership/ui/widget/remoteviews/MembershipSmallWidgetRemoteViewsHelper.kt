/*
 * Builds the RemoteViews for the small membership app widget from a MembershipWidgetCard and a
 * MembershipWidgetViewState, inside a coroutine launched on the injected scope.
 * generateRemoteViews inflates a fresh layout, lets applyStateVisibility pick the state view, then
 * branches: UNAUTHORIZED and EMPTY get a fixed fallback style and a service-menu click, NOT_FOUND
 * gets either the brand logo in error mode or the fallback style plus a placeholder image, and
 * SUCCESS falls through to barcode rendering and a click into that card's barcode screen. The
 * private RemoteViews extensions each set one group of views. Every path calls applyContentPadding
 * before applyDefaultStyle, and applyDefaultStyle is always the last step.
 */
package com.pririnor.payapp.feature.membership.ui.widget.remoteviews

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.widget.RemoteViews
import androidx.core.net.toUri
import app.di.factory.DispatcherProvider
import com.pririnor.payapp.common.app.widget.appwidget.AbstractRemoteViewsHelper
import com.pririnor.payapp.common.code.core.CodeGenerator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import membership3.MembershipWidgetCard
import resources.AppResources.ColorIds
import resources.AppResources.DimenIds
import resources.R

/**
 * The expected width and height given to the base helper come from dimension resources, in pixels.
 */
internal class MembershipSmallWidgetRemoteViewsHelper(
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
    expectedWidgetWidthPx = context.resources.getDimensionPixelSize(R.dimen.minWidth),
    expectedWidgetHeightPx = context.resources.getDimensionPixelSize(R.dimen.minHeight),
    newWidgetOptions = newWidgetOptions,
) {

    /**
     * Returns the launched Job, so a caller can cancel or join the rendering. The work runs in
     * coroutineScope, so cancelling that scope stops it as well.
     */
    fun generateRemoteViews(
        membershipWidgetCard: MembershipWidgetCard,
        currentMembershipWidgetViewState: MembershipWidgetViewState,
    ): Job = coroutineScope.launch {

        // A new RemoteViews is built on every call, so nothing set by an earlier call carries
        // over, and every view the widget needs has to be set again here.
        val remoteViews = RemoteViews(context.packageName, R.layout.membership_small_widget).apply {
            // Runs first because it hides contentLayout on every state. Only applyWidgetStyle
            // shows it again, and only for UNAUTHORIZED and EMPTY.
            applyStateVisibility(currentMembershipWidgetViewState)
        }

        when (currentMembershipWidgetViewState) {
            MembershipWidgetViewState.SUCCESS -> {
                remoteViews.setImageViewResource(R.id.statusIcon, R.drawable.status_icon_success)
                // On SUCCESS, useErrorCase is false, so the background always takes the card's
                // bgColor.
                remoteViews.setMembershipBrandLogo(membershipWidgetCard = membershipWidgetCard, useErrorCase = false)
            }

            MembershipWidgetViewState.UNAUTHORIZED,
            MembershipWidgetViewState.EMPTY -> {
                remoteViews.setImageViewResource(R.id.statusIcon, R.drawable.status_icon_unavailable)
                // applyWidgetStyle sets the outerContainer padding, and applyContentPadding then
                // sets it again. setViewPadding replaces all four sides, so the padding left in
                // place is the zero-horizontal one from applyContentPadding.
                remoteViews.applyWidgetStyle(currentMembershipWidgetViewState)
                remoteViews.applyContentPadding()
                // These states have no card to open, so the click area leads to the service menu
                // and not to a barcode.
                remoteViews.setServiceMenuClickIntent(requestCode)
                remoteViews.applyDefaultStyle()
                // Ends the coroutine here, so the barcode steps after the when run only for
                // SUCCESS.
                return@launch
            }

            MembershipWidgetViewState.NOT_FOUND -> {
                remoteViews.setImageViewResource(R.id.statusIcon, R.drawable.status_icon_unavailable)
                // The card is compared with the EMPTY instance through equals. A real card keeps
                // its logo or name with error colours, while an EMPTY card gets the fallback
                // style, which keeps contentLayout hidden because the state is NOT_FOUND.
                if (membershipWidgetCard != MembershipWidgetCard.EMPTY) {
                    remoteViews.setMembershipBrandLogo(membershipWidgetCard, useErrorCase = true)
                } else {
                    remoteViews.applyWidgetStyle(currentMembershipWidgetViewState)
                }
                // The placeholder drawable takes the place of a barcode, because no code is
                // rendered in this state.
                remoteViews.setImageViewResource(R.id.cardImage, R.drawable.card_image_placeholder)
                remoteViews.setImageViewDimension(R.id.cardImage, convertDpToPx(value = 0.05f))
                // Runs after setMembershipBrandLogo, so any attrValue that call wrote into
                // messageText is cleared here, but messageText is still made visible.
                remoteViews.setTextViewText(R.id.messageText, "")
                remoteViews.setViewVisibility(R.id.placeholderText, false)
                remoteViews.setViewVisibility(R.id.messageText, true)
                // Only the left and right sides get this padding. The top and bottom stay 0.
                context.resources.getDimension(R.dimen.notFoundPadding).let { padding ->
                    remoteViews.setViewPadding(
                        R.id.notFoundView,
                        convertSpToPx(value = padding),
                        0,
                        convertSpToPx(value = padding),
                        0,
                    )
                }
                remoteViews.applyContentPadding()
                // The size is already converted to pixels, so COMPLEX_UNIT_PX applies it without
                // any further scaling.
                context.resources.getDimension(R.dimen.notFoundTextSize).let { textSize ->
                    remoteViews.setTextViewTextSize(
                        R.id.notFoundView,
                        TypedValue.COMPLEX_UNIT_PX,
                        convertSpToPx(value = textSize).toFloat()
                    )
                }
                // NOT_FOUND also links to the service menu, even when a real card's logo is shown.
                remoteViews.setServiceMenuClickIntent(requestCode)
                remoteViews.applyDefaultStyle()
                return@launch
            }
        }

        // 위 조건에 해당 하지 않을시 진행되는 로직

        val barcodeValue = membershipWidgetCard.attrValue
        // placeholderText and messageText are exclusive. For example, attrValue "" shows the
        // placeholder, and attrValue "A1" shows the message text that setMembershipBrandLogo
        // filled with "A1".
        remoteViews.setViewVisibility(R.id.placeholderText, visible = barcodeValue.isEmpty())
        remoteViews.setViewVisibility(R.id.messageText, visible = barcodeValue.isNotEmpty())
        // Uses 1 dp for the card image here, while the NOT_FOUND path passes 0.05 dp.
        remoteViews.setImageViewDimension(R.id.cardImage, convertDpToPx(value = 1f))

        remoteViews.applyContentPadding()

        val barcodeWidth = context.resources.getDimension(R.dimen.barcodeWidth)
        val barcodeHeight = context.resources.getDimension(R.dimen.barcodeHeight)
        // The barcode encodes barcodeNumber, not attrValue. Its width and height come from
        // dimension resources, with the width passed through convertDimenToPxSize and the height
        // through convertDimenToPx.
        val barcode = codeGenerator.generateBarcode(
            content = membershipWidgetCard.barcodeNumber,
            width = convertDimenToPxSize(value = barcodeWidth),
            height = convertDimenToPx(value = barcodeHeight),
        )
        remoteViews.setImageViewBitmap(R.id.cardImage, barcode)

        // On SUCCESS, the click area opens the deep link for this card's membershipSeq. Each call
        // sets only one of the two click intents.
        remoteViews.setBrandClickIntent(membershipWidgetCard, requestCode)

        remoteViews.applyDefaultStyle()

    }

    /**
     * For each of the four states, only the matching state view is visible and the other three are
     * hidden. contentLayout is hidden every time.
     */
    private fun RemoteViews.applyStateVisibility(
        membershipWidgetViewState: MembershipWidgetViewState,
    ) {
        setViewVisibility(R.id.cardImage, membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setViewVisibility(R.id.unauthorizedLayout, membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED)
        setViewVisibility(R.id.emptyView, membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        setViewVisibility(R.id.notFoundView, membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
        setViewVisibility(R.id.contentLayout, false)
    }


    /**
     * Suspend, so it can only be called inside the launched coroutine. It fills the shared message
     * text and sizes, the background colour, the paddings and one of three brand displays, then
     * returns the receiver.
     */
    private suspend fun RemoteViews.setMembershipBrandLogo(
        membershipWidgetCard: MembershipWidgetCard,
        useErrorCase: Boolean,
    ): RemoteViews {

        // The dark-theme logo URL decides both the background fallback and which brand view is
        // shown.
        val darkLogoUrl = membershipWidgetCard.logoDarkThemeUrl
        val customName = membershipWidgetCard.customMembershipName
        val barcodeValue = membershipWidgetCard.attrValue

        this.setTextViewText(
            R.id.messageText,
            if (barcodeValue.isNotEmpty()) barcodeValue else ""
        )
        // The text size is a resource dimension converted to a pixel count and applied in pixel
        // units.
        this.setTextViewTextSize(
            R.id.messageText,
            TypedValue.COMPLEX_UNIT_PX,
            convertSpToPx(
                context.resources.getDimension(R.dimen.messageTextSize)
            ).toFloat()
        )
        this.setBackgroundColor(
            R.id.backgroundView,
            when {
                // The fallback colour is used only in error mode when there is no dark logo. For
                // example, NOT_FOUND with logoDarkThemeUrl "" gets fallbackColor, while NOT_FOUND
                // with a URL, or any SUCCESS, uses bgColor.
                useErrorCase && darkLogoUrl.isEmpty() -> context.getColor(R.color.fallbackColor)
                else -> membershipWidgetCard.bgColor
            }
        )
        // Sizes backgroundView the same way applyWidgetStyle does, so both styles share its
        // dimension.
        setImageViewDimension(R.id.backgroundView, convertDpToPx(value = 1f))
        context.resources.getDimension(R.dimen.logoContainerPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    R.id.logoContainer,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                )
            }
        }
        // The custom name text gets equal left and right padding and equal top and bottom padding,
        // taken from two separate resources.
        context.resources.getDimension(R.dimen.customNameHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(R.dimen.customNameVerticalPadding).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            R.id.customNameText,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(R.dimen.customNameTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(
                    R.id.customNameText,
                    TypedValue.COMPLEX_UNIT_PX,
                    textSizePx.toFloat(),
                )
            }
        }

        when {
            // Branches are checked in order: a logo URL wins over a custom name, and the
            // placeholder shows only when both are empty. For example, URL "" with name "Gold"
            // shows the text view with "Gold".
            darkLogoUrl.isNotEmpty() -> {
                // The logo is loaded by URL into brandLogoImage, and the visibility calls that
                // follow hide the other two brand views.
                setImageFromUrl(R.id.brandLogoImage, darkLogoUrl)
                this.setViewVisibility(R.id.brandLogoImage, true)
                this.setViewVisibility(R.id.brandLogoPlaceholder, false)
                this.setViewVisibility(R.id.customNameText, false)
            }

            customName.isNotEmpty() -> {
                this.setTextViewText(R.id.customNameText, membershipWidgetCard.customMembershipName)
                this.setViewVisibility(R.id.brandLogoImage, false)
                this.setViewVisibility(R.id.brandLogoPlaceholder, false)
                this.setViewVisibility(R.id.customNameText, true)
            }

            else -> {
                this.setViewVisibility(R.id.brandLogoImage, false)
                this.setViewVisibility(R.id.brandLogoPlaceholder, true)
                this.setViewVisibility(R.id.customNameText, false)
            }
        }

        // Returns the same instance so calls can be chained. The callers in this file ignore the
        // result.
        return this
    }

    /**
     * Sets the state-independent fallback look: the fallback background, no message or placeholder
     * text, and the brand placeholder. It also sets the paddings and text sizes for the title,
     * unauthorized, empty and footer views.
     */
    private fun RemoteViews.applyWidgetStyle(
        membershipWidgetViewState: MembershipWidgetViewState,
    ): RemoteViews {
        this.setBackgroundColor(
            R.id.backgroundView,
            context.getColor(R.color.fallbackColor)
        )
        this.setImageViewDimension(R.id.backgroundView, convertDpToPx(value = 1f))
        // NOT_FOUND is the one state that keeps contentLayout hidden, because the not-found view
        // holds its content.
        this.setViewVisibility(R.id.contentLayout, membershipWidgetViewState != MembershipWidgetViewState.NOT_FOUND)
        this.setTextViewText(R.id.messageText, "")
        this.setViewVisibility(R.id.placeholderText, false)
        this.setViewVisibility(R.id.messageText, false)
        this.setViewVisibility(R.id.brandLogoImage, false)
        this.setViewVisibility(R.id.brandLogoPlaceholder, true)
        this.setViewVisibility(R.id.customNameText, false)
        // This outer padding is overwritten later when applyContentPadding runs, since that call
        // also sets outerContainer.
        context.resources.getDimension(R.dimen.outerPaddingHorizontal).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(R.dimen.outerPaddingVertical).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            R.id.outerContainer,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(R.dimen.logoContainerPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    R.id.logoContainer,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                )
            }
        }
        // Only the top of the unauthorized layout gets padding.
        context.resources.getDimension(R.dimen.unauthorizedPaddingTop).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(R.id.unauthorizedLayout, 0, paddingPx, 0, 0)
            }
        }
        context.resources.getDimension(R.dimen.titleTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(R.id.titleText, TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            }
        }
        context.resources.getDimension(R.dimen.titleHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(R.dimen.titleVerticalPadding).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            R.id.titleText,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(R.dimen.emptyTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(R.id.emptyView, TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            }
        }
        // The footer gets left, right and top padding, and its bottom padding is 0.
        context.resources.getDimension(R.dimen.footerHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(R.dimen.footerTopPadding).let { topPadding ->
                    convertSpToPx(value = topPadding).let { topPaddingPx ->
                        this.setViewPadding(
                            R.id.footerContainer,
                            paddingPx,
                            topPaddingPx,
                            paddingPx,
                            0,
                        )
                    }
                }
            }
        }
        return this
    }

    /**
     * Called on every path after the state-specific styling. The outer container gets vertical
     * padding only, and the inner container gets left, right and bottom padding.
     */
    private fun RemoteViews.applyContentPadding(
        // 외부 레이아웃 패딩 (outerContainer)
    ): RemoteViews {
        // 세로(top/bottom) 패딩만 설정
        context.resources.getDimension(R.dimen.outerPaddingVertical).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    R.id.outerContainer,
                    0,
                    paddingPx,
                    0,
                    paddingPx,
                )
            }
        }

        // 내부 컨테이너 패딩 (innerContainer) - 좌우 + 아래
        context.resources.getDimension(R.dimen.innerPaddingHorizontal).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(R.dimen.innerPaddingBottom).let { bottomPadding ->
                    convertSpToPx(value = bottomPadding).let { bottomPaddingPx ->
                        this.setViewPadding(
                            R.id.innerContainer,
                            paddingPx,
                            0,
                            paddingPx,
                            bottomPaddingPx,
                        )
                    }
                }
            }
        }

        // Returns the receiver for chaining, like the other extensions here.
        return this
    }



    /**
     * Builds an ACTION_VIEW intent for the fixed service-menu deep link and puts it behind
     * clickArea. It uses the same extra and requestCode as setBrandClickIntent.
     */
    private fun RemoteViews.setServiceMenuClickIntent(
        requestCode: Int,
    ): RemoteViews {
        val deepLink = "sampleapp://showservicemenu?menuName=payment&subMenuName=membership"
        val pendingIntent = Intent(
            Intent.ACTION_VIEW,
            deepLink.toUri(),
        ).also { intent ->
            intent.putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.small")
        }.let { intent ->
            createPendingIntent(
                intent = intent,
                requestCode = requestCode,
            )
        }
        // Both click helpers target clickArea, so whichever runs last decides where a tap goes.
        // Each path in generateRemoteViews calls just one of them.
        setOnClickPendingIntent(R.id.clickArea, pendingIntent)
        return this
    }

    private fun RemoteViews.setBrandClickIntent(
        membershipWidgetCard: MembershipWidgetCard,
        requestCode: Int,
    ): RemoteViews {
        // The deep link is derived from the card's membershipSeq as a string, so each card opens
        // its own barcode screen.
        val deepLink = MembershipDeepLinks.barcodeDeepLink(membershipWidgetCard.membershipSeq.toString())
        val pendingIntent = Intent(
            Intent.ACTION_VIEW,
            deepLink.toUri(),
        ).also { intent ->
            intent.putExtra("extra_scheme_nclicks", "Mpayapp.widget/membership.small")
        }.let { intent ->
            createPendingIntent(
                intent = intent,
                requestCode = requestCode,
            )
        }
        // The extra attached here has the same key and value as the one in the service-menu
        // intent, so both taps carry the same source tag.
        setOnClickPendingIntent(R.id.clickArea, pendingIntent)
        return this
    }
}
