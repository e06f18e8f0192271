/*
 * Shows the coupon home as a Compose screen inside a bottom-sheet fragment, and turns user actions
 * on coupon cards into view-model calls, dialogs, in-app web pages or navigation to payment
 * screens. The parent coupon view model's state flow drives the screen: each emission is mapped to
 * a route for the nested nav host, and the first non-empty emission reads the launch arguments
 * once, either to pick a tab or to queue a pending expand, immerse or scroll operation. Web pages
 * open through one activity-result launcher whose return forces a coupon refresh. onViewCreated
 * runs the first list reset, activates both action controllers and starts the notification
 * collector, and the arguments-handled flag is kept across recreation through saved state.
 */
package com.pririnor.payapp.feature.coupon.ui.newhome

import app.analytics2.Analytics
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import auth.keypad.NaverPayAuthKeypad
import app.auth.AuthBiometricsProvider
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.payapp.common.app.notification.feature.FeatureNotificationCenter
import com.pririnor.payapp.common.app.scheme.ServiceMenuSchemes
import com.pririnor.payapp.common.app.tab.coupon.CouponTabType
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.compose.CustomSnackbarVisuals
import com.pririnor.payapp.common.extension.collectAsLaunchedEffectWithLifecycle
import com.pririnor.payapp.common.extension.parentViewModels
import com.pririnor.payapp.common.support.PendingUiOperation
import com.pririnor.payapp.common.support.UiDataState
import com.pririnor.payapp.common.support.SyncState as UiSyncState
import com.pririnor.payapp.feature.coupon.core.ui.CouponGiftViewModel
import com.pririnor.payapp.feature.coupon.core.ui.GiftCardViewModel
import com.pririnor.payapp.feature.coupon.core.ui.model.CouponCardUiState
import com.pririnor.payapp.feature.coupon.core.ui.model.OnSiteCouponUiModel
import com.pririnor.payapp.feature.coupon.ui.detail.OnSiteAction
import com.pririnor.payapp.feature.coupon.ui.detail.OnSiteActionType
import com.pririnor.payapp.feature.coupon.ui.newhome.controller.CouponGiftActionController
import com.pririnor.payapp.feature.coupon.ui.newhome.controller.GiftCardActionController
import com.pririnor.payapp.feature.coupon.ui.newhome.navigator.CouponRoute
import com.pririnor.payapp.feature.coupon.ui.newhome.screen.CouponMainScreen
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import com.pririnor.welritec.common.dialog.WelriTecBottomSheetType
import com.pririnor.welritec.core.extension.launchWhenCreated
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.extension.launchWhenStarted
import feature.coupon.callback.CouponEventHandler
import feature.coupon.callback.CouponScreenCallbacks
import coupon.ui.CouponPendingUiEventController
import coupon.ui.ErrorMapper
import coupon.ui.PendingViewModel
import couponcore.R
import app.ui.lifecycle.ErrorState
import coupon.ui.model.CouponAndBrandUiModel
import coupon.ui.model.CouponUiKey
import coupon.ui.model.CouponUiModel
import coupon.ui.model.GiftCardUiModel
import coupon.ui.model.PlaceCouponUiModel
import app.coupon.nav.CouponNavHost
import coupon.CouponUrls
import dagger.hilt.android.AndroidEntryPoint
import fragment.ext.showDialogSafely
import app.webview.nav.WebViewNavigator
import javax.inject.Inject
import logging.Logger
import app.nav.spec.FeatureNavSpecMst
import app.nav.spec.QrNavSpec
import app.http3.WebStorageProvider

/**
 * Bottom-sheet fragment whose whole view is a ComposeView. Its coupon and pending view models come
 * from the parent scope, so their state is shared with the host. The gift and gift-card view
 * models belong to this fragment alone. Open it with the companion show() method so the argument
 * keys match the ones handleCouponUiData reads.
 */
@AndroidEntryPoint
@Deprecated(message = "3.4.0에서 스펙 아웃")
class CouponFragment : CouponFragmentBase() {

