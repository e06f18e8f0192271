/*
 * Shows an in-app notice as a modal body: an HTML notice in a WebView or an image notice, each
 * with a close icon, action buttons and an optional snooze link. Content reads the country flow
 * once per composition and passes the domestic flag down, so every click event is logged under a
 * domestic or non-domestic code. The composables share no state of their own; they report user
 * choices only through the two caller-supplied callbacks, the in-app browser and the notice event
 * bus. Each close path calls onInsertAppNoticeListener, when it calls it, before
 * onClickCloseListener.
 */
package com.pririnor.payapp.common.app.notice

import app.analytics2.Analytics as NClickLogger
import android.view.MotionEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.notice.AppNotice
import app.webview.nav.WebViewNavigator
import app.ui.button.BoxButton
import app.ui.button.BoxButtonRes
import app.ui.button.BoxButton as TextBoxButton
import coil3.compose.SubcomposeAsyncImage
import com.pririnor.payapp.common.app.notice.model.AppNoticeContentType
import com.pririnor.payapp.common.app.notice.model.AppNoticeSnoozeType
import com.pririnor.payapp.common.compose.CloseButton
import com.pririnor.payapp.common.compose.bodyTextStyle
import com.pririnor.payapp.common.compose.titleTextStyle
import com.pririnor.welritec.design.button.WelriTecButtonStyle
import com.pririnor.welritec.design.button.size.WelriTecBoxButtonSize
import app.di.providers.PayAppCountryMediator
import design.R
import javax.inject.Inject

/**
 * The three injected collaborators are used only inside click handlers: the browser and event bus
 * by the detail button, the country mediator by Content.
 */
