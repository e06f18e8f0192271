/*
 * Runs a login form inside an expanded bottom sheet and sends each login attempt to the view
 * models, then reports the outcome to the hosting activity's view model. Data passed in by the
 * host (an ID, a message and an auth-only flag) is read first, then used to fill the form, show a
 * toast and pick the first focused control. Password, web, Google and LINE logins all end in a
 * loginViewModel call with the shared loginCallback, while LiveData observers react to the
 * results. A layout listener and a bottom sheet callback are attached only between onResume and
 * onPause, so the code they run sees a live binding. Any configuration change, cancel or handle
 * tap dismisses the sheet and reports a cancel.
 */
package com.navercorp.nid.login.ui.modal

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.autofill.AutofillManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.NidSdk
import com.navercorp.nid.activity.NidActivityResultCode
import com.navercorp.nid.core.ext.setOnSingleClickListener
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.legacy.util.OTPUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.R2
import com.navercorp.nid.login.domain.vo.NidModalViewType
import com.navercorp.nid.login.ui.viewmodel.DorvoTecModalViewModel
import com.navercorp.nid.login.ui.viewmodel.NidModalViewActivityViewModel
import com.navercorp.nid.nclicks.NidNClicks
import com.navercorp.nid.toast.NidCustomToast
import com.navercorp.nid.utils.NidDeviceInfo
import app.ui.login.LoginScreenBinding
import idp.R as IdpR
import passkey.viewmodel.PasskeyViewModel
import passkey.PasskeyButtonBinder
import ui.popup.FindAndSignUpPopup
import com.navercorp.nid.login.R

/**
 * binding is non-null only from onCreateView until the end of onDestroyView, and nearly every
 * method here dereferences it with !!, so they may be called only while the view exists.
 */
internal class DorvoTecModalView : BottomSheetDialogFragment() {

    /* =======================
     * ===== Constants =======
     * ======================= */

    // ===== Companion =====
    internal companion object {
        const val TAG = "DorvoTecModalView"
    }

    // ===== 화면 관련 =====
    internal var binding: LoginScreenBinding? = null

    internal val isSupported by lazy(NaverSimAvailabilityCheck)

    /**
     * Evaluated on the first layout pass after onResume and then kept, so later changes in screen
     * size do not update it; because any configuration change dismisses the sheet, the stored
     * value never outlives one orientation.
     */
    private val keyboardThreshold by lazy {
        ScreenHeightProvider(this)()
    }

    /**
     * Nullable: when the provider yields null, onResume and onPause skip registering the bottom
     * sheet callback through ?. rather than failing.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<*>? by lazy {
        BottomSheetBehaviorProvider(this)()
    }

    /* =======================
     * ===== State ==========
     * ======================= */

    // ===== 앱이 전달해준 값 =====
    private var passedId: String? = null
    /**
     * Set once by initData; when null or empty, no toast is shown on open.
     */
    private var message: String? = null

    // ===== 상태값 =====
    private var isAuthOnly = false

    /**
     * Remembers the last keyboard state so the listener acts only when the state flips, not on
     * every layout pass.
     */
    private var isKeyboardShown = false
    internal var isTransitionPending = false

    /* =======================
     * ===== ViewModels ======
     * ======================= */

    internal val activityViewModel: NidModalViewActivityViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so both of these view models are created anew for each instance of
     * the modal, while activityViewModel is shared with the host activity.
     */
    internal val loginViewModel: DorvoTecModalViewModel by viewModels()
    internal val authViewModel: PasskeyViewModel by viewModels()

    /* =======================
     * ===== Controllers =====
     * ======================= */

    internal val inputController by lazy {
        // Built lazily on first use; onDestroyView and the layout listener call dismiss on it, and
        // resetInputState calls show with an anchor view.
        LocaleDeviceParamsFactory(this)()
    }

    /**
     * Its session is cleared each time the keyboard closes.
     */
    internal val sessionController by lazy {
        PasskeyButtonBinderFactory(this)()
    }

