/*
 * Builds the wallet tab in Compose as a pull-to-refresh container that holds a header and a
 * scrollable column of modules, all driven by one WalletViewModel. A pull gesture and a logo click
 * both call sendFirstAction on the view model. The header's unread badge follows the hasUnread
 * flow, and the module list follows the pages flow. The header is a classic Android view hosted
 * through AndroidView, so its views are built once in factory and then refreshed in update on
 * recomposition. A scroll-to-top event from the view model resets the content's scroll position.
 */
package com.pririnor.payapp.feature.wallet.ui

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pririnor.payapp.feature.noti.NotiListFragment
import com.pririnor.payapp.feature.pay.ui.customview.PayNotificationIconView
import com.pririnor.welritec.design.header.HeaderElement
import com.pririnor.welritec.design.header.WelriTecHeaderView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics2.Analytics

@Composable
fun WalletScreen(
    viewModel: WalletViewModel,
    fragmentManager: FragmentManager
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val pullToRefreshState = rememberPullToRefreshState()
    // isPullToRefreshing is local UI state and is not tied to any loading state in the view model,
    // so the spinner runs for a fixed time after each pull rather than until new data arrives.
    var isPullToRefreshing by remember { mutableStateOf(false) }

    PullToRefreshBox(isRefreshing = isPullToRefreshing, onRefresh = {
        isPullToRefreshing = true
        viewModel.sendFirstAction()
        coroutineScope.launch {
            // The indicator is hidden 300 ms after the pull whether or not the work started by
            // sendFirstAction has finished.
            delay(300)
            isPullToRefreshing = false
        }
    }, state = pullToRefreshState, indicator = {
        PullToRefreshDefaults.Indicator(
            state = pullToRefreshState,
            isRefreshing = isPullToRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = colorResource(R.color.refreshIndicatorContainer),
            color = Color(0xFF09AA5C),
        )
    }, content = {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each header click first logs its own analytics click code and then acts: the logo
            // reloads, the bell opens the notification list through the given fragmentManager, and
            // the right icon opens the dashboard with the current context.
            WalletHeader(viewModel = viewModel, onNpayLogoClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/header.npay")
                viewModel.sendFirstAction()
            }, onNotificationClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/header.alarm")
                NotiListFragment.show(fragmentManager)
            }, onDashboardClick = {
                Analytics.sendSimpleNClickEvent("Mpayapp.youthmain/header.sitemap")
                viewModel.openDashboardPage(context)
            })

            WalletContent(viewModel = viewModel)
        }
    })
}

@Composable
fun WalletHeader(
    viewModel: WalletViewModel,
    onNpayLogoClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onDashboardClick: () -> Unit
) {
    // hasUnread.value is read inside update, so AndroidView reruns update whenever the flow emits,
    // and the badge changes without rebuilding the header.
    val hasUnread = viewModel.hasUnread.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidView(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight(),
        factory = { context ->
            PayNotificationIconView(context).apply {
                // The icon view is bound to the lifecycle owner captured when factory runs, and it
                // is built before the header so that it can be placed as the middle element.
                bindLifecycle(lifecycleOwner.lifecycle)
            }.let { notiIconView ->
                WelriTecHeaderView(context).apply {
                    setHeaderBackgroundColor(context.getColor(R.color.walletBackground))

                    setHeaderElementCustomView(HeaderElement.TITLE_LEFT, ImageView(context).apply {
                        setImageResource(R.drawable.header_logo)
                    })

                    setHeaderElementOnClickListener(HeaderElement.TITLE_LEFT) {
                        onNpayLogoClick.invoke()
                    }

                    setHeaderElementCustomView(HeaderElement.ICON_MIDDLE, notiIconView)
                    setHeaderElementMarginEnd(HeaderElement.ICON_MIDDLE, 18f)
                    setHeaderElementOnClickListener(HeaderElement.ICON_MIDDLE) {
                        onNotificationClick.invoke()
                    }

                    setHeaderElementContent(
                        HeaderElement.ICON_RIGHT, image = R.drawable.dashboard_icon
                    )
                    setHeaderElementOnClickListener(HeaderElement.ICON_RIGHT) {
                        onDashboardClick.invoke()
                    }

                    // Keeping the icon view in the header's tag lets update reach it later. update
                    // casts with as?, so a missing or different tag only skips the badge update.
                    tag = notiIconView
                }
            }
        },
        update = { headerView ->
            val notificationIconView =
                headerView.tag as?
                        PayNotificationIconView

            notificationIconView?.setUnread(hasUnread.value)
        })
}

@Composable
fun WalletContent(viewModel: WalletViewModel) {
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // pages is collected only while the lifecycle is at least started, and each emission
    // recomposes the list from currentData.
    val pagesState = viewModel.pages.collectAsStateWithLifecycle()

    // Because the key is Unit, the subscription is made once when WalletContent enters composition
    // and is not made again on recomposition.
    LaunchedEffect(Unit) {
        viewModel.subscribeScrollToTopEvent {
            coroutineScope.launch {
                // scrollTo is a suspend function that jumps without animation, so the callback
                // launches it in the composable's scope.
                scrollState.scrollTo(0)
            }
        }
    }

    // The background is applied before the padding, so it covers the full width, while the 10 dp
    // horizontal padding lies outside the scrolled content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.walletBackground))
            .padding(horizontal = 10.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        pagesState.value.currentData.forEach { module ->
            // Spacing is only shown once the module has actually laid out with a non-zero height
            var isVisible by remember { mutableStateOf(false) }
            // For example, a module whose Content draws nothing measures 0 in height, so isVisible
            // stays false and it gets no spacing. A module 120 px tall sets isVisible to true and
            // gets defaultSpacing dp above it.
            if (isVisible) {
                Spacer(Modifier.height(module.defaultSpacing.dp))
            }
            // onSizeChanged runs after layout, so the spacer appears on the recomposition after
            // the module first gains height, and it goes away if the height drops back to 0.
            Box(modifier = Modifier.onSizeChanged { isVisible = it.height > 0 },
                propagateMinConstraints = false,
                contentAlignment = Alignment.Center,
                content = { module.Content() })
        }
        // A fixed 30 dp space always ends the column, even when currentData is empty.
        Spacer(Modifier.height(30.dp))
    }
}