class AppNoticeScreenFactory @Inject constructor(
    private val inAppBrowser: WebViewNavigator,
    private val payAppCountryMediator: PayAppCountryMediator,
    private val appNoticeEventBus: AppNoticeEventBus
) {
    @Composable
    fun Content(
        appNotice: AppNotice,
        onInsertAppNoticeListener: (AppNoticeViewModel, AppNotice, Boolean) -> Unit,
        onClickCloseListener: () -> Unit,
    ) {
        // collectAsStateWithLifecycle recomposes this when the country changes, so isDomestic and
        // the log codes below follow the current country.
        val isDomestic = payAppCountryMediator.countryFlow.collectAsStateWithLifecycle().value.isDomestic

        // Content types other than HTML and IMAGE render nothing, leaving the caller's container
        // empty.
        when (appNotice.contentType) {
            AppNoticeContentType.HTML -> WebViewNotice(appNotice, isDomestic, onInsertAppNoticeListener, onClickCloseListener)

            AppNoticeContentType.IMAGE -> ImageNotice(appNotice, isDomestic, onInsertAppNoticeListener, onClickCloseListener)

            else -> Unit
        }
    }

    @Composable
    fun ImageNotice(
        appNotice: AppNotice,
        isDomestic: Boolean,
        onInsertAppNoticeListener: (AppNoticeViewModel, AppNotice, Boolean) -> Unit,
        onClickCloseListener: () -> Unit,
        viewModel: AppNoticeViewModel = hiltViewModel()
    ) {
        // Caps the whole notice at 500 dp tall; the image cap below keeps the image within that
        // budget alongside the buttons and period text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 500.dp)
        ) {
            // The close icon passes true to the insert listener, the same value as the single
            // confirm button, while the snooze link passes false.
            CloseButton(
                onClick = {
                    NClickLogger.sendSimpleNClickEvent(
                        if (isDomestic) "Mpayapp.pay/noticemodal.closexkr" else "Mpayapp.pay/noticemodal.closex"
                    )
                    onInsertAppNoticeListener(viewModel, appNotice, true)
                    onClickCloseListener()
                }
            )

            Column(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp,
                    bottom = 20.dp
                )
            ) {
                // appNotice.content is used here as the image model; a failed load swaps in
                // PlaceholderImage, which fills whatever size this slot gives it.
                SubcomposeAsyncImage(
                    model = appNotice.content,
                    contentDescription = null,
                    modifier = Modifier
                        .heightIn(max = 322.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally),
                    error = { PlaceholderImage() },
                    contentScale = ContentScale.FillWidth
                )

                Spacer(Modifier.height(16.dp))

                NoticeButtons(
                    appNotice = appNotice,
                    isDomestic = isDomestic,
                    onInsertAppNoticeListener = onInsertAppNoticeListener,
                    onClickCloseListener = onClickCloseListener,
                )

                Spacer(Modifier.height(20.dp))

                NoticePeriodText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    appNotice = appNotice,
                    isDomestic = isDomestic,
                    onInsertAppNoticeListener = onInsertAppNoticeListener,
                    onClickCloseListener = onClickCloseListener,
                )
            }
        }
    }

    @Composable
    fun WebViewNotice(
        appNotice: AppNotice,
        isDomestic: Boolean,
        onInsertAppNoticeListener: (AppNoticeViewModel, AppNotice, Boolean) -> Unit,
        onClickCloseListener: () -> Unit,
        viewModel: AppNoticeViewModel = hiltViewModel()
    ) {
        // Set by the WebView client once the page is laid out; drives whether the bottom fade is
        // drawn.
        var isOverflowing by remember { mutableStateOf(false) }
        // True only while a finger is down and the page has actually moved; feeds the divider
        // colour below.
        var isPageScrolling by remember { mutableStateOf(false) }

        // Lets the scroll listener ignore scroll changes that did not come from a touch.
        var isWebViewTouched by remember { mutableStateOf(false) }

        // When not scrolling, the divider takes the notice background colour and so blends in; it
        // animates to the scrolled colour during a touch scroll and back on release.
        val dividerColor by animateColorAsState(
            colorResource(if (isPageScrolling) R.color.notice_divider_scrolled else R.color.notice_background)
        )

        // Reports whether the loaded page can scroll, so the bottom gradient is shown only then.
        class ScrollAwareWebViewClient : WebViewClient() {
            // Runs when the new page's content is about to become visible, the earliest point at
            // which its scroll range is meaningful.
            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)

                // Posting defers the check until after the current layout pass, so
                // canScrollVertically sees the final content height rather than zero.
                view?.post {
                    // Either direction counts, so a page that starts scrolled but can only move up
                    // still shows the fade.
                    isOverflowing =
                        view.canScrollVertically(SCROLL_DIRECTION_UP) || view.canScrollVertically(SCROLL_DIRECTION_DOWN)
                }
            }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 500.dp)
        ) {
            CloseButton(
                onClick = {
                    NClickLogger.sendSimpleNClickEvent(
                        if (isDomestic) "Mpayapp.pay/noticemodal.closexkr" else "Mpayapp.pay/noticemodal.closex"
                    )
                    onInsertAppNoticeListener(viewModel, appNotice, true)
                    onClickCloseListener()
                }
            )

            Column(
                modifier = Modifier.padding(
                    top = 30.dp,
                    bottom = 20.dp
                )
            ) {
                Text(
                    text = appNotice.title,
                    modifier = Modifier.padding(start = 20.dp, end = 40.dp),
                    textAlign = TextAlign.Start,
                    style = titleTextStyle(colorResource(R.color.notice_title_text), FontWeight.Bold)
                )

                Spacer(Modifier.height(29.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(dividerColor)
                )

                // weight with fill = false lets the WebView shrink to a short page yet never grow
                // beyond the space left inside the 500 dp cap after title, divider and buttons.
                Box(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(horizontal = 20.dp)
                ) {
                    AndroidView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        factory = { context ->
                            WebView(context).apply {
                                // The factory runs only when the view is first created, so the
                                // HTML is loaded once; later changes to appNotice.content do not
                                // reload this WebView.
                                loadDataWithBaseURL(null, appNotice.content, "text/html", "utf-8", null)
                                setBackgroundColor(context.getColor(R.color.notice_background))

                                // The client is a local class capturing this composable's state,
                                // so its isOverflowing writes reach the remembered state.
                                webViewClient = ScrollAwareWebViewClient()

                                // A scroll counts only when a touch is active and the position
                                // changed, e.g. scrollY 120 after oldScrollY 80.
                                setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                                    if (isWebViewTouched && scrollY != oldScrollY) {
                                        isPageScrolling = true
                                    }
                                }

                                setOnTouchListener { v, event ->
                                    when (event.actionMasked) {
                                        MotionEvent.ACTION_DOWN -> {
                                            // performClick keeps the view's click accessibility
                                            // contract since the listener consumes no events
                                            // itself.
                                            v.performClick()
                                            // Stops parent containers from intercepting the drag,
                                            // so vertical swipes scroll the page instead of the
                                            // surrounding modal.
                                            v.parent.requestDisallowInterceptTouchEvent(true)
                                            isWebViewTouched = true
                                        }

                                        MotionEvent.ACTION_UP,
                                        MotionEvent.ACTION_CANCEL -> {
                                            // Release or cancel ends the scroll state, returning
                                            // the divider to the background colour.
                                            isWebViewTouched = false
                                            isPageScrolling = false
                                        }
                                    }
                                    // Returning false leaves the event to the WebView, so its own
                                    // scrolling and link handling still run.
                                    false
                                }
                            }
                        }
                    )

                    // The fade overlays the WebView's bottom edge only when the page can scroll,
                    // hinting at more content.
                    if (isOverflowing) {
                        TextBottomGradientBlur(Modifier.align(Alignment.BottomCenter))
                    }
                }

                Spacer(Modifier.height(16.dp))

                NoticeButtons(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    appNotice = appNotice,
                    isDomestic = isDomestic,
                    onInsertAppNoticeListener = onInsertAppNoticeListener,
                    onClickCloseListener = onClickCloseListener,
                )

                Spacer(Modifier.height(20.dp))

                NoticePeriodText(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    appNotice = appNotice,
                    isDomestic = isDomestic,
                    onInsertAppNoticeListener = onInsertAppNoticeListener,
                    onClickCloseListener = onClickCloseListener,
                )
            }
        }
    }

    @Composable
    fun NoticeButtons(
        modifier: Modifier = Modifier,
        appNotice: AppNotice,
        isDomestic: Boolean,
        onInsertAppNoticeListener: (AppNoticeViewModel, AppNotice, Boolean) -> Unit,
        onClickCloseListener: () -> Unit,
        viewModel: AppNoticeViewModel = hiltViewModel()
    ) {
        // Captured during composition because the browser needs a Context inside the click lambda,
        // where composition locals cannot be read.
        val context = LocalContext.current

        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // With no action URL there is nothing to open, so a single full-width confirm button
            // replaces the close and detail pair.
            if (appNotice.actionUrlText.isEmpty()) {
                BoxButtonRes(
                    Modifier.fillMaxWidth(),
                    WelriTecBoxButtonSize.LARGE,
                    WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    R.string.notice_confirm
                ) {
                    NClickLogger.sendSimpleNClickEvent(
                        if (isDomestic) "Mpayapp.pay/noticemodal.confirmkr" else "Mpayapp.pay/noticemodal.confirm"
                    )
                    onInsertAppNoticeListener(viewModel, appNotice, true)
                    onClickCloseListener()
                }
            } else {
                // Weights 4 and 6 split the row after the 8 dp gap: in a 300 dp row, 292 dp
                // remain, giving 116.8 dp and 175.2 dp.
                BoxButtonRes(
                    Modifier.weight(4f),
                    WelriTecBoxButtonSize.LARGE,
                    WelriTecButtonStyle.TERTIARY,
                    R.string.notice_close
                ) {
                    NClickLogger.sendSimpleNClickEvent(
                        if (isDomestic) "Mpayapp.pay/noticemodal.closekr" else "Mpayapp.pay/noticemodal.close"
                    )
                    // This close button calls only onClickCloseListener, without the insert
                    // listener used by the confirm button and close icon.
                    onClickCloseListener()
                }

                TextBoxButton(
                    Modifier.weight(6f),
                    WelriTecBoxButtonSize.LARGE,
                    WelriTecButtonStyle.PRIMARY_NEW_GREEN,
                    appNotice.actionLabelText
                ) {
                    NClickLogger.sendSimpleNClickEvent(
                        if (isDomestic) "Mpayapp.pay/noticemodal.showdetailkr" else "Mpayapp.pay/noticemodal.showdetail"
                    )
                    // Opens the action URL and publishes ShowAppNotice but does not call either
                    // callback, so the notice itself is not closed here.
                    inAppBrowser.open(context, appNotice.actionUrlText)
                    appNoticeEventBus.publish(NoticeAction.ShowAppNotice)
                }
            }
        }
    }

    @Composable
    fun NoticePeriodText(
        modifier: Modifier,
        appNotice: AppNotice,
        isDomestic: Boolean,
        onInsertAppNoticeListener: (AppNoticeViewModel, AppNotice, Boolean) -> Unit,
        onClickCloseListener: () -> Unit,
        viewModel: AppNoticeViewModel = hiltViewModel()
    ) {
        // Nothing is drawn when snoozing is off, so the space below the buttons is just the
        // spacer.
        if (appNotice.snoozeType == AppNoticeSnoozeType.NONE) return

        Text(
            text = stringResource(appNotice.snoozeType.resId),
            modifier = modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Only the three listed snooze types have log codes; any other type logs
                    // nothing yet still records and closes below.
                    val clickCode = when (appNotice.snoozeType) {
                        AppNoticeSnoozeType.PERMANENT ->
                            if (isDomestic) "Mpayapp.pay/noticemodal.nevershowkr" else "Mpayapp.pay/noticemodal.nevershow"

                        AppNoticeSnoozeType.ONE_DAY ->
                            if (isDomestic) "Mpayapp.pay/noticemodal.nevershow24hkr" else "Mpayapp.pay/noticemodal.nevershow24h"

                        AppNoticeSnoozeType.SEVEN_DAYS ->
                            if (isDomestic) "Mpayapp.pay/noticemodal.nevershow7dkr" else "Mpayapp.pay/noticemodal.nevershow7d"

                        else -> null
                    }
                    if (clickCode != null) {
                        NClickLogger.sendSimpleNClickEvent(clickCode)
                    }

                    // Passes false, unlike the confirm and close-icon paths, then closes the
                    // notice.
                    onInsertAppNoticeListener(viewModel, appNotice, false)
                    onClickCloseListener()
                }
            },
            textDecoration = TextDecoration.Underline,
            style = bodyTextStyle(colorResource(R.color.notice_period_text), FontWeight.Normal)
        )
    }

    /**
     * Fills the image slot with a rounded 10 dp background and a tinted 120 by 40 dp icon centred
     * in it.
     */
    @Composable
    fun PlaceholderImage() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.notice_placeholder_background), RoundedCornerShape(10.dp)),
            contentAlignment = Alignment.Center
        ) {
            Image(
                modifier = Modifier
                    .size(width = 120.dp, height = 40.dp),
                painter = painterResource(R.drawable.notice_placeholder_image),
                contentDescription = null,
                colorFilter = ColorFilter.tint(colorResource(R.color.notice_placeholder_icon))
            )
        }
    }

    @Composable
    fun TextBottomGradientBlur(modifier: Modifier) {
        // A 40 dp vertical gradient running from the notice background colour at its top to the
        // end colour at its bottom.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(40.dp)
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            colorResource(R.color.notice_background),
                            colorResource(R.color.notice_gradient_end)
                        )
                    )
                )
        )
    }

    /**
     * Arguments for View.canScrollVertically, where a negative value checks upward scrolling and a
     * positive value checks downward.
     */
    companion object {
        const val SCROLL_DIRECTION_UP = -1
        const val SCROLL_DIRECTION_DOWN = 1
    }
}