    /* =======================
     * ===== Activity related factory =====
     * ======================= */
    internal val loginCallback by lazy {
        // This single instance is passed as the callback to every login call, so password, web and
        // IDP logins all finish through the same handler.
        LoginModalContextFactory(this)()
    }

    /* =======================
     * ===== Activity result launchers =====
     * ======================= */
    private val webBrowserLauncher = createWebBrowserLauncher()
    /**
     * AndroidX requires registerForActivityResult before the fragment reaches CREATED; registering
     * the three launchers in field initializers meets that rule.
     */
    private val googleLoginLauncher = createGoogleLoginLauncher()
    private val lineLoginLauncher = createLineLoginLauncher()

    /* =======================
     * ===== Listeners =====
     * ======================= */

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Runs on every global layout pass of the root view while resumed, and uses the visible
        // window frame to infer whether the soft keyboard is open.
        NidLog.d(TAG, "called OnGlobalLayoutListener")

        // getWindowVisibleDisplayFrame fills rect with the window area not covered by system UI,
        // so a keyboard pulls rect.bottom up.
        val rect = Rect()
        binding!!.root.getWindowVisibleDisplayFrame(rect)

        // Example: with keyboardThreshold 2000, a frame bottom of 1200 counts as keyboard open;
        // when the keyboard closes and the bottom returns to 2200, the else branch runs.
        if (keyboardThreshold > rect.bottom) {
            // 키보드가 올라와 있는 경우
            if (!isKeyboardShown) {
                NidLog.d(TAG, "키보드 열림")
                isKeyboardShown = true
            }
        } else {
            // 키보드가 닫힌 경우 (포커스 해제)
            if (isKeyboardShown) {
                NidLog.d(TAG, "키보드 닫힘")
                isKeyboardShown = false

                // Runs only on the open-to-closed edge: the popup is dismissed and the passkey
                // session cleared each time the keyboard goes away.
                inputController.dismiss()

                sessionController.clearSession()

                // On API 33 and above with a hardware keyboard attached, the input guide and focus
                // are kept, since the soft keyboard closing does not end typing there.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                    !NidDeviceInfo.hasExternalKeyboard()
                ) {
                    binding!!.loginForm.hideInputGuide()
                    binding!!.loginForm.clearFocus()
                }
            }
        }
    }

    /**
     * [BottomSheetBehavior.BottomSheetCallback]
     *
     * onResume에서 등록하고 onPause에서 해제한다.
     */
    private val bottomSheetCallback by lazy {
        // Created lazily so the factory sees a fully built fragment; the same instance must be
        // used for add and remove, or removal in onPause would not match.
        BottomSheetCallbackFactory(this)()
    }

    /* =======================
     * ===== DialogFragment ==
     * ======================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "called onCreate(savedInstanceState)")

        // Must run in onCreate, before onCreateDialog reads theme for the BottomSheetDialog.
        setStyle(STYLE_NORMAL, R.style.dorvoTecModalTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        NidLog.d(TAG, "called onCreateDialog(savedInstanceState)")

        val dialog = BottomSheetDialog(
            requireContext(),
            theme,
        ).apply {
            behavior.isFitToContents = true
            // Sizes the sheet to its content and opens it fully expanded, so it does not stop at a
            // peek height first.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.isDraggable = true
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        NidLog.d(TAG, "called onCreateView(inflater, container, savedInstanceState)")
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = LoginScreenBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        NidLog.d(TAG, "called onDestroyView()")

        // The popup is dismissed before binding is cleared, since it may be anchored to views in
        // this layout.
        inputController.dismiss()

        binding!!.roundedButton.hideLoading()

        // Dropping the launchers keeps the container from holding references to this fragment's
        // launchers after the view is gone.
        binding!!.socialLoginContainer.setGoogleLauncher(null)
        binding!!.socialLoginContainer.setLineLauncher(null)

        // These LiveData were observed with the fragment as owner, which outlives the view;
        // removing them here stops duplicate observers when a new view is created.
        authViewModel.uiState.removeObservers(this)
        authViewModel.errorCode.removeObservers(this)

        // Cleared last because every step above still needs it.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "called onPause()")

        // Mirrors onResume: the listener and callback exist only while resumed, so layoutListener
        // never runs with a null binding.
        binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "called onResume()")

        // Added here rather than in onViewCreated so a backgrounded sheet does not react to layout
        // changes.
        binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        NidLog.d(TAG, "called onConfigurationChanged()")
        NidLog.d(TAG, "onConfigurationChanged() | newConfig : $newConfig")
        // Any configuration change, such as rotation or a locale switch, closes the sheet instead
        // of rebuilding it; dismissAllowingStateLoss avoids an exception if state is already
        // saved.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        NidLog.d(TAG, "called onCancel(dialog)")
        // Called for back presses and taps outside the sheet; the host hears a cancel the same way
        // as from the handle or a configuration change.
        activityViewModel.onCancel()
    }

    /* =======================
     * ===== Lifecycle =======
     * ======================= */

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        NidLog.d(TAG, "called onViewCreated(view, savedInstanceState)")

        // Order matters: setupViews reads passedId, message and isAuthOnly, so initData must run
        // first.
        initData()
        setupViews()
        observeViewModels()
        setupAccessibility()

        // One event is sent per view creation, so a rebuilt view counts again.
        NidNClicks.send("modallog.viewCntIdpw")
    }

    /* =======================
     * ===== Initialization ==
     * ======================= */

    /**
     * 초기 데이터 추출
     *
     * 만료 케이스에서 전달받은 passedId, message, isAuthOnly를 가져온다.
     */
    private fun initData() {
        // The first, second and third components of the returned value become passedId, message
        // and isAuthOnly, in that order.
        with(activityViewModel.fetchDataWhenExpiredCase()) {
            passedId = first
            message = second
            isAuthOnly = third

            NidLog.d(
                TAG,
                """
            initData()
            passedId : $passedId
            message : $message
            isAuthOnly : $isAuthOnly
            referrer : ${activityViewModel.getEntryPoint()}
        """.trimIndent(),
            )
        }
    }

    /**
     * UI 초기 설정 및 이벤트 리스너 등록
     *
     * - Header / LoginForm / LoginButton / SocialLogin UI 구성
     * - 전달받은 아이디 / 메시지 처리
     * - 입력 포커스 설정
     * - 자동 완성 및 키보드 표시 처리
     */
    private fun setupViews() {

        // 키보드가 올라오면 화면 크기를 조정한다.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // 헤더 옵션 클릭 처리
        binding!!.modalHeader.setViewType(
            type = NidModalViewType.LOGIN,
            callback = HeaderOptionClickListener(this),
        )

        // 로그인 폼 콜백 설정
        // TextView 에디터 동작 처리 (ENTER 등)
        binding!!.loginForm.apply {
            // The focus listener is set before the editor action listener, and the Done key routes
            // into the same login path as the button.
            setCallback(LoginFormFocusListener(this@DorvoTecModalView))
            setOnEditorActionListener { v, actionId, event ->
                onEditorAction(
                    v,
                    actionId,
                    event,
                )
            }
        }

        // 패스키 버튼
        binding!!.passkeyButton.setOnSingleClickListener {
            // true here versus false in the web browser result path are the two ways the bridge is
            // opened.
            activityViewModel.openPasskeyBridge(true)
        }
        // The click listener is set either way; hiding the button is the only effect of the SDK
        // flag.
        if (!NidSdk.isPasskeyEnabled()) {
            binding!!.passkeyButton.visibility = View.GONE
        }

        // 로그인 버튼 설정
        binding!!.roundedButton.apply {
            // Bound by reference, so a click and the Done key both end in login().
            setText(R.string.loginButtonText)
            setOnClickListener(::onLoginButtonClick)
        }

        // 소셜 로그인 호출
        if (!DeviceUtil.isKorean(requireContext()) && NaverLoginSdk.isEnableSocialLogin() && NaverLoginSdk.isIDPInitialized()) {
            // 소셜 로그인 버튼 노출
            binding!!.sectionOne.visibility = View.VISIBLE
            // Social login is offered only on non-Korean devices, and only when the SDK enables it
            // and the IDP layer is initialized; otherwise the section stays gone and no launchers
            // are handed over.
            binding!!.socialLoginContainer.setGoogleLauncher(googleLoginLauncher)
            binding!!.socialLoginContainer.setLineLauncher(lineLoginLauncher)
            binding!!.socialLoginContainer.setCustomToastCallback(ModalToastListener(this@DorvoTecModalView))
        } else {
            // 소셜 로그인 버튼 미노출
            binding!!.sectionOne.visibility = View.GONE
        }

        // 전달받은 ID 처리
        if (!passedId.isNullOrEmpty()) {
            // A non-empty passed ID prefills the form and also decides the focus choice below.
            binding!!.loginForm.setId(passedId!!)
        }

        // 전달받은 메시지 처리
        if (!message.isNullOrEmpty()) {
            // When inflating fails, inflateToast returns null and the message is skipped.
            inflateToast()?.also { toast ->
                toast.show(message!!)
            }
        }

        // 입력 포커스 및 자동완성 처리
        when {
            // Priority: a prefilled ID moves focus to the password field, an available passkey
            // moves it to the passkey button, and otherwise the ID field gets focus.
            !passedId.isNullOrEmpty() -> {
                NidLog.d(TAG, "id가 이미 있는 경우 password 창에 포커스")
                binding!!.loginForm.requestFocusPassword()
            }

            authViewModel.isPasskeyAvailable() -> {
                binding!!.passkeyButton.requestFocus()
            }

            else -> binding!!.loginForm.requestFocusId()
        }

        val autofillManager = requireContext().getSystemService(AutofillManager::class.java)
        NidLog.d(TAG, "autofillManager.isEnabled  : ${autofillManager.isEnabled}")
        NidLog.d(TAG, "NaverLoginSdk.isEnableModalViewAutofill  : ${NaverLoginSdk.isEnableModalViewAutofill()}")

        // Autofill is requested only when the system autofill service is on and the SDK option
        // allows it in this modal.
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableModalViewAutofill()) {
            binding!!.loginForm.requestAutofill()
        } else {
            binding!!.loginForm.requestFocusId()
        }
    }

    /**
     * 접근성 설정
     *
     * 닫기 영역(modalHandle)에 접근성 설명과 닫기 동작을 설정한다.
     */
    private fun setupAccessibility() {
        // The handle's accessibility action goes through onCancelClicked, the same
        // dismiss-and-cancel path as other closes.
        binding!!.modalHandle.setAccessibility(
            description = getString(R.string.accessibilityClose),
        ) { onCancelClicked(it) }
    }

    /**
     * ViewModel LiveData 관찰
     * - 로그인 완료
     * - WebView URL
     * - 에러 메시지
     * - 아이디 찾기 안내
     * - 로그인 실패 상태
     * - Passkey 상태/에러 코드
     */
    private fun observeViewModels() {
        // 로그인 완료 상태 감시
        loginViewModel.isLoginCompleted().observe(this, LoginResultHandler(this))

        // URL 감지
        loginViewModel.getWebViewUrl().observe(this, OpenUrlHandler(this))
        // Every observer here uses the fragment, not viewLifecycleOwner, as owner, so each stays
        // active until the fragment itself is destroyed unless removed.
        loginViewModel.getErrorMessage().observe(this, ErrorMessageHandler(this))

        // 아이디 찾기 안내
        loginViewModel.isGuideFindIdModal().observe(
            this,
            PasswordlessButtonHandler(this),
        )

        // 로그인 실패 상태 관찰
        loginViewModel.isLoginFailed().observe(this, AccessibilityHandler(this))

        // Passkey의 결과/오류 관찰
        authViewModel.uiState.observe(this, PasskeyLoginHandler(this))
        authViewModel.errorCode.observe(this, LoginErrorHandler(this))
    }

    /* =======================
     * ===== Click Handlers ==
     * ======================= */

    private fun onCancelClicked(view: View) {
        // Dismissal happens before the cancel is reported, and state loss is allowed so this works
        // after onSaveInstanceState.
        dismissAllowingStateLoss()
        activityViewModel.onCancel()
    }

    /**
     * 로그인 버튼 클릭 처리
     */
    private fun onLoginButtonClick(view: View) {
        login()
    }

    /**
     * 로그인 버튼 클릭 / 인증 요청 처리
     *
     * - 입력값 가져오기 (ID, PW)
     * - Device 정보 가져오기
     * - 간편 로그인 최대 개수 체크
     * - 로그인 또는 본인 인증 처리
     */
    private fun login() {
        // Credentials are read before focus is cleared and the form changes.
        NidNClicks.send("modallog.login")
        val aliasId = binding!!.loginForm.getUserId()
        val password = binding!!.loginForm.getPassword()

        val autofillManager = requireContext().getSystemService(AutofillManager::class.java)

        // Both the system commit and the form's own commitAutofill run before the request, so
        // entered credentials can be saved even if login later fails.
        if (autofillManager.isEnabled && NaverLoginSdk.isEnableModalViewAutofill()) {
            autofillManager.commit()
        }

        binding!!.loginForm.commitAutofill()

        binding!!.loginForm.clearFocus()

        // 키보드를 내린다.
        val imm = binding!!.root.context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the root's window token, which also makes the layout
        // listener see the closed state.
        imm.hideSoftInputFromWindow(binding!!.root.windowToken, 0)

        // Returns early before the loading indicator is shown, so the button stays usable.
        if (loginViewModel.isInstalledExternalStorage()) {
            inflateToast()?.show(
                "현재 앱이 외장 메모리에 설치되어 간편 로그인을 이용할 수 없습니다.\n앱을 내장 메모리로 이동하고 간편 로그인을 이용하시겠습니까?",
            )
            return
        }

        // 간편 로그인 최대 개수 체크
        if (loginViewModel.isAlreadySimpleLoginMaximum(aliasId)) {
            // Hitting the simple-login limit only shows a toast; no request is sent.
            inflateToast()?.show(binding!!.root.context.getString(R.string.simpleLoginMaximumMessage))
        } else {
            // The loading indicator starts just before the request; onDestroyView hides it if the
            // view goes away first.
            binding!!.roundedButton.showLoading()

            val context = binding!!.root.context

            // Device ID, ACE client ID, OTP and locale are read fresh for each attempt rather than
            // cached.
            val uniqueDeviceId = DeviceUtil.getUniqueDeviceId(context)
            val uniqueDeviceIdAceClient = DeviceUtil.getUniqueDeviceIdAceClient(context)
            val otp = OTPUtil.getOTP(context)
            val locale = DeviceUtil.getLocale(context)

            // 본인 인증(isAuthOnly = true) 또는 로그인 처리
            loginViewModel.loginAndGetToken(
                aliasId = aliasId,
                password = password,
                uniqueDeviceId = uniqueDeviceId,
                uniqueDeviceIdACEClient = uniqueDeviceIdAceClient,
                otp = otp,
                locale = locale,
                isAuthOnly = isAuthOnly,
                entryPoint = activityViewModel.getEntryPoint(),
                callback = loginCallback,
            )
        }
    }

    private fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?,
    ): Boolean {
        // Only the Done action triggers login; other actions return false so the framework handles
        // them.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // A disabled login button also blocks the Done key, which returns false and leaves the
            // default handling in place.
            if (!binding!!.roundedButton.isEnabled) {
                return false
            }
            login()
            return true
        }
        return false
    }

    /* =======================
     * ===== Activity result ==
     * ======================= */
    private fun createWebBrowserLauncher(): ActivityResultLauncher<Intent> {
        // Handles the result of any intent started through launchWebBrowser.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            NidLog.d(TAG, "webBrowserLauncher | resultCode : ${result.resultCode}")

            // After a passkey eligibility check, the result code is ignored and the passkey bridge
            // opens with false instead.
            if (authViewModel.getIsEligibilityChecked()) {
                activityViewModel.openPasskeyBridge(false)
                return@registerForActivityResult
            }

            when (result.resultCode) {
                // 710 and 711 both log in through loginByIDPAccessToken with no intent and
                // isIdpLogin false; they differ only in isLineLogin, false for 710 and true for
                // 711.
                710 -> {
                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = false,
                        isLineLogin = false,
                        intent = null,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        localeInfo = DeviceUtil.getLocale(requireContext()),
                        callback = loginCallback,
                    )
                }

                711 -> {
                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = false,
                        isLineLogin = true,
                        intent = null,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        localeInfo = DeviceUtil.getLocale(requireContext()),
                        callback = loginCallback,
                    )
                }

                // 720 ends the flow as a success without another login request.
                720 -> {
                    dismissAllowingStateLoss()
                    activityViewModel.onSuccess()
                }

                // The failure text comes from the result intent; a missing or empty text shows
                // nothing.
                NidActivityResultCode.NID_WEB_VIEW_AUTH_FAIL -> {
                    val text = result.data?.getStringExtra(" RESULT_TEXT")
                    if (!text.isNullOrEmpty()) {
                        inflateToast()?.also { toast ->
                            toast.show(text)
                        }
                    }
                }

                // Result codes not listed here are ignored.
                Activity.RESULT_OK -> {
                    NidLog.d(TAG, "data : ${result.data}")
                    // A null result intent makes both flags false, so nothing below runs.
                    val isLoginSuccess = result.data?.getBooleanExtra("IS_LOGIN_SUCCESS", false) ?: false
                    val isJoinSuccess = result.data?.getBooleanExtra("IS_JOIN_SUCCESS", false) ?: false

                    if (isLoginSuccess) {
                        // A pending passkey authentication is reported as successful and its flag
                        // reset before the eligibility query.
                        if (authViewModel.isAuthenticating) {
                            authViewModel.reportResult(true)
                            authViewModel.isAuthenticating = false
                        }

                        // A completed sign-up is passed as isAfterJoin. LoginSuccessHandler2 gets the
                        // same flag to decide the follow-up.
                        authViewModel.getPasskeyEligibility(
                            entryPoint = activityViewModel.getEntryPoint(),
                            isAfterJoin = isJoinSuccess,
                            callback = LoginSuccessHandler2(
                                modalView = this@DorvoTecModalView,
                                passkeyRequested = isJoinSuccess,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Google ID 로그인 결과 처리 Launcher
     *
     * - 취소, 실패 시 Toast 출력
     * - 성공 시 IDP 결과로 NID 로그인 수행
     */
    private fun createGoogleLoginLauncher(): ActivityResultLauncher<Intent> {
        // Only RESULT_CANCELED and RESULT_OK are handled; any other code is ignored with no toast.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            NidLog.d(TAG, "called googleLoginLauncher()")
            NidLog.d(TAG, "googleLoginLauncher() | resultCode : ${activityResult.resultCode}")
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                inflateToast()?.also { toast ->
                    val resources = binding!!.root.context.resources
                    val errorResId = IdpR.string.loginCanceled
                    val toastMessage = resources.getString(errorResId)
                    toast.show(toastMessage)
                }
            } else if (activityResult.resultCode == Activity.RESULT_OK) {
                // The provider turns the raw result into an intent for the IDP login; if there is
                // no provider or it returns null, the run block shows the failed toast.
                NaverLoginSdk.getGoogleIDProvider()?.onActivityResult(
                    -1,
                    activityResult.resultCode,
                    activityResult.data,
                )?.also { intent ->
                    NidLog.d(TAG, "googleLoginLauncher() | intent : $intent")
                    loginViewModel.loginByIDPAccessToken(
                        isIdpLogin = true,
                        isLineLogin = false,
                        intent = intent,
                        otp = OTPUtil.getOTP(requireContext()),
                        uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                        localeInfo = DeviceUtil.getLocale(requireContext()),
                        callback = loginCallback,
                    )
                } ?: run {
                    inflateToast()?.also { toast ->
                        val resources = binding!!.root.context.resources
                        val errorResId = IdpR.string.loginFailed
                        val toastMessage = resources.getString(errorResId)
                        toast.show(toastMessage)
                    }
                }
            }
        }
    }

    /**
     * Line ID 로그인 결과 처리 Launcher
     *
     * - 결과가 없으면 Toast 출력
     * - 결과가 있으면 IDP 결과로 NID 로그인 수행
     */
    private fun createLineLoginLauncher(): ActivityResultLauncher<Intent> {
        // Unlike the Google launcher, no result code is checked: every result, cancel included,
        // goes to the LINE provider.
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
            NidLog.d(TAG, "called lineLoginLauncher()")
            NidLog.d(TAG, "lineLoginLauncher() | resultCode : ${activityResult.resultCode}")
            // A null provider or a null converted intent falls through to the failed toast; a
            // non-null intent triggers the IDP login with isLineLogin true.
            NaverLoginSdk.getLineIDProvider()?.onActivityResult(
                -1,
                activityResult.resultCode,
                activityResult.data,
            )?.also { idpIntent ->
                NidLog.d(TAG, "lineLoginLauncher() | idpIntent : $idpIntent")
                loginViewModel.loginByIDPAccessToken(
                    isIdpLogin = true,
                    isLineLogin = true,
                    intent = idpIntent,
                    otp = OTPUtil.getOTP(requireContext()),
                    uniqueDeviceId = DeviceUtil.getUniqueDeviceId(requireContext()),
                    localeInfo = DeviceUtil.getLocale(requireContext()),
                    callback = loginCallback,
                )
            } ?: run {
                inflateToast()?.also { toast ->
                    val resources = binding!!.root.context.resources
                    val errorResId = IdpR.string.loginFailed
                    val toastMessage = resources.getString(errorResId)
                    toast.show(toastMessage)
                }
            }
        }
    }

    /* =======================
     * ===== Utils ===========
     * ======================= */

    /**
     * ViewStub을 inflate해 [NidCustomToast]를 얻는다.
     *
     * @receiver [DorvoTecModalView]
     * @return [NidCustomToast]: inflate된 ViewStub 뷰, 실패 시 null
     */
    fun inflateToast(): NidCustomToast? =
        runCatching {
            // Any exception from inflate or from the cast is caught by runCatching and yields
            // null, so callers use ?. and show nothing in that case.
            binding!!.placeholderStub.inflate() as NidCustomToast
        }.getOrNull()

    /**
     * 브라우저 실행을 위해 webBrowserLauncher 사용
     */
    internal fun launchWebBrowser(intent: Intent) {
        // overridePendingTransition has to follow the activity start right away to apply to it,
        // which is why it comes after launch.
        webBrowserLauncher.launch(intent)

        if (LoginDefine.IS_TRANSITION_WEBVIEW) {
            requireActivity().overridePendingTransition(
                LoginDefine.FORWARD_ENTER_ANIMATION_RES_ID,
                LoginDefine.FORWARD_EXIT_ANIMATION_RES_ID,
            )
        }
    }

    /**
     * Shows the input controller at the anchor first, then hides the handle, header, form and
     * social login buttons from accessibility and resets the button.
     */
    internal fun resetInputState(anchorView: View) {
        // Every step goes through binding!!, so this may be called only while the view exists.
        inputController.show(anchorView)

        binding!!.modalHandle.hideForAccessibility()

        binding!!.modalHeader.hideForAccessibility()
        binding!!.loginForm.disableAccessibility()
        binding!!.roundedButton.resetState()

        binding!!.socialLoginContainer.hideButtonsFromAccessibility()
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): LoginScreenBinding = binding!!

    fun getActivityViewModel(): NidModalViewActivityViewModel = activityViewModel

    fun getAuthViewModel(): PasskeyViewModel = authViewModel

    fun getSessionController(): PasskeyButtonBinder = sessionController

    fun getInputController(): FindAndSignUpPopup = inputController

    /**
     * Each call inflates again through inflateToast, like the customToast property, rather than
     * returning a stored instance.
     */
    fun getCustomToast(): NidCustomToast? = inflateToast()

    internal val customToast: NidCustomToast?
        get() = inflateToast()

    /* =======================
     * ===== Callbacks =======
     * ======================= */

    internal interface MessageListener {
        // Single-method contract that takes a message string.
        fun onMessage(message: String)
    }
}