    /**
     * The sheet always uses the dismissible, fully expanded type.
     */
    override val bottomSheetType: WelriTecBottomSheetType.DismissibleExpandedFull = WelriTecBottomSheetType.DismissibleExpandedFull

    @Inject
    lateinit var couponMainScreen: CouponMainScreen
    @Inject
    lateinit var couponWebPageRouter: CouponUrls
    @Inject
    lateinit var inAppBrowser: WebViewNavigator
    @Inject
    lateinit var featureNavigator: FeatureNavigator
    @Inject
    lateinit var payCookieProvider: WebStorageProvider
    @Inject
    lateinit var featureNotificationCenter: FeatureNotificationCenter

    /**
     * This starts false for each new fragment instance and is restored from saved state.
     */
    private var isArgumentsHandled: Boolean = false

    /**
     * Holds the last sync Error instance that already produced a network snackbar. getRoute
     * compares against it by identity, so one error object shows the snackbar at most once even
     * though getRoute runs on every recomposition.
     */
    private var shownSyncError: Any? = null

    /**
     * Scoped to the parent, so the selected tab, coupon lists and detail key live beyond this
     * fragment and are shared with whatever else reads the parent-scoped instance.
     */
    private val couponViewModel by parentViewModels<CouponNewHomeViewModel>()
    private val couponGiftViewModel by viewModels<CouponGiftViewModel>()
    private val giftCardViewModel by viewModels<GiftCardViewModel>()
    /**
     * Also parent-scoped, so pending UI operations queued here can still be processed after the
     * fragment is recreated.
     */
    private val pendingViewModel by parentViewModels<PendingViewModel>()

    /**
     * A single host state shared by the Compose screen and getRoute, which posts the network-error
     * snackbar into it from a coroutine.
     */
    private val snackbarHostState = SnackbarHostState()
    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is created. Every page opened through openUrl or
     * openForResult returns here, and any result, including a cancel, forces a coupon refresh.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { couponViewModel.refreshCoupons(true) }

    /**
     * Lazy because building it calls authKeypad(), which needs the host activity; it is first
     * touched in onViewCreated, when the fragment is attached. Construction throws if the activity
     * does not provide the keypad.
     */
    private val giftCardActionController: GiftCardActionController by lazy {
        GiftCardActionController(
            fragment = this,
            couponViewModel = couponViewModel,
            giftCardViewModel = giftCardViewModel,
            payCookieProvider = payCookieProvider,
            naverPayAuthKeypad = authKeypad(),
            onShowUrlOnWeb = ::onGiftCardUrl
        )
    }
    /**
     * Lazy so it is built only once the fragment's view models can be resolved; its web-detail
     * callback routes a product id through openByProductIdNo.
     */
    private val couponGiftActionController: CouponGiftActionController by lazy {
        CouponGiftActionController(
            fragment = this,
            couponViewModel = couponViewModel,
            giftViewModel = couponGiftViewModel,
            onShowDetailOnWeb = ::onProductIdNo
        )
    }
    /**
     * Drains operations queued in pendingViewModel against the coupon list and reports each
     * failure code to onPendingError.
     */
    private val pendingUiEventController: CouponPendingUiEventController by lazy {
        CouponPendingUiEventController(
            couponViewModel = couponViewModel,
            pendingUiViewModel = pendingViewModel,
            onShowError = ::onPendingError
        )
    }

    /**
     * Each callback triggers refreshListSync first and then opens a fixed web page from the URL
     * router in the in-app browser, so the list is refreshed on return through the shared launcher
     * as well.
     */
    private val couponScreenCallbacks = object : CouponScreenCallbacks {
        override fun onBack() {
            couponViewModel.refreshListSync()
            openUrl(couponWebPageRouter.giftCategoryUrl())
        }

        override fun onRefresh() {
            couponViewModel.refreshListSync()
            openUrl(couponWebPageRouter.giftCardUrl())
        }

        override fun onDismiss() {
            couponViewModel.refreshListSync()
            openUrl(couponWebPageRouter.offlineCouponUrl())
        }

        override fun onLoadMore() {
            couponViewModel.refreshListSync()
            openUrl(couponWebPageRouter.couponHomeUrl(true))
        }
    }

