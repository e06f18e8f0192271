/*
 * Runs a full-screen code scanner that hands each recognized code to MpmCameraViewModel and reacts
 * to what the view model emits. On resume it asks for camera permission, builds a CameraHelper
 * with a TextureView preview scaled to cover the screen, and reads frames with a Scanner while
 * recognition is enabled. When a lens request was passed in, codes go to the lens path and the
 * answer is returned as the activity result. Otherwise, collected flows show a URL preview, open
 * the in-app browser, or launch a payment activity. Each outcome path calls enableRecognize and
 * resetAllStates so scanning can resume. The camera is released on pause and on close, and
 * cameraHelper plus cameraSuspended decide whether onResume may start it again.
 */
package com.pririnor.payapp.feature.lens.ui

import app.analytics2.Analytics
import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnAttach
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import apiroute2.ApiRouterFacade
import app.webview.nav.WebViewNavigator
import app.display.SupportedResolution
import coil3.load
import com.navercorp.mobilevision.scancode.ScanCode
import com.navercorp.mobilevision.scancode.Scanner
import com.navercorp.mobilevision.scancode.ScannerException
import com.pririnor.payapp.common.analytics.lcs.data.LcsCode
import com.pririnor.payapp.common.app.permission.host.FragmentPermissionHost
import com.pririnor.payapp.common.app.toast.PayToast
import com.pririnor.payapp.common.eventbus.PaymentEventBus
import com.pririnor.payapp.common.extension.hasMoreThanOne
import com.pririnor.payapp.common.extension.isActivityAlive
import com.pririnor.payapp.common.permission.Permission
import com.pririnor.payapp.common.permission.PermissionGranter
import com.pririnor.payapp.core.appstate.AppStateProvider
import com.pririnor.payapp.feature.pay.core.support.PaymentInMemoryRepository
import com.pririnor.payapp.feature.webview.base.lens.LensRequest
import com.pririnor.payapp.feature.webview.base.ui.AuthSessionInfoProvider
import com.pririnor.payapp.feature.webview.base.ui.DeviceInfoProvider
import com.pririnor.welritec.common.dialog.WelriTecAlertDialog
import app.info.AppInfo2
import app.di.providers.PayAppCountryMediator
import crawling.CrawlingResult
import dagger.hilt.android.AndroidEntryPoint
import app.lens.binding.LensScannerBinding
import app.di.factory.DispatcherProvider
import app.animation.EaseOutCubicInterpolator
import animation.FadeInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import logging.Logger
import app.telretro.MpmActivityResult
import app.telretro.TelreTroRequest
import app.telretro.MpmPaymentContract
import mpm.MpmApiRouter
import app.payment.model.NPayOverseasConfigurations
import app.payment.model.OverseasPromotionBanner
import app.payment.model.OverseasSupportedCountry
import welritec.qrcode.WelriTecPaymentsQrParseResult
import app.event.PaymentEvent
import pay.PayApiRouter
import country.Country
import resources.R
import coroutine.AppCoroutineScope
import di.provider.ActivityViewProvider
import di.provider.DynamicThemeApplier
import app.util.AnimatorUtil
import app.util.SpannableUtil
import app.util.VibrationHelper
import app.bill.model.BillQRCodeValidation
import app.bill.model.MpmNativePaymentReserveId
import javax.inject.Inject
import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import appconfig.MpmLauncher
import welritec.qrcode.CountryCoded
import welritec.qrcode.QrPaymentMethod
import kotlin.math.abs
import kotlin.math.roundToInt

@AndroidEntryPoint
class MpmCameraFragment : MpmCameraFragmentBase() {

    private val viewModel : MpmCameraViewModel by viewModels()

    private var binding: LensScannerBinding? = null
    /**
     * Uses !!, so it throws unless onCreateView has already stored the binding; every view access
     * in this class goes through it.
     */
    internal val getBinding: LensScannerBinding
        get() = binding!!

    @Inject
    lateinit var permissionGranter: PermissionGranter

    @Inject
    lateinit var dynamicThemeApplier: DynamicThemeApplier

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    @Inject
    @MpmApiRouter
    lateinit var mpmApiRouterAccessor: ApiRouterFacade

