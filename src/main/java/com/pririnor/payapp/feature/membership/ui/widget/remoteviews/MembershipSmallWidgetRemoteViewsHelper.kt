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
import resources.AppResources.DrawableIds
import resources.AppResources.LayoutIds
import resources.AppResources.ViewIds

/**
 * The minimum width and height given to the base helper come from dimension resources, in pixels.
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
    minWidth = context.resources.getDimensionPixelSize(DimenIds.minWidth),
    minHeight = context.resources.getDimensionPixelSize(DimenIds.minHeight),
    newWidgetOptions = newWidgetOptions,
) {

    /**
     * Rendering runs inside coroutineScope because the logo is loaded by a suspend call. The
     * returned Job lets the caller wait for or cancel a render.
     */
    fun generateRemoteViews(
        membershipWidgetCard: MembershipWidgetCard,
        currentMembershipWidgetViewState: MembershipWidgetViewState,
    ): Job = coroutineScope.launch {

        // This runs first so exactly one state view is visible and contentLayout starts hidden.
        // The branches below may re-show views, but they never undo this choice.
        val remoteViews = RemoteViews(context.packageName, LayoutIds.membershipSmallWidget).apply {
            applyStateVisibility(currentMembershipWidgetViewState)
        }

        // Only the SUCCESS branch falls through to the barcode rendering below. UNAUTHORIZED,
        // EMPTY and NOT_FOUND each end the coroutine early with a service-menu click target.
        when (currentMembershipWidgetViewState) {
            MembershipWidgetViewState.SUCCESS -> {
                remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.statusIconSuccess)
                remoteViews.setMembershipBrandLogo(membershipWidgetCard = membershipWidgetCard, useErrorCase = false)
            }

            MembershipWidgetViewState.UNAUTHORIZED,
            MembershipWidgetViewState.EMPTY -> {
                remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.statusIconUnavailable)
                remoteViews.applyWidgetStyle(currentMembershipWidgetViewState)
                // applyWidgetStyle sets horizontal padding on outerContainer, and
                // applyContentPadding then resets it to 0. Later RemoteViews actions win, so
                // swapping these two calls changes the layout.
                remoteViews.applyContentPadding()
                remoteViews.setServiceMenuClickIntent(requestCode)
                remoteViews.applyDefaultStyle()
                // This returns from the launch block only, ending the coroutine before any barcode
                // is generated.
                return@launch
            }

            MembershipWidgetViewState.NOT_FOUND -> {
                remoteViews.setImageViewResource(ViewIds.statusIcon, DrawableIds.statusIconUnavailable)
                // When a real card exists, its logo and colour are kept with the error-case
                // colouring. Otherwise the fallback style is applied, which keeps contentLayout
                // hidden for NOT_FOUND.
                if (membershipWidgetCard != MembershipWidgetCard.empty) {
                    remoteViews.setMembershipBrandLogo(membershipWidgetCard, useErrorCase = true)
                } else {
                    remoteViews.applyWidgetStyle(currentMembershipWidgetViewState)
                }
                remoteViews.setImageViewResource(ViewIds.cardImage, DrawableIds.cardImagePlaceholder)
                // This shrinks cardImage far below the 1dp used on the barcode path. The barcode
                // path resets it, so the two paths must keep setting it explicitly.
                remoteViews.setImageViewDimension(ViewIds.cardImage, convertDpToPx(value = 0.05f))
                remoteViews.setTextViewText(ViewIds.messageText, "")
                remoteViews.setViewVisibility(ViewIds.placeholderText, false)
                remoteViews.setViewVisibility(ViewIds.messageText, true)
                // Only left and right padding are set here. Top and bottom stay 0.
                context.resources.getDimension(DimenIds.notFoundPadding).let { padding ->
                    remoteViews.setViewPadding(
                        ViewIds.notFoundView,
                        convertSpToPx(value = padding),
                        0,
                        convertSpToPx(value = padding),
                        0,
                    )
                }
                remoteViews.applyContentPadding()
                // The size is already converted to pixels, so the unit must be COMPLEX_UNIT_PX to
                // avoid scaling it a second time.
                context.resources.getDimension(DimenIds.notFoundTextSize).let { textSize ->
                    remoteViews.setTextViewTextSize(
                        ViewIds.notFoundView,
                        TypedValue.COMPLEX_UNIT_PX,
                        convertSpToPx(value = textSize).toFloat()
                    )
                }
                remoteViews.setServiceMenuClickIntent(requestCode)
                remoteViews.applyDefaultStyle()
                return@launch
            }
        }

        // 위 조건에 해당 하지 않을시 진행되는 로직

        val barcodeValue = membershipWidgetCard.attrValue
        // The placeholder and the message text are mutually exclusive. An empty attrValue shows
        // the placeholder and hides the message.
        remoteViews.setViewVisibility(ViewIds.placeholderText, visible = barcodeValue.isEmpty())
        remoteViews.setViewVisibility(ViewIds.messageText, visible = barcodeValue.isNotEmpty())
        // This restores cardImage to 1dp, overriding the NOT_FOUND size if the same widget was
        // rendered in that state before.
        remoteViews.setImageViewDimension(ViewIds.cardImage, convertDpToPx(value = 1f))

        remoteViews.applyContentPadding()

        val barcodeWidth = context.resources.getDimension(DimenIds.barcodeWidth)
        val barcodeHeight = context.resources.getDimension(DimenIds.barcodeHeight)
        // The encoded content is card.barcode, while the text shown under it is attrValue. The
        // width is passed as a pixel size and the height as a pixel value.
        val barcode = codeGenerator.generateBarcode(
            codeType = CodeGenerator.barcodeType(),
            content = membershipWidgetCard.barcode,
            width = convertDimenToPxSize(value = barcodeWidth),
            height = convertDimenToPx(value = barcodeHeight),
        )
        remoteViews.setImageViewBitmap(ViewIds.cardImage, barcode)

        // Tapping a rendered barcode opens that card by its seq, replacing any service-menu target
        // on clickArea.
        remoteViews.setBrandClickIntent(membershipWidgetCard, requestCode)

        remoteViews.applyDefaultStyle()

    }

    /**
     * contentLayout is always hidden here. Only applyWidgetStyle can show it again, and only for
     * states other than NOT_FOUND.
     */
    private fun RemoteViews.applyStateVisibility(
        membershipWidgetViewState: MembershipWidgetViewState,
    ) {
        setViewVisibility(ViewIds.cardImage, membershipWidgetViewState == MembershipWidgetViewState.SUCCESS)
        setViewVisibility(ViewIds.unauthorizedLayout, membershipWidgetViewState == MembershipWidgetViewState.UNAUTHORIZED)
        setViewVisibility(ViewIds.emptyView, membershipWidgetViewState == MembershipWidgetViewState.EMPTY)
        setViewVisibility(ViewIds.notFoundView, membershipWidgetViewState == MembershipWidgetViewState.NOT_FOUND)
        setViewVisibility(ViewIds.contentLayout, false)
    }


    /**
     * This fills the brand area from the card: the message text, the background colour, paddings
     * and one of the logo, custom name or placeholder. It returns the same RemoteViews so calls
     * can be chained.
     */
    private suspend fun RemoteViews.setMembershipBrandLogo(
        membershipWidgetCard: MembershipWidgetCard,
        useErrorCase: Boolean,
    ): RemoteViews {

        val darkLogoUrl = membershipWidgetCard.darkLogoUrl
        val customName = membershipWidgetCard.customName
        val barcodeValue = membershipWidgetCard.attrValue

        this.setTextViewText(
            ViewIds.messageText,
            if (barcodeValue.isNotEmpty()) barcodeValue else ""
        )
        this.setTextViewTextSize(
            ViewIds.messageText,
            TypedValue.COMPLEX_UNIT_PX,
            convertSpToPx(
                context.resources.getDimension(DimenIds.messageTextSize)
            ).toFloat()
        )
        this.setBackgroundColor(
            ViewIds.backgroundView,
            when {
                // The fallback colour is used only in the error case when no dark logo exists. An
                // error case with a logo still shows the card's own colour.
                useErrorCase && darkLogoUrl.isEmpty() -> context.getColor(ColorIds.fallbackColor)
                else -> membershipWidgetCard.color
            }
        )
        setImageViewDimension(ViewIds.backgroundView, convertDpToPx(value = 1f))
        context.resources.getDimension(DimenIds.logoContainerPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    ViewIds.logoContainer,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                )
            }
        }
        context.resources.getDimension(DimenIds.customNameHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(DimenIds.customNameVerticalPadding).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            ViewIds.customNameText,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(DimenIds.customNameTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(
                    ViewIds.customNameText,
                    TypedValue.COMPLEX_UNIT_PX,
                    textSizePx.toFloat(),
                )
            }
        }

        when {
            // Logo precedence is darkLogoUrl, then customName, then the placeholder. Each branch
            // sets all three views, so no stale visibility remains from an earlier render.
            darkLogoUrl.isNotEmpty() -> {
                setImageFromUrl(ViewIds.brandLogoImage, darkLogoUrl)
                this.setViewVisibility(ViewIds.brandLogoImage, true)
                this.setViewVisibility(ViewIds.brandLogoPlaceholder, false)
                this.setViewVisibility(ViewIds.customNameText, false)
            }

            customName.isNotEmpty() -> {
                this.setTextViewText(ViewIds.customNameText, membershipWidgetCard.customName)
                this.setViewVisibility(ViewIds.brandLogoImage, false)
                this.setViewVisibility(ViewIds.brandLogoPlaceholder, false)
                this.setViewVisibility(ViewIds.customNameText, true)
            }

            else -> {
                this.setViewVisibility(ViewIds.brandLogoImage, false)
                this.setViewVisibility(ViewIds.brandLogoPlaceholder, true)
                this.setViewVisibility(ViewIds.customNameText, false)
            }
        }

        return this
    }

    /**
     * This is the shared style when no card content is shown: fallback background, placeholder
     * logo, and the message and placeholder text hidden.
     */
    private fun RemoteViews.applyWidgetStyle(
        membershipWidgetViewState: MembershipWidgetViewState,
    ): RemoteViews {
        this.setBackgroundColor(
            ViewIds.backgroundView,
            context.getColor(ColorIds.fallbackColor)
        )
        this.setImageViewDimension(ViewIds.backgroundView, convertDpToPx(value = 1f))
        // contentLayout stays hidden for NOT_FOUND and is shown for UNAUTHORIZED and EMPTY.
        this.setViewVisibility(ViewIds.contentLayout, membershipWidgetViewState != MembershipWidgetViewState.NOT_FOUND)
        this.setTextViewText(ViewIds.messageText, "")
        this.setViewVisibility(ViewIds.placeholderText, false)
        this.setViewVisibility(ViewIds.messageText, false)
        this.setViewVisibility(ViewIds.brandLogoImage, false)
        this.setViewVisibility(ViewIds.brandLogoPlaceholder, true)
        this.setViewVisibility(ViewIds.customNameText, false)
        context.resources.getDimension(DimenIds.outerPaddingHorizontal).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(DimenIds.outerPaddingVertical).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            ViewIds.outerContainer,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(DimenIds.logoContainerPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    ViewIds.logoContainer,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                    paddingPx,
                )
            }
        }
        context.resources.getDimension(DimenIds.unauthorizedPaddingTop).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(ViewIds.unauthorizedLayout, 0, paddingPx, 0, 0)
            }
        }
        context.resources.getDimension(DimenIds.titleTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(ViewIds.titleText, TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            }
        }
        context.resources.getDimension(DimenIds.titleHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(DimenIds.titleVerticalPadding).let { verticalPadding ->
                    convertSpToPx(value = verticalPadding).let { verticalPaddingPx ->
                        this.setViewPadding(
                            ViewIds.titleText,
                            paddingPx,
                            verticalPaddingPx,
                            paddingPx,
                            verticalPaddingPx,
                        )
                    }
                }
            }
        }
        context.resources.getDimension(DimenIds.emptyTextSize).let { textSize ->
            convertSpToPx(value = textSize).let { textSizePx ->
                this.setTextViewTextSize(ViewIds.emptyView, TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
            }
        }
        context.resources.getDimension(DimenIds.footerHorizontalPadding).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(DimenIds.footerTopPadding).let { topPadding ->
                    convertSpToPx(value = topPadding).let { topPaddingPx ->
                        this.setViewPadding(
                            ViewIds.footerContainer,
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
     * outerContainer gets top and bottom padding with left and right forced to 0. innerContainer
     * gets left, right and bottom padding with top 0.
     */
    private fun RemoteViews.applyContentPadding(
        // 외부 레이아웃 패딩 (outerContainer)
    ): RemoteViews {
        // 세로(top/bottom) 패딩만 설정
        context.resources.getDimension(DimenIds.outerPaddingVertical).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                this.setViewPadding(
                    ViewIds.outerContainer,
                    0,
                    paddingPx,
                    0,
                    paddingPx,
                )
            }
        }

        // 내부 컨테이너 패딩 (innerContainer) - 좌우 + 아래
        context.resources.getDimension(DimenIds.innerPaddingHorizontal).let { padding ->
            convertSpToPx(value = padding).let { paddingPx ->
                context.resources.getDimension(DimenIds.innerPaddingBottom).let { bottomPadding ->
                    convertSpToPx(value = bottomPadding).let { bottomPaddingPx ->
                        this.setViewPadding(
                            ViewIds.innerContainer,
                            paddingPx,
                            0,
                            paddingPx,
                            bottomPaddingPx,
                        )
                    }
                }
            }
        }

        return this
    }



    /**
     * This is the tap target for states without a usable card. It opens the membership section of
     * the service menu.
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
        // clickArea holds one pending intent, so a later setOnClickPendingIntent call replaces
        // this one.
        setOnClickPendingIntent(ViewIds.clickArea, pendingIntent)
        return this
    }

    private fun RemoteViews.setBrandClickIntent(
        membershipWidgetCard: MembershipWidgetCard,
        requestCode: Int,
    ): RemoteViews {
        // The seq is passed as text into the barcode deep link.
        val deepLink = MembershipDeepLinks.barcodeDeepLink(membershipWidgetCard.seq.toString())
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
        setOnClickPendingIntent(ViewIds.clickArea, pendingIntent)
        return this
    }
}