    /**
     * Card-level actions from the coupon screens. Most callbacks log a click event first and then
     * branch on the concrete model type. A model that matches none of the checked types is only
     * logged.
     */
    private val couponEventHandler = object : CouponEventHandler {
        override fun onItemClick(model: CouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.decline")

            // The two type checks are independent ifs, so a model that matched both would trigger
            // both decline flows.
            if (model is CouponAndBrandUiModel) {
                onCouponAndBrandDecline(model)
            }

            if (model is GiftCardUiModel) {
                onGiftCardDecline(model)
            }
        }

        override fun onBrandClick(couponAndBrand: CouponAndBrandUiModel) {
            couponViewModel.refreshListSync()
            openCoupon(couponAndBrand)
        }

        override fun onDetailClick(model: CouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/placecoupon.redeem")

            // Redeeming needs a place coupon with a landing URL that also has an expiration time.
            // Every other model, or a place coupon missing either one, only shows the
            // "unavailable" toast.
            val redeemUrl = (model as? PlaceCouponUiModel)?.coupon?.usableLandingUrl
            if (redeemUrl != null && (model as PlaceCouponUiModel).coupon.hasExpirationDateTime) {
                val url = attachCallbackUrl(redeemUrl)
                // The detail key is recorded before the browser opens, so the coupon being
                // redeemed is still known when the page returns and the launcher refreshes the
                // list.
                couponViewModel.setDetailCouponKey(model.key)
                inAppBrowser.openForResult(requireContext(), url, requestActivity = activityResultLauncher)
            } else
                PayToast.makeText(
                    requireContext(),
                    R.string.coupon_place_redeem_unavailable,
                    PayToast.Duration.SHORT
                ).show()
        }

        override fun onOnSiteCouponClick(coupon: OnSiteCouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpaycoupon.detail")

            openCoupon(coupon)
        }

        override fun onCouponAction(coupon: OnSiteCouponUiModel, action: OnSiteAction) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpaycoupon.pay")
            // USE runs straight away. Every other action type first asks for confirmation, and
            // only the positive button reaches handleOnSiteAction; cancel only logs.
            if (action.type == OnSiteActionType.USE) {
                handleOnSiteAction(coupon, action)
            } else {
                WelriTecAlertDialog(requireContext())
                    .setTitle(R.string.coupon_onsite_pay_dialog_title)
                    .setMessage(R.string.coupon_onsite_pay_dialog_message)
                    .setPositiveButton(R.string.common_ok) { _, _ -> onOnSiteConfirm(coupon, action) }
                    .setNegativeButton(R.string.common_cancel, ::onOnSiteCancel)
                    .show()
            }
        }

        override fun onAccept(model: CouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.accept")
            if (model is CouponAndBrandUiModel) {
                onCouponAndBrandAccept(model)
            }

            if (model is GiftCardUiModel) {
                onGiftCardAccept(model)
            }
        }

        override fun onPlaceDetail(coupon: PlaceCouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/placecoupon.detail")
            // A used place coupon also triggers a list refresh before its page opens. Unused ones
            // open without a refresh.
            if (coupon.isUsed()) {
                couponViewModel.refreshListSync()
            }
            openCoupon(coupon)
        }

        override fun onCompleteGoToPay(model: CouponUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.completegotopay")
            openPoint()
        }

        override fun onSaveClick(model: CouponUiModel) {
            // The card state is changed through the view model keyed by the card, so the change
            // comes back to the screen through the same state flow instead of being held locally.
            couponViewModel.updateCardUiState(model.key, CouponCardUiState.GIFT_MESSAGE_SHOWN)
        }