    @Inject
    @PayApiRouter
    lateinit var payApiRouterAccessor: ApiRouterFacade

    @Inject
    lateinit var appStateProvider: AppStateProvider

    @Inject
    lateinit var inAppBrowser: WebViewNavigator

    @Inject
    lateinit var welriTecAppInfoProvider: DeviceInfoProvider

    @Inject
    lateinit var welriTecAuthInfoProvider: AuthSessionInfoProvider

    @Inject
    lateinit var coreAppConfig: AppInfo2

    @Inject
    lateinit var payAppCountryMediator: PayAppCountryMediator

    @Inject
    lateinit var paymentEventBus : PaymentEventBus

    @Inject
    lateinit var applicationScope: AppCoroutineScope

    @Inject
    lateinit var paymentInMemoryRepository: PaymentInMemoryRepository

    /**
     * Non-null only between prepareCamera and releaseCamera; canStartCamera treats a non-null
     * value as a camera that is already running.
     */
    private var cameraHelper: CameraHelper? = null
    private lateinit var scanner: Scanner
    private var lensRequest: LensRequest? = null
    /**
     * Set by resumeCamera and cleared by releaseCamera, so a second onResume without an onPause in
     * between does not start a second camera.
     */
    private var cameraSuspended = false

    // set when the view state is restored from a saved instance state
    private var restoredFromState = false

    // multiple fast touch prevention flag
    private var browserOpening = false

    // wallet service mode
    private var isWalletService = false

