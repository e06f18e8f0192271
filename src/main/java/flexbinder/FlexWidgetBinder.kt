/*
 * Holds the panel's collaborators, which are given once through the constructor, and hands them to
 * the handlers through getters. The handlers also share three frame flags. All handlers using one
 * binder read and write the same three flows, so when one handler raises a frame, every collector
 * sees it. Some collaborators are reachable under two getter names that return the same instance.
 */
package flexbinder

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.webview.nav.WebViewNavigator
import com.pririnor.payapp.common.app.toast.StackableToastClient
import com.pririnor.payapp.common.brightness.ScreenFullBrightnessClient
import com.pririnor.payapp.common.code.core.CodeGenerator
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.common.secure.CaptureBlockerClient
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.pay.core.support.PaymentPreferencesRepository
import com.pririnor.payapp.feature.pay.ui.support.FdsPasswordHelper
import com.pririnor.payapp.thirdparty.mss.MssChecker
import com.pririnor.welritec.payments.mst.NaverPayPaymentsMst
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the flex panel's QR and MST handlers act through: the panel's clients and helpers, and
 * which of its frames (QR code, MST, highlight border) are up.
 */
class FlexWidgetBinder(
    private val paymentInMemoryRepository: PaymentInMemoryRepository,
    private val paymentPreferencesRepository: PaymentPreferencesRepository,
    private val inAppBrowser: WebViewNavigator,
    private val passwordHelper: FdsPasswordHelper,
    private val codeGenerator: CodeGenerator,
    private val mssChecker: MssChecker,
    private val captureBlockerClient: CaptureBlockerClient,
    private val screenFullBrightnessClient: ScreenFullBrightnessClient,
    private val naverPayPaymentsMst: NaverPayPaymentsMst,
    private val stackableToastClient: StackableToastClient,
    private val npayWebViewResultLauncher: ActivityResultLauncher<Intent>,
    private val permissionGranter: PermissionGranter,
) {
    /**
     * Each frame starts down, so collectors see false until a handler sets the flag.
     */
    private val qrFrameState = MutableStateFlow(false)
    private val mstFrameState = MutableStateFlow(false)
    private val highlightingBorderState = MutableStateFlow(false)

    fun getToastClient(): StackableToastClient = stackableToastClient

    fun getInMemoryRepository(): PaymentInMemoryRepository = paymentInMemoryRepository

    fun getCodeGenerator(): CodeGenerator = codeGenerator

    fun getCaptureBlocker(): CaptureBlockerClient = captureBlockerClient

    fun getBrightnessController(): ScreenFullBrightnessClient = screenFullBrightnessClient

    /**
     * Returns the same client as getBrightnessController.
     */
    fun getScreenController(): ScreenFullBrightnessClient = screenFullBrightnessClient

    fun getFdsPasswordHelper(): FdsPasswordHelper = passwordHelper

    fun getNaverPayPaymentsMst(): NaverPayPaymentsMst = naverPayPaymentsMst

    fun getNavigator(): WebViewNavigator = inAppBrowser

    /**
     * Returns the same navigator as getNavigator.
     */
    fun getWebViewNavigator(): WebViewNavigator = inAppBrowser

    fun getPermissionGranter(): PermissionGranter = permissionGranter

    /**
     * The mutable flow itself is returned, not a read-only view, so any caller can set it. Because
     * StateFlow skips equal values, setting true twice in a row reaches collectors only once.
     */
    fun getQrFrameState(): MutableStateFlow<Boolean> = qrFrameState

    fun getMstFrameState(): MutableStateFlow<Boolean> = mstFrameState

    fun getHighlightingBorderState(): MutableStateFlow<Boolean> = highlightingBorderState
}