        override fun onCouponDetail(coupon: CouponAndBrandUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.detail")
            openCoupon(coupon)
        }

        override fun onCancelClick(model: CouponUiModel) {
            couponViewModel.updateCardUiState(model.key, CouponCardUiState.NONE)
        }

        override fun onCompleteAccept(model: CouponAndBrandUiModel) {
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.completeaccept")
            couponViewModel.updateCardUiState(model.key, CouponCardUiState.NONE)
        }
    }

    /**
     * Takes the fragment explicitly and reads all state through it. The same flow is collected
     * twice: once as state, to pick the route, and once as a lifecycle-aware side effect that runs
     * handleCouponUiData for each emission.
     */
    @Composable
    private fun CouponContent(fragment: CouponFragment) {
        val couponUiData by fragment.couponViewModel.couponsStateFlow.collectAsStateWithLifecycle()

        fragment.couponViewModel.couponsStateFlow.collectAsLaunchedEffectWithLifecycle {
            fragment.handleCouponUiData(it)
        }

        // The route is worked out again on every recomposition, but the LaunchedEffect is keyed on
        // it, so navigation happens only when the route value actually changes, or when a new nav
        // controller is created.
        val route = fragment.getRoute(couponUiData)
        val navController = rememberNavController()
        LaunchedEffect(route, navController) {
            fragment.navigateRoute(route, navController)
        }
        fragment.couponMainScreen.Content(
            couponViewModel = fragment.couponViewModel,
            onClickCloseListener = { fragment.dismissAllowingStateLoss() },
            couponContent = {
                CouponNavHost(
                    navController = navController,
                    couponViewModel = fragment.couponViewModel,
                    couponGiftViewModel = fragment.couponGiftViewModel,
                    giftCardViewModel = fragment.giftCardViewModel,
                    couponManageListener = fragment.couponScreenCallbacks,
                    couponDetailListener = fragment.couponEventHandler
                )
            },
            snackbarHostState = fragment.snackbarHostState
        )
    }

    /**
     * Reads the launch arguments only on the first emission that has data, and never again for
     * this instance or after a restore. The flag is set before any early return, so the NONE path
     * also counts as handled. For example, couponType 1 with no id selects the on-site tab.
     * Couponid "A" with immersive false queues Expand(CouponUiKey(1, "A")).
     */
    private fun handleCouponUiData(couponUiData: UiDataState<List<CouponUiModel>>) {
        if (couponUiData.data.isNotEmpty() && isArgumentsHandled == false) {
            isArgumentsHandled = true
            // getInt returns 0 when the key is missing, so the NONE fallback applies only when
            // arguments are null; show() writes -1 by default.
            val couponType = arguments?.getInt(paramCouponType) ?: REQUEST_INDEX_NONE
            val couponId = arguments?.getString(paramCouponId)
            val isImmersive = arguments?.getBoolean(paramCouponImmersive) ?: false
            val landingUrl = arguments?.getString(paramCouponLandingUrl)
            // The barcode index, which show() defaults to 0, travels as an extra on the pending
            // operation.
            val bundle = bundleOf(
                extraCountBarcodeIndex to arguments?.getInt(paramCouponBarcodeIndex)
            )
            if (couponType == REQUEST_INDEX_NONE) {
                couponViewModel.clearLocationRequest()
                return
            }
            // A landing URL opens in addition to the tab or pending-operation step below, not
            // instead of it.
            if (landingUrl != null) {
                inAppBrowser.openForResult(requireContext(), landingUrl, requestActivity = activityResultLauncher)
            }
            if (couponId == null) {
                selectCouponTab(couponType)
            } else {
                val target = CouponUiKey(type = couponType, id = couponId)
                val operation = if (isImmersive) {
                    PendingUiOperation.Immerse(target, extras = bundle)
                } else {
                    PendingUiOperation.Expand(target, extras = bundle)
                }
                // Queued first and then processed, so an operation that cannot run yet stays
                // queued in the parent-scoped view model.
                pendingViewModel.enqueueOperation(operation)
                pendingUiEventController.processPending()
            }
        }
    }

    /**
     * Types 0 and 2 map to the e-coupon tab. Types 1 and 3, and any other value, map to the
     * on-site tab. For example, 2 selects E_COUPON and 7 selects ONSITE_COUPON.
     */
    private fun selectCouponTab(couponType: Int) {
        val tabMode = when (couponType) {
            0 -> CouponTabType.E_COUPON
            1 -> CouponTabType.ONSITE_COUPON
            2 -> CouponTabType.E_COUPON
            3 -> CouponTabType.ONSITE_COUPON
            else -> CouponTabType.ONSITE_COUPON
        }

        couponViewModel.saveSelectedTab(tabMode)

        // Only type 1 scrolls to a card. The lookup waits until the fragment is resumed, and
        // nothing is queued when no on-site coupon was newly added.
        if (couponType == 1) {
            launchWhenResumed {
                // Queue a scroll to the first newly added on-site coupon, if any
                val placeCouponKey = couponViewModel.getNewlyAddedOnSiteCouponNos().firstOrNull()
                if (placeCouponKey != null) {
                    pendingViewModel.enqueueOperation(
                        PendingUiOperation.ScrollToAdded(
                            CouponUiKey(
                                type = 1,
                                id = placeCouponKey
                            )
                        )
                    )

                    pendingUiEventController.processPending()
                }
            }
        }
    }

    /**
     * Forces a full refresh and then starts both background syncs. It runs on every view creation
     * and on every feature notification.
     */
    private fun resetCouponLists() {
        couponViewModel.refreshCoupons(force = true, all = true)
        couponViewModel.syncCouponAndBrandsAsync()
        couponViewModel.syncGiftCardsAsync()
    }

    /**
     * Decline is destructive, so it sits behind a red-themed confirmation. Only the positive
     * button refuses the gift; both buttons log their own click event.
     */
    private fun onCouponAndBrandDecline(couponAndBrand: CouponAndBrandUiModel) {
        WelriTecAlertDialog(requireContext())
            .setTitle(R.string.coupon_decline_dialog_title)
            .setMessage(R.string.coupon_decline_dialog_message)
            .setPositiveButton(R.string.common_decline) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.declineconfirm")
                couponGiftViewModel.refuseCouponGift(couponAndBrand)
            }
            .setNegativeButton(R.string.common_cancel) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.declinecancel")
            }
            .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
            .show()
    }

    /**
     * Same confirmation flow as the coupon decline, but it refuses the gift card by its gift
     * sequence number.
     */
    private fun onGiftCardDecline(giftCard: GiftCardUiModel) {
        WelriTecAlertDialog(requireContext())
            .setTitle(R.string.coupon_decline_dialog_title)
            .setMessage(R.string.coupon_decline_dialog_message)
            .setPositiveButton(R.string.common_decline) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.declineconfirm")
                giftCardViewModel.refuseGiftCard(giftCard.giftCard.giftSeq)
            }
            .setNegativeButton(R.string.common_cancel) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.declinecancel")
            }
            .setPositiveButtonTheme(WelriTecAlertDialog.PositiveButtonTheme.Red)
            .show()
    }

    private fun onCouponAndBrandAccept(couponAndBrand: CouponAndBrandUiModel) {
        couponGiftViewModel.acceptCouponGift(couponAndBrand)
    }

    private fun onGiftCardAccept(giftCard: GiftCardUiModel) {
        giftCardViewModel.acceptGiftCard(giftCard.giftCard.giftSeq)
    }

    /**
     * A claim copies the currently selected coupon key into the detail key before the page opens,
     * so that coupon is still tracked when the launcher refreshes the list on return.
     */
    private fun onGiftCardUrl(url: String, isClaim: Boolean) {
        if (isClaim) {
            couponViewModel.setDetailCouponKey(couponViewModel.selectedCouponKeyFlow.value)
        }
        openUrl(url)
    }

    /**
     * Passes the product id to the view model's place-coupon lookup by order number;
     * openByProductIdNo does nothing if no coupon matches.
     */
    private fun onProductIdNo(productIdNo: String) {
        openByProductIdNo(productIdNo)
    }

    private fun onOnSiteConfirm(coupon: OnSiteCouponUiModel, action: OnSiteAction) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpaycoupon.payconfirm")
        handleOnSiteAction(coupon, action)
    }

    private fun onOnSiteCancel(dialog: DialogInterface, which: Int) {
        Analytics.sendSimpleNClickEvent("Mpayapp.pay/offpaycoupon.paycancel")
    }

    /**
     * Code -1 shows the short "invalid" toast. Every other code shows the emphasized failure toast
     * with a title.
     */
    private fun onPendingError(errCode: Int) {
        if (errCode == -1)
            PayToast.makeText(
                requireContext(),
                R.string.coupon_pending_invalid_message,
                PayToast.Duration.SHORT
            ).show()
        else
            PayToast.makeEmphasizedResToast(
                requireContext(),
                R.string.coupon_pending_failure_message,
                R.string.coupon_pending_failure_title,
                PayToast.Duration.SHORT
            ).show()
    }

    /**
     * Maps the action's partner string to a default pay type, falling back to the default pay type
     * for any other partner. It always opens the QR screen on the point code with the action's
     * country, then closes this sheet.
     */
    private fun navigateWithAction(action: OnSiteAction) {
        featureNavigator.navigate(
            QrNavSpec(
                defaultPayType = when (action.partner) {
                    "ALIPAYPLUS" -> "alipay"
                    "UNIONPAY" -> "unionpay"
                    else -> "npay"
                },
                defaultShowingCodeType = "point",
                country = action.country,
            )
        )
        dismiss()
    }

    /**
     * Appends the rurl and curl parameters to the redeem URL. If parsing or building throws, it
     * logs a warning and returns the input unchanged, so redeeming still opens the page without
     * callbacks.
     */
    private fun attachCallbackUrl(url: String) = try {
        Uri.parse(url).buildUpon()
            .appendQueryParameter("rurl", ServiceMenuSchemes.buildPaymentCouponUrl())
            .appendQueryParameter("curl", "naverapp://closewindow")
            .build()
            .toString()
    } catch (t: Throwable) {
        Logger.warn("Failed to attach callback url for place url $url. $t")
        url
    }

    /**
     * Only three model types have a page. Any other CouponUiModel, for example a gift card, falls
     * through the when and nothing opens.
     */
    private fun openCoupon(coupon: CouponUiModel) {
        when (coupon) {
            is CouponAndBrandUiModel -> openCouponAndBrand(coupon)
            is OnSiteCouponUiModel -> openOnSite(coupon)
            is PlaceCouponUiModel -> openPlaceCoupon(coupon)
        }
    }

    private fun openByProductIdNo(productIdNo: String) {
        val coupon = couponViewModel.findPlaceCouponByOrderNo(productIdNo)
        if (coupon != null) {
            openCoupon(coupon)
        }
    }

    /**
     * A received coupon opens the receive page keyed by product order number. Any other coupon
     * opens the e-coupon page, which needs both the order number and the product order number.
     */
    private fun openCouponAndBrand(coupon: CouponAndBrandUiModel) {
        openUrl(
            if (coupon.isReceived()) {
                couponWebPageRouter.giftingReceiveUrl(coupon.coupon.productOrderNo)
            } else {
                couponWebPageRouter.eCouponUrl(coupon.coupon.orderNo, coupon.coupon.productOrderNo)
            }
        )
    }

    private fun openOnSite(coupon: OnSiteCouponUiModel) {
        openUrl(couponWebPageRouter.couponDetailUrl(coupon.coupon.pubtNo))
    }

    /**
     * Adds only the curl parameter to the business place URL. If that fails, it logs a warning and
     * opens the raw URL.
     */
    private fun openPlaceCoupon(coupon: PlaceCouponUiModel) {
        val url = try {
            val uri = Uri.parse(coupon.coupon.businessPlaceUrl)
            uri.buildUpon().appendQueryParameter("curl", "naverapp://closewindow")
                .build()
                .toString()
        } catch (t: Throwable) {
            Logger.warn("Failed to attach callback url for place url ${coupon.coupon.businessPlaceUrl}. $t")
            coupon.coupon.businessPlaceUrl
        }
        openUrl(url)
    }

    /**
     * Navigates to the MST payment feature and dismisses the sheet, so the payment screen is not
     * left under this dialog.
     */
    private fun openWelriTec() {
        featureNavigator.navigate(FeatureNavSpecMst())
        dismiss()
    }

    private fun openPoint() {
        featureNavigator.navigate(
            QrNavSpec(
                defaultPayType = "npay",
                defaultShowingCodeType = "point",
            )
        )
        dismiss()
    }

    /**
     * Uses the same launcher as openForResult, so closing any page opened here forces a coupon
     * refresh.
     */
    private fun openUrl(url: String) {
        inAppBrowser.openWithLauncher(requireActivity(), url, launcher = activityResultLauncher)
    }

    /**
     * Every action type first marks the coupon as used through the view model. Only the two pay
     * types then leave the sheet, one to the MST screen and one to the QR screen. USE stays on the
     * sheet.
     */
    private fun handleOnSiteAction(onSiteCoupon: OnSiteCouponUiModel, action: OnSiteAction) {
        when (action.type) {
            OnSiteActionType.PAY_AS_MST -> {
                couponViewModel.setOnSiteCouponAsUsed(onSiteCoupon)
                openWelriTec()
            }
            OnSiteActionType.PAY_AS_QR -> {
                couponViewModel.setOnSiteCouponAsUsed(onSiteCoupon)
                navigateWithAction(action)
            }
            OnSiteActionType.USE -> couponViewModel.setOnSiteCouponAsUsed(onSiteCoupon)
        }
    }

    /**
     * Popping up to and including the start destination leaves only the new route on the nested
     * back stack, so a back press never walks through earlier progress, error or empty routes.
     */
    private fun navigateRoute(route: CouponRoute, navController: NavController) {
        navController.navigate(route.tag) {
            popUpTo(navController.graph.startDestinationId) {
                inclusive = true
            }
        }
    }

    /**
     * Throws IllegalStateException if the host activity does not implement AuthBiometricsProvider
     * or its keypad is null. It is reached only from the gift-card controller's lazy initializer.
     */
    private fun authKeypad(): NaverPayAuthKeypad {
        return (activity as? AuthBiometricsProvider)?.naverPayAuthKeypad
            ?: throw IllegalStateException("NaverPayAuthKeypad must not be null!")
    }

    /**
     * A dataVersion of 0 means no load has finished yet. Idle with version 0 gives PROGRESS, and
     * Idle with version 3 gives DATA or EMPTY depending on the list. An Error with data keeps
     * showing DATA and may raise a snackbar; an Error without data gives ERROR. InProgress and
     * InRetrying always give PROGRESS, even when data is already present.
     */
    private fun getRoute(uiData: UiDataState<List<CouponUiModel>>): CouponRoute {
        val hasData = uiData.dataVersion != 0
        return when (uiData.syncState) {
            is UiSyncState.Idle -> {
                if (!hasData) {
                    return CouponRoute.PROGRESS
                } else {
                    if (uiData.data.isNotEmpty()) {
                        return CouponRoute.DATA
                    } else {
                        return CouponRoute.EMPTY
                    }
                }
            }
            is UiSyncState.Error -> {
                if (uiData.data.isNotEmpty()) {
                    val syncError = uiData.syncState as UiSyncState.Error
                    // A snackbar is shown only for a network-unavailable error. Any other mapped
                    // error keeps the DATA route silently.
                    if (syncError !== shownSyncError && ErrorMapper.mapError(syncError.throwable) == ErrorState.NetworkUnavailableError) {
                        shownSyncError = syncError
                        // Posted from a coroutine that waits until the fragment is started,
                        // because showSnackbar suspends until the snackbar is dismissed. Its
                        // action forces a full refresh of all coupons.
                        launchWhenStarted {
                            snackbarHostState.showSnackbar(
                                CustomSnackbarVisuals(
                                    requireContext().getString(R.string.coupon_network_error_message),
                                    requireContext().getString(R.string.coupon_retry),
                                    onActionClick = { couponViewModel.refreshCoupons(true, true) }
                                )
                            )
                        }
                    }
                    return CouponRoute.DATA
                } else {
                    return CouponRoute.ERROR
                }
            }

            is UiSyncState.InProgress, is UiSyncState.InRetrying -> return CouponRoute.PROGRESS
        }
    }

    /**
     * Each emission from the notification center, whatever its content, resets all coupon lists.
     * Collection starts once the fragment is created.
     */
    private fun observeLandeNor() {
        launchWhenCreated {
            featureNotificationCenter.notifications.collect {
                resetCouponLists()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so it is
            // rebuilt cleanly each time the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CouponContent(this@CouponFragment)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated instance does not replay the launch arguments a second time.
        outState.putBoolean(stateArgumentsHandled, isArgumentsHandled)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restored flag is applied here, before the composition first delivers data to
        // handleCouponUiData.
        if (savedInstanceState?.getBoolean(stateArgumentsHandled, false) == true) {
            isArgumentsHandled = true
        }
        // The reset and the controller activation run on every view creation, including
        // recreation. The tab events log whichever tab the shared view model already holds.
        resetCouponLists()
        couponGiftActionController.activate()
        giftCardActionController.activate()
        observeLandeNor()
        when (couponViewModel.selectedTab) {
            CouponTabType.ONSITE_COUPON -> {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.offcoupontab")
                Analytics.sendLcsEvent(LcsCode.couponOffpayCouponList)
            }
            CouponTabType.E_COUPON -> {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/ecoupon.etccoupontab")
                Analytics.sendLcsEvent(LcsCode.couponOtherCouponList)
            }
        }
    }

    companion object {
        const val tagCouponBottomSheetFragment = "tagCouponBottomSheetFragment"
        const val paramCouponType = "paramCouponType"
        const val paramCouponId = "paramCouponId"
        const val paramCouponBarcodeIndex = "paramCouponBarcodeIndex"
        const val paramCouponImmersive = "paramCouponImmersive"
        const val paramCouponLandingUrl = "paramCouponLandingUrl"
        /**
         * The couponType value that means "no target", and the default that show() writes.
         */
        const val REQUEST_INDEX_NONE = -1
        /**
         * Key of the barcode-index extra attached to the queued expand or immerse operation.
         */
        const val extraCountBarcodeIndex = "extraCountBarcodeIndex"
        private const val stateArgumentsHandled = "stateArgumentsHandled"

        fun show(
            fragmentManager: FragmentManager,
            couponType: Int = -1,
            couponId: String? = null,
            couponBarcodeIndex: Int = 0,
            isImmersive: Boolean = false,
            landingUrl: String? = null
        ) {
            // A new instance is created on each call. Its argument keys are written as literals
            // that must stay equal to the param constants above, which handleCouponUiData reads.
            // The dialog is shown under the same tag string as tagCouponBottomSheetFragment.
            with(CouponFragment()) {
                arguments = Bundle().apply {
                    putInt("paramCouponType", couponType)
                    putString("paramCouponId", couponId)
                    putInt("paramCouponBarcodeIndex", couponBarcodeIndex)
                    putBoolean("paramCouponImmersive", isImmersive)
                    putString("paramCouponLandingUrl", landingUrl)
                }
                showDialogSafely(fragmentManager, "tagCouponBottomSheetFragment")
            }
        }
    }
}