    /**
     * Runs when the in-app browser returns. It re-enables recognition and resets the view model,
     * and clearing browserOpening lets openInAppBrowser work again.
     */
    private val browserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        cameraHelper?.enableRecognize()
        viewModel.resetAllStates()
        browserOpening = false
    }

    /**
     * Shared by both payment launches (the overseas QR path and the reserve id path). Besides
     * resuming scanning, it posts a card list refresh on the injected applicationScope rather than
     * on lifecycleScope.
     */
    private val imagePickCallback = ActivityResultCallback<MpmActivityResult> { _ ->
        cameraHelper?.enableRecognize()
        viewModel.resetAllStates()
        paymentEventBus.produceEvent(
            applicationScope,
            PaymentEvent.CardListRefreshRequested
        )
    }

    private val imagePickLauncher = registerForActivityResult(
        MpmPaymentContract(), imagePickCallback
    )

    /**
     * attachPreview always inserts the preview at index 0 of rootView, so removing child 0 when it
     * is a TextureView drops the old preview before a new one is added on the next resume.
     * Resetting cameraSuspended lets startCameraIfAllowed launch again.
     */
    private fun releaseCamera() {
        getBinding.rootView.also {
            if (it.getChildAt(0) is TextureView) {
                it.removeViewAt(0)
            }
        }

        cameraHelper?.stop()
        cameraHelper = null
        cameraSuspended = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        PayToast.dismiss()

        // Registered with this fragment as the lifecycle owner, so the callback goes away with the
        // fragment; back press finishes the activity through closeFragment, which also releases
        // the camera.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    closeFragment()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onResume, because launchCamera requests the camera permission through
        // this granter.
        permissionGranter.setPermissionHost(FragmentPermissionHost(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LensScannerBinding.inflateAndAttach(inflater, container, false)
        return getBinding.root
    }

    override fun onPause() {
        // The camera is released before super.onPause, so the preview and helper are gone before
        // the fragment counts as paused.
        releaseCamera()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startCameraIfAllowed()
    }

    /**
     * The request key must match the one newInstance writes. With a request, its text fills the
     * titles and the wallet flag comes from serviceName. Without one, the default title puts the
     * logo image in place of spaces in the sub title. The promotion banner is only considered in
     * the second case.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Extract data from bundle
        lensRequest = arguments?.getSerializable("param_custom_lens_request") as? LensRequest

        isWalletService = false

        // Initialize UI based on data availability
        if (lensRequest != null) {
            getBinding.titleLowerText.text = lensRequest!!.text
            getBinding.titleUpperText.text = lensRequest!!.subText

            // Show/hide wallet logo based on serviceName
            isWalletService = lensRequest?.serviceName == SERVICE_WALLET
            val isWallet = isWalletService
            getBinding.bizWalletLogo.visibility = if (isWallet) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            val imageName = R.drawable.mpm_camera_title_logo
            getBinding.titleUpperText.text =
                SpannableUtil.replaceSpacesWithImage(
                    requireContext(),
                    imageName,
                    resources.getDimensionPixelSize(R.dimen.mpm_camera_title_logo_size),
                    resources.getDimensionPixelSize(R.dimen.mpm_camera_title_logo_size),
                    getString(R.string.mpm_camera_sub_title)
                )
            getBinding.titleLowerText.setText(R.string.mpm_camera_title)
        }

        showOverseasPromotionBanner(lensRequest != null)

        // The title animation starts only once the fragment is resumed, so it does not play on a
        // view that is not yet on screen.
        lifecycleScope.launchWhenResumed {
            createTitleFadeInAnimator().start()
        }

        getBinding.qrAnswerView.setQrAnswerClickListener { _, url ->
            Analytics.sendSimpleNClickEvent("Mpayapp.pay/mpm.answercard")
            openInAppBrowser(url)

            // Opening a result from the answer card cancels the pending clear job, so the answer
            // view is not cleared while the browser is opening.
            viewModel.cancelClearJob()
        }

        getBinding.closeButton.setOnClickListener {
            // Wallet service analytics
            if (isWalletService) {
                Analytics.sendSimpleNClickEvent("Mpayapp.wallet/cam.close")
            } else {
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/mpm.close")
            }
            closeFragment()
        }

        // Swiping the answer view to the top cancels any scheduled clear, clears at once, then
        // hides the view and re-enables scanning.
        getBinding.qrAnswerView.setOnPannedTopListener {
            viewModel.cancelReserveClearingAndClear()
            lifecycleScope.launchWhenStarted {
                hideQrAnswerView()
            }
        }

        // A touch that starts on the answer view clears it right away. Stopping the touch cancels
        // the scheduled clear, and completing it schedules the clear again.
        getBinding.qrAnswerView.setOnQrAnswerViewTouchListener(object : ScanLifecycleListener {
            override fun onScanStart() {
                forceClearCrawling()
            }

            override fun onScanStop() {
                clearCrawlingResult()
            }

            override fun onScanComplete() {
                reserveClearCrawling()
            }
        })

        val uiModeProvider = (requireActivity() as? ActivityViewProvider)
        dynamicThemeApplier.setStatusBarColor(R.color.mpm_camera_status_bar, false)
            .bind(this, requireActivity().window, view, uiModeProvider?.statusBarView)

        // Each logo's top margin is pushed down by the cutout's safe top inset, or by the system
        // window top inset when there is no cutout. For example, a margin of 16 px with an 80 px
        // cutout becomes 96 px.
        view.doOnAttach { attachedView ->
            // apply cutout to npay logo
            val cutoutTop = attachedView.rootWindowInsets.displayCutout?.safeInsetTop
                ?: attachedView.rootWindowInsets.systemWindowInsetTop
            getBinding.npayLogo.apply {
                layoutParams =
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin += cutoutTop
                    }
            }

            // apply cutout to biz wallet logo
            getBinding.bizWalletLogo.apply {
                layoutParams =
                    (layoutParams as ViewGroup.MarginLayoutParams).apply {
                        topMargin += cutoutTop
                    }
            }
        }

        lifecycleScope.launchWhenResumed {
            // Each unsupported-code event opens a dialog, and its confirm button is what restarts
            // recognition.
            viewModel.unsupportedCodeEvent.collect {
                showUnsupportedCodeDialog()
            }
        }

        // A lens request is answered with the scanned code, and the lens closes.
        lifecycleScope.launchWhenResumed {
            viewModel.lensResponse.collect { response ->
                requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("param_custom_lens_response", response))
                closeFragment()
            }
        }
    }

    /**
     * The QR collectors are registered here in all three cases (no bundle, empty bundle, filled
     * bundle). Only a non-empty bundle also resets the view model, cancels the clear job and sets
     * restoredFromState, which makes prepareCamera hold recognition back for 3 seconds.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.also {
            if (!it.isEmpty) {
                viewModel.resetAllStates()
                viewModel.cancelClearJob()
                registerQrCodeRecognizedCollector()

                restoredFromState = true
            } else {
                registerQrCodeRecognizedCollector()
            }
        } ?: run {
            registerQrCodeRecognizedCollector()
        }
    }

    /**
     * Five collectors, each running only while resumed. The filters drop the null URL, the EMPTY
     * crawl and parse results, invalid validations and the empty reserve id, so only real results
     * reach the handlers.
     */
    private fun registerQrCodeRecognizedCollector() {
        lifecycleScope.launchWhenResumed {
            viewModel.qrUrl
                .filter { it != null }
                .collect {
                    showCrawlingUrl(it.orEmpty())
                }
        }

        // Registered QR code crawling
        lifecycleScope.launchWhenResumed {
            viewModel.crawlResult
                .filter { it != CrawlingResult.EMPTY }
                .collect { result ->
                    result?.let { showCrawlingResult(it) }
                }
        }

        lifecycleScope.launchWhenResumed {
            viewModel.validation
                .filter { it.isValid }
                .collect {
                    handleValidation(it)
                }
        }

        // Registered QR code parsed action.
        lifecycleScope.launchWhenResumed {
            viewModel.parsingResult
                .filter { it != WelriTecPaymentsQrParseResult.EMPTY }
                .collect {
                    handleParsingResult(it)
                }
        }

        // Registered reserved result.
        lifecycleScope.launchWhenResumed {
            viewModel.reserveId
                .filter { it != MpmNativePaymentReserveId.empty }
                .collect {
                    handleReserveId(it)
                }
        }
    }

    /**
     * The URL is built from the tax type and token. For taxType "A" and token "t", the resource
     * path is "payment/A/t" under "mpm" and "bill-validation". The view model is reset before the
     * browser opens.
     */
    private fun handleValidation(selectedCard: BillQRCodeValidation?) {
        selectedCard ?: return
        val redirectUrl = buildValidationUrl(
            selectedCard.taxType,
            selectedCard.token,
        )
        viewModel.resetAllStates()
        onRedirectUrl(redirectUrl = redirectUrl)
    }

    private fun handleParsingResult(parsingResult: WelriTecPaymentsQrParseResult?) {
        // Only overseas payment QR codes open the payment; other results are ignored.
        when (val method = parsingResult?.paymentMethod) {
            is QrPaymentMethod.AliPay, is QrPaymentMethod.UnionPay, is QrPaymentMethod.Gln -> MpmLauncher.launchOverseasByCodesForLauncher(
                parsingResult.qrString, method.typeName(), method.typeName().lowercase(), (method as? CountryCoded)?.countryCode, null, imagePickLauncher)
            else -> Unit
        }
    }

    private fun handleReserveId(reserveId: MpmNativePaymentReserveId?) {
        reserveId ?: return
        // The reserve id is sent as an NPayRequest through the same launcher as overseas payments,
        // so imagePickCallback also handles its result.
        imagePickLauncher.launch(TelreTroRequest.NPayRequest(reserveId.reserveId))
    }

    private fun reserveClearCrawling() {
        // The view model decides when the delayed clear fires; the callback hides the answer view
        // and restarts recognition.
        viewModel.reserveClearCrawling {
            hideQrAnswerView()
        }
    }

    /**
     * A fresh Scanner is created for every prepared camera. Frames are only decoded while the
     * helper reports recognition enabled. A non-null code goes to the lens path when lensRequest
     * is set, and to the normal scan path otherwise.
     */
    private fun startScanner(cameraHelper: CameraHelper) {
        scanner = Scanner()
        cameraHelper.setOnBitmapListener { bitmap ->
            if (cameraHelper.isRecognizeEnabled) {
                try {
                    val code = scanner.read(bitmap, 0)
                    if (null != code) {
                        lensRequest?.let {
                            onCodeRecognizedByInAppBrowserCallback(it, code)
                        } ?: onCodeRecognized(code)
                    }
                } catch (e: ScannerException) {
                    // A decode failure is only logged, and that frame is dropped.
                    Logger.error(e)
                }
            }
            // Every bitmap is recycled after the listener handles it, including frames skipped
            // while recognition is disabled.
            bitmap.recycle()
        }
    }

    private fun prepareCamera(newMpmPreview: TextureView) {
        val applicationContext = requireContext().applicationContext
        // The camera scope reuses lifecycleScope's context, and so its Job, with the IO
        // dispatcher, so camera work is cancelled together with the fragment's lifecycle.
        val cameraScope = CoroutineScope(lifecycleScope.coroutineContext + dispatcherProvider.ioDispatcher)
        val helper = CameraHelper(newMpmPreview, applicationContext, cameraScope)
        // After a state restore, recognition stays off for 3000 ms. The delayed enable goes
        // through the cameraHelper field, which prepareCamera sets at its end before that delay
        // runs out.
        if (restoredFromState) {
            helper.disableRecognize()
            lifecycleScope.launchWhenStarted {
                delay(3000)
                cameraHelper?.enableRecognize()
            }
        } else {
            helper.enableRecognize()
        }

        helper.listener = object : ScanCallback {
            override fun onCaptureStart() {
                Logger.debug("onIdle")
            }

            // A finished capture gives haptic feedback and sends the wallet or payment camera
            // event. It then fades out the black loading screen while the aim, hole and crossline
            // animations play.
            override fun onCaptureStop() {
                VibrationHelper.vibrate(requireContext())
                // Wallet service analytics
                if (isWalletService) {
                    Analytics.sendLcsEvent(LcsCode.bizWalletCamera)
                } else {
                    Analytics.sendLcsEvent(LcsCode.mpmCamera)
                }
                lifecycleScope.launch {
                    createLoadingFadeOutAnimator().start()
                }
            }

            override fun onCaptureEnd() {
                Logger.debug("onReady")
            }

            // Any camera error shows a long toast and closes the whole activity.
            override fun onError(throwable: Throwable) {
                Logger.error(throwable, "MpmCameraFragment - onError: $throwable")
                PayToast.makeText(
                    requireContext(),
                    R.string.mpm_camera_error,
                    PayToast.Duration.LONG
                ).show()
                closeFragment()
            }
        }

        // selectCamera runs first because selectedPreview, read next, gives the resolution used
        // for sizing. The helper is stored in the field only after the preview and scanner are
        // wired.
        helper.selectCamera()
        attachPreview(newMpmPreview, helper.selectedPreview, helper)
        startScanner(helper)
        cameraHelper = helper
        Logger.debug("camera prepared..")
    }

    /**
     * Scales the preview to cover the screen height plus the top inset. Worked example: screen
     * 1080x2340, inset 0, camera 1920x1080. The scales are 2340/1920=1.21875 and 1080/1080=1, so
     * 1.21875 is used, giving a preview of 1316x2340. Since 2340/1080≈2.17 is not below
     * 1920/1080≈1.78, isMirrored is false, and cropOffset=|1080−1316.25|/2/1.21875≈97.
     */
    private fun attachPreview(
        newMpmPreview: TextureView,
        cameraPreviewResolution: SupportedResolution,
        cameraHelper: CameraHelper
    ) {
        getBinding.rootView.doOnAttach { root ->
            val inset = root.rootWindowInsets.displayCutout?.safeInsetTop
                ?: root.rootWindowInsets.systemWindowInsetTop
            val viewWidth = resources.displayMetrics.widthPixels
            val viewHeight = resources.displayMetrics.heightPixels + inset
            val viewportLong = maxOf(viewWidth, viewHeight).toFloat()
            val viewportShort = minOf(viewWidth, viewHeight).toFloat()
            val cameraLong = maxOf(
                cameraPreviewResolution.width,
                cameraPreviewResolution.height
            ).toFloat()
            val cameraShort = minOf(
                cameraPreviewResolution.width,
                cameraPreviewResolution.height
            ).toFloat()
            val xRelativeScale =
                viewportLong / cameraPreviewResolution.width
            val yRelativeScale =
                viewportShort / cameraPreviewResolution.height

            val relativeScale = maxOf(xRelativeScale, yRelativeScale)
            val xScale = cameraShort * relativeScale
            val yScale = cameraLong * relativeScale

            val isPortraitImage = (viewportLong / viewportShort) < (cameraLong / cameraShort)

            // the crop offset is measured on the axis the preview overflows
            cameraHelper.isMirrored = isPortraitImage
            if (cameraHelper.isMirrored) {
                val diff = abs((viewHeight - yScale) / 2f / relativeScale).roundToInt()
                cameraHelper.cropOffset = diff
            } else {
                val diff = abs((viewWidth - xScale) / 2f / relativeScale).roundToInt()
                cameraHelper.cropOffset = diff
            }

            // The preview is centered, so any overflow is cut evenly on both sides. Index 0 keeps
            // it behind the overlay views and matches what releaseCamera removes.
            val lp = FrameLayout.LayoutParams(xScale.toInt(), yScale.toInt())
            lp.gravity = Gravity.CENTER
            getBinding.rootView.addView(newMpmPreview, 0, lp)
        }
    }

    //region camera management
    private fun canStartCamera(): Boolean = cameraSuspended.not() && cameraHelper == null
    /**
     * Called from onResume. It does nothing while a helper exists or after resumeCamera has set
     * cameraSuspended.
     */
    private fun startCameraIfAllowed() {
        if (canStartCamera()) {
            launchCamera()
        }
    }

    private fun markCameraSuspended() {
        if (cameraSuspended.not()) {
            cameraSuspended = true
        }
    }

    /**
     * Used when a URL cannot be shown: scanning resumes and the view model state is dropped, with
     * no UI change.
     */
    private fun stopCameraAndClear() {
        cameraHelper?.enableRecognize()
        viewModel.resetAllStates()
    }
    //endregion

    /**
     * Compares the old and new value; restarts capturing when nothing changed,
     * otherwise hands the new value to [onUpdate].
     */
    private fun <T> updateIfChanged(oldVal: T, newVal: T, onUpdate: (T) -> Unit) {
        if (oldVal == newVal) {
            cameraHelper?.enableRecognize()
            return
        }
        onUpdate(newVal)
    }

    private fun onRedirectUrl(redirectUrl: String) {
        vibrate()
        openInAppBrowser(redirectUrl)
    }

    /**
     * With no attached activity, only the camera is released.
     */
    private fun closeFragment() {
        releaseCamera()
        activity?.finish()
    }

    /**
     * The flag blocks repeated taps until browserLauncher's callback clears it, so only one
     * browser opens per result.
     */
    private fun openInAppBrowser(url: String) {
        if (browserOpening.not()) {
            browserOpening = true

            inAppBrowser.openForResult(
                requireActivity(),
                url,
                requestActivity = browserLauncher
            )
        }
    }

    /**
     * A denied permission makes check throw inside runCatching. The failure is only logged, and no
     * preview or helper is created. The next onResume tries again, because cameraHelper stays
     * null.
     */
    private fun launchCamera() {
        lifecycleScope.launch {
            runCatching {
                permissionGranter.requestPermissions(
                    arrayOf(Permission.CAMERA),
                    withRationaleChecking = true,
                ).also { result ->
                    check(result.isAllGranted()) { "the camera permission is not granted.." }
                }

                val mpmPreview = TextureView(requireContext())
                mpmPreview.keepScreenOn = true
                prepareCamera(mpmPreview)
                resumeCamera()
            }.onFailure {
                Logger.warn("[Camera] Failed to launch camera: throwable=$it")
            }
        }
    }

    /**
     * The black screen fades from alpha 1 to 0 over 500 ms after a 200 ms delay. The three overlay
     * views' own animators run in the same set.
     */
    private fun createLoadingFadeOutAnimator(): Animator {
        return AnimatorSet().apply {
            val animators = mutableListOf<Animator>()
            val fadeInAnimator = AnimatorUtil.createAlphaAnimator(
                getBinding.loadingBlackScreen, 1f, 0f
            ).apply {
                interpolator = FadeInterpolator()
                startDelay = 200
                duration = 500
            }
            animators.add(fadeInAnimator)

            animators.add(getBinding.aimView.createAnimator())
            animators.add(getBinding.holeView.createAnimator())
            animators.add(getBinding.crosslineView.createAnimator())
            playTogether(animators)
        }
    }

    /**
     * Decide how to handle
     * [com.navercorp.mobilevision.scancode.ScanCode] depending on the scenario.
     *
     * @param code ScanCode data
     * */
    private fun onCodeRecognized(code: ScanCode) : Job {
        // Runs the view model's recognition step in lifecycleScope, so it stops when the
        // fragment's lifecycle ends; the Job is returned to the caller.
        return lifecycleScope.launch {
            viewModel.onCodeRecognized(code)
        }
    }

    /**
     * Used instead of onCodeRecognized whenever a lens request exists; the view model's answer
     * arrives through lensResponse.
     */
    private fun onCodeRecognizedByInAppBrowserCallback(lensRequest: LensRequest, code: ScanCode) : Job {
        return lifecycleScope.launch {
            viewModel.onCodeRecognizedByInAppBrowser(lensRequest, code)
        }
    }

    private fun showUnsupportedCodeDialog() {
        // Skips the dialog when the activity is not alive. In that case recognition is not
        // re-enabled here.
        if (activity.isActivityAlive().not()) {
            return
        }
        val context = requireContext()
        WelriTecAlertDialog(context)
            .setMessage(R.string.mpm_camera_unsupported_code)
            .setPositiveButton(R.string.confirm) { _, _ ->
                Analytics.sendSimpleNClickEvent("Mpayapp.pay/mpm.unsupportedcodeconfirm")
                cameraHelper?.enableRecognize()
                viewModel.resetAllStates()
            }
            .show()
    }

    /**
     * The title frame fades in and slides from its current translationY to 0, while the close
     * button fades in. All three share a 150 ms delay and a 400 ms duration.
     */
    private fun createTitleFadeInAnimator(): Animator {
        return AnimatorSet().apply {
            val animators = mutableListOf<Animator>()
            val titleAlphaAnimator = AnimatorUtil.createAlphaAnimator(getBinding.titleTextFrame).apply {
                interpolator = FadeInterpolator()
                startDelay = 150
                duration = 400
            }
            val titleTranslationAnimator = AnimatorUtil.createTranslationYAnimator(
                getBinding.titleTextFrame,
                getBinding.titleTextFrame.translationY,
                0f
            ).apply {
                interpolator = FadeInterpolator()
                startDelay = 150
                duration = 400
            }
            val animatorClose = AnimatorUtil.createAlphaAnimator(getBinding.closeButton).apply {
                interpolator = EaseOutCubicInterpolator()
                startDelay = 150
                duration = 400
            }
            animators.add(titleAlphaAnimator)
            animators.add(titleTranslationAnimator)
            animators.add(animatorClose)

            playTogether(animators)
        }
    }

    /**
     * Marks the camera as suspended before asking the helper to play, which makes canStartCamera
     * false until releaseCamera runs.
     */
    private fun resumeCamera() {
        markCameraSuspended()
        cameraHelper?.requestPlay()
    }

    private fun clearCrawlingResult() {
        viewModel.cancelReserveClearCrawling()
    }

    /**
     * Shows the crawling result in the QR answer view.
     */
    private fun showCrawlingResult(mpmCrawlingResult: CrawlingResult) {
        // After showing the result, an automatic clear of the answer view is scheduled.
        getBinding.qrAnswerView.setCrawlingResult(mpmCrawlingResult)
        reserveClearCrawling()
    }

    private fun vibrate() {
        VibrationHelper.vibrate(requireContext())
    }

    /**
     * Hiding the answer view is always followed by restarting recognition and resetting the view
     * model, so a new scan starts clean.
     */
    private fun hideQrAnswerView() {
        getBinding.qrAnswerView.hide()
        // camera stop
        cameraHelper?.enableRecognize()
        // clear
        viewModel.resetAllStates()
        Logger.debug("hideQrAnswerView")
    }

    private fun forceClearCrawling(): Job {
        // Cancels the scheduled clear, clears right away, then hides; used when a touch on the
        // answer view starts.
        return lifecycleScope.launch {
            viewModel.cancelReserveClearingAndClear()
            hideQrAnswerView()
        }
    }

    private fun buildValidationUrl(taxType: String, token: String): String {
        return mpmApiRouterAccessor.buildResourceUrl(
            "mpm",
            "bill-validation",
            "payment/$taxType/$token",
        )
    }

    /**
     * The banner starts hidden and only appears outside the lens flow, for a resolved country
     * whose configuration has a promotion banner. One banner is picked at random. With
     * hasMoreThanOne, the first two logo URLs are loaded (for three URLs, entries 0 and 1). With
     * exactly one, the second logo is hidden. An empty list leaves the banner hidden.
     */
    private fun showOverseasPromotionBanner(isLensReferrer: Boolean) {
        getBinding.promotionBanner.visibility = View.GONE
        val configurations: NPayOverseasConfigurations = paymentInMemoryRepository.configurationsFlow.value
        val currentResolvedCountry: Country = payAppCountryMediator.getResolvedCountry()
        val currentResolvedCountryConfigurations: OverseasSupportedCountry? = configurations.supportedAllCountriesMap[currentResolvedCountry.countryCode]
        if (isLensReferrer.not() && currentResolvedCountryConfigurations != null && currentResolvedCountryConfigurations.hasPromotionBanner) {
            val randomPromotionBanner: OverseasPromotionBanner = currentResolvedCountryConfigurations.promotionBanners.random()
            Logger.debug("promotionBanner logos: ${randomPromotionBanner.logoUrls}")
            if (randomPromotionBanner.logoUrls.isNotEmpty()) {
                if (randomPromotionBanner.logoUrls.hasMoreThanOne()) {
                    getBinding.promotionBanner.visibility = View.VISIBLE
                    getBinding.overseasLogo1.visibility = View.VISIBLE
                    getBinding.overseasLogo2.visibility = View.VISIBLE
                    getBinding.overseasLogo1.load(randomPromotionBanner.logoUrls[0])
                    getBinding.overseasLogo2.load(randomPromotionBanner.logoUrls[1])
                } else {
                    getBinding.promotionBanner.visibility = View.VISIBLE
                    getBinding.overseasLogo1.visibility = View.VISIBLE
                    getBinding.overseasLogo2.visibility = View.GONE
                    getBinding.overseasLogo1.load(randomPromotionBanner.logoUrls[0])
                }
            }
        }
    }

    private fun showCrawlingUrl(qrUrl: String) {
        // An empty URL, or an answer view that is already showing, resumes scanning and resets the
        // view model instead of replacing what is displayed.
        if (qrUrl.isEmpty() || getBinding.qrAnswerView.isVisible) {
            stopCameraAndClear()
            return
        }
        getBinding.qrAnswerView.setCrawlingInit(qrUrl)
        getBinding.qrAnswerView.show()
    }

    /**
     * Internal accessors that reach the same private state and steps used by the fragment itself;
     * loadingFadeOutAnimator builds a new AnimatorSet on each read.
     */
    internal val cameraHelperOf: CameraHelper?
        get() = cameraHelper

    internal val cameraViewModel: MpmCameraViewModel
        get() = viewModel

    internal fun closeLens() = closeFragment()

    internal fun resetSearchState() = viewModel.resetAllStates()

    internal fun handleWhitelistedUrl(url: String) = openInAppBrowser(url)

    internal fun hideQrAnswerViewOf() = hideQrAnswerView()

    internal val loadingFadeOutAnimator: Animator
        get() = createLoadingFadeOutAnimator()

    /** A recognized QR URL is shown in the answer view, as the view model's URL collector does. */
    internal fun processRecognizedQr(qrText: String) = showCrawlingUrl(qrText)

    companion object {
        const val TAG = "TagMpmCameraFragment"

        // Service identifier for wallet service
        const val SERVICE_WALLET = "wallet"

        // Stores the request under the key onViewCreated reads. A null request is stored as null,
        // which leads to the default title and the normal scan path.
        fun newInstance(lensRequest: LensRequest?): MpmCameraFragment {
            return MpmCameraFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("param_custom_lens_request", lensRequest)
                }
            }
        }
    }
}
