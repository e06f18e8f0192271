/*
 * Groups the keypad, toast, permission, scroll, repository, country, routing, browser, capture,
 * brightness and event-bus clients, plus three activity-result launchers and the pager swipe
 * switch, into one value with read-only properties. It holds no logic; each property is a
 * reference handed in through the constructor. The two ApiRouterFacade entries share a type and
 * are told apart only by their qualifier annotations, so swapping them would still compile.
 */
package com.pririnor.payapp.feature.pay.ui

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import app.apiroute.config.RuntimeScopeMarker
import app.di.providers.PayAppCountryMediator
import app.info.AppInfo2
import app.webview.nav.WebViewNavigator
import apiroute2.ApiRouterFacade
import auth.keypad.NaverPayAuthKeypad
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.transport.TransportEntryProvider
import com.pririnor.welritec.payments.transport.ui.home.TransportActivityInput
import payment.scroll.PaymentScrollListener
import swipe.ViewPagerSwipeEnabler
import app.validator.ApiRouterQualifier

/**
 * Being a data class, equals, hashCode, copy and toString cover every constructor property,
 * including the launchers and clients, but none of the getters declared in the body.
 */
data class PaymentDependencies(
    val naverPayAuthKeypad: NaverPayAuthKeypad,
    val stackableToastClient: StackableToastClient,
    val permissionGranter: PermissionGranter,
    val scrollListener: PaymentScrollListener,
    val transportEntryProvider: TransportEntryProvider,
    val paymentInMemoryRepository: PaymentInMemoryRepository,
    val paymentPreferencesRepository: PaymentPreferencesRepository,
    val payAppCountryMediator: PayAppCountryMediator,
    @ApiRouterQualifier
    val apiRouterAccessor: ApiRouterFacade,
    @RuntimeScopeMarker
    val appBaseApiRouterAccessor: ApiRouterFacade,
    val inAppBrowser: WebViewNavigator,
    val coreAppConfig: AppInfo2,
    val captureBlockerClient: CaptureBlockerClient,
    val screenFullBrightnessClient: ScreenFullBrightnessClient,
    val paymentEventBus: PaymentEventBus,
    val webViewResultLauncher: ActivityResultLauncher<Intent>,
    val cardRefreshResultLauncher: ActivityResultLauncher<Intent>,
    val transportResultLauncher: ActivityResultLauncher<TransportActivityInput>,
    /** The wallet pager's swipe, on only while a pay code is shown. */
    val tabController: ViewPagerSwipeEnabler,
) {
    /**
     * These five getters each return an existing constructor property under a second name, so both
     * names always give the same object, and the getters are left out of equals and copy.
     */
    val brightness: ScreenFullBrightnessClient get() = screenFullBrightnessClient
    val scrollController: PaymentScrollListener get() = scrollListener
    val toastPresenter: StackableToastClient get() = stackableToastClient
    val authKeypad: NaverPayAuthKeypad get() = naverPayAuthKeypad
    val countryMediator: PayAppCountryMediator get() = payAppCountryMediator
}
