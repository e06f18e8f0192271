/*
 * Collects a certificate password through a secure on-screen keypad, hands the finished input to
 * FinLoginViewModel, and routes the user according to the outcomes the view model publishes.
 * onCreate configures the certificate manager and keypad controller with one shared random byte
 * array, reads the arguments, registers the LiveData observers and loads corp info when a corp
 * code was passed. onActivityCreated then attaches the keypad to the inflated views. Keypad
 * callbacks either refresh the masked display or forward the input to the view model. Observers
 * drive the loading UI, count password failures until the block at five, and navigate through the
 * auth nav host or the main activity.
 */
package com.naver.android.techfinlib.register.keypad

import android.app.AlertDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.isActivityAlive
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.setToastGravity
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.register.AuthSessionViewModel
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.card.NPKIRegisterHelper
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.NpkiRegister
import com.naver.android.techfinlib.scrap.ScrapResultNpkiNotRegisteredException
import com.naver.android.techfinlib.scrap.util.errorCodeOf
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import com.dalleria.ksw.RSKSWUtils
import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.ITransKeyActionListenerEx
import com.quarira.transkey.ITransKeyCallbackListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import logging.Logger

import npki.NpkiManager

import ui.binding2.ItemBinding
import ui.binding2.SearchBarBinding

/**
 * 공동인증서 비밀번호 키패드 화면의 Fragment.
 *
 * - 공동인증서 비밀번호 입력을 위한 가상 키패드(TransKey) 인터페이스를 제공합니다.
 * - 입력된 비밀번호를 검증하고 인증서 관련 작업을 수행합니다.
 * - 5회 연속 비밀번호 오류 시 이용 정지 안내를 표시합니다.
 * - 키패드 표시 및 숨김 기능을 제공하며, 백 버튼을 통한 키패드 닫기를 지원합니다.
 * - 비밀번호 확인 후 금융기관 유형에 따라 등록 흐름을 분기 처리합니다.
 */
open class NPKIKeyPadFragment : BaseFragment(), View.OnClickListener,
    ITransKeyActionListener, ITransKeyActionListenerEx, ITransKeyCallbackListener {
    /**
     * LIMIT_USE_BLOCK_COUNT is both the failure threshold checked in the npkiState observer and
     * the number formatted into the block message. LINE_PADDING and MAX_INPUT_LENGTH are only
     * passed to keypadControll.show.
     */
    companion object {
        const val LIMIT_USE_BLOCK_COUNT = 5
        const val LINE_PADDING = 5
        const val MAX_INPUT_LENGTH = 32
        const val TAG = "NPKIKeyPadFragment"
    }

    /**
     * Sent as the NClick code by sendBackKeyNClicks.
     */
    override var backClickCode: String = "reg.back"
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null accessors below throw
     * outside the view's lifetime.
     */
    private var _binding: SearchBarBinding? = null
    private var _titleBinding: ItemBinding? = null
    val binding: SearchBarBinding get() = _binding!!
    /**
     * Bound to the same root as binding, so both wrap views of one inflated layout.
     */
    private val titleBinding get() = _titleBinding!!

    /**
     * Stays BANK unless the arguments carry another type. It selects the branch in
     * processAfterAllCertPwCorrect and the analytics screen code.
     */
    var finCorpType: FinCorpType = FinCorpType.BANK
    var corpId: String? = null
    var corpName: String? = null
    override var titleName: String? = null
        get() = ""
    var solledorCode: String? = null
    var transactionId: String? = null
    /**
     * Resolved from the subject DN argument in checkArgs. It must be set before finLoginViewModel
     * is first touched, because the factory captures it at creation.
     */
    var clickedCert: RSKSWCertificate? = null
    /**
     * Assigned in setupKeypad from onCreate; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  keypadControll: KeyPadControll
    lateinit var certManager: RSKSWCertManager
    /**
     * The factory reads certManager, random and clickedCert only when this lazy value is first
     * used, in observeUi from onCreate. By then both setupKeypad and checkArgs have already run.
     */
    private val finLoginViewModel: FinLoginViewModel by lazy {
        ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return FinLoginViewModel(
                        certManager,
                        random,
                        clickedCert,
                        true
                    ) as T
                }
            },
        )[FinLoginViewModel::class.java]
    }
    /**
     * Generated once per fragment instance as 20 bytes. The same array goes to the certificate
     * manager, the keypad controller and the view model, so all three share one value.
     */
    internal val random: ByteArray by lazy {
        RSKSWUtils.genSecRandom(20)
    }
    /**
     * Counts npkiState failure events in memory only. Nothing resets it apart from a new fragment
     * instance.
     */
    var passwordFailCount = 0
    /**
     * ALL by default, and switched to ONE when a corp code argument exists. In ONE mode a corp
     * name is passed to the registration checks; in ALL mode null is passed.
     */
    private var npkiRegister = NpkiRegister.ALL

    /**
     * 키패드 컨트롤러 및 인증서 매니저를 초기화합니다.
     */
    private fun setupKeypad() {
        certManager = RSKSWCertManager.getInstance(requireContext())
        // The certificate manager receives the same random bytes that the keypad controller gets
        // on the next line, so it must be configured before the controller exists.
        certManager.setCertPwdModeMTranskey(random)
        keypadControll = KeyPadControll(requireContext(), random, this, this, this)
    }

    /**
     * 키패드 입력 상태에 따라 UI를 업데이트합니다.
     */
    private fun updateInputDisplay() {
        // An empty or null masked text shows the emptyTitle placeholder and blanks retryText.
        // Otherwise the placeholder is hidden and retryText shows the masked string, which the
        // masked label refers to.
        with(keypadControll.maskedText) masked@{
            if (isNullOrEmpty()) {
                with(binding) {
                    emptyTitle.visibility = View.VISIBLE
                    retryText.text = ""
                }
            } else {
                with(binding) {
                    emptyTitle.visibility = View.GONE
                    retryText.text = this@masked
                }
            }
        }
    }

    //서명(공동인증서) 등록 작업하는 곳으로 이동합니다.
    /**
     * 공동인증서 기반 인증 완료 후 서명 등록 작업으로 이동합니다.
     * @param corpCode 금융기관 코드 (null인 경우 서명 요청, 값이 있으면 서명 저장)
     */
    fun navigateToAuthFlow(corpCode: String?) {
        // Falls back to "DefaultSignature" when no certificate was resolved from the arguments.
        val title = clickedCert?.subjectDn ?: "DefaultSignature"
        // A null corp code requests a new signature for the corp type, as in the PI flow. A code,
        // as from corpInfoState, saves the signature under that corp.
        if (corpCode == null) {
            getAuthNavHost()?.requestSignature(finCorpType, title)
        } else {
            getAuthNavHost()?.saveSignature(corpCode, title)
        }
    }

    //5회 실패시 호출되는 메서드
    /**
     * 비밀번호 5회 연속 오류 시 서비스 이용 정지 다이얼로그를 표시합니다.
     */
    fun showPasswordBlockedDialog() {
        val builder = AlertDialog.Builder(context)
        // The template is filled with the limit, so the message always cites 5 regardless of the
        // actual count.
        val message =
            builder.context.getString(R.string.msg_npki_password_block)
                .format(LIMIT_USE_BLOCK_COUNT)
        builder.setMessage(message)
        // Confirming opens the card main list in-app and then finishes the hosting activity.
        builder.setPositiveButton("확인") { _, _ ->
            Logger.debug(TAG, "사용정지팝업")
            SessionHolder.provider?.openInapp(
                activity,
                ServerUrls.cardMainListUrl
            )
            (activity as TechFinMainActivity).finish()
        }
        // Every key event is consumed, so back cannot dismiss the dialog. Together with the
        // outside-touch setting below, only the positive button closes it.
        builder.setOnKeyListener { _, _, _ -> true }
        val popup = builder.show()
        popup.setCanceledOnTouchOutside(false)
        val messageText = popup.findViewById<TextView>(android.R.id.message)
        messageText.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
    }

    /**
     * 인자를 check합니다.
     */
    open fun checkArgs() {
        // Every key is optional, and a missing key leaves the field's default. Exceptions thrown
        // here are caught and logged by onCreate.
        val bundle = arguments
        if (bundle != null) {
            bundle.getString("param_cert_subject_dn")?.let { subjectDn ->
                clickedCert = NpkiManager.findCertificate(subjectDn)
                Logger.debug(TAG, "onCreate clicked subjectDN ${clickedCert?.subjectDn}" )
            }
            bundle.getString("extra_corp_name")?.let { corpName ->
                this.corpName = corpName
            }
            // Passing a corp code narrows registration to that single corp.
            bundle.getString("extra_corp_code")?.let { corpCode ->
                this.corpId = corpCode
                npkiRegister = NpkiRegister.ONE
            }
            bundle.getString("extra_solledor_code")?.let { solledorCode ->
                this.solledorCode = solledorCode
            }
            (bundle.get("argumentRegisterType") as? FinCorpType)?.let { finCorpType ->
                this.finCorpType = finCorpType
            }
            bundle.getString("param_transaction_id")?.let { transactionId ->
                this.transactionId = transactionId
            }
            Logger.debug(TAG, "arguments name=$corpName id=$corpId")
        }
    }

    /**
     * 키패드 입력이 취소되면 입력값을 초기화하고 키패드를 다시 표시합니다.
     */
    override fun cancel(result: Intent?) {
        // A cancelled entry is wiped and the keypad is offered again, so cancelling never leaves
        // the screen.
        clearInputText()
        showKeypad(true)
    }

    //입력을 취소합니다.
    /**
     * 키패드 입력을 취소하고 입력값을 초기화합니다.
     */
    open fun clearInputText() {
        // The display is refreshed after clearing so the empty placeholder reappears.
        keypadControll.clearInput()
        updateInputDisplay()
    }

    //성공
    /**
     * 키패드 입력 완료 시 로그인 처리를 수행합니다.
     * @param data 키패드 입력 결과 Intent
     */
    override fun done(data: Intent?) {
        // The auth session view model is scoped to the activity through FinScrapContext's factory.
        // If the activity is gone, the input is dropped and no NClick is sent.
        val authViewModel = activity?.takeUnless { it.isActivityGone() }
            ?.let { ViewModelProvider(it, FinScrapContext.viewModelFactory)[AuthSessionViewModel::class.java] }
        if (authViewModel != null) {
            // Results come back asynchronously through the LiveData fields observed in observeUi,
            // not through a return value.
            finLoginViewModel.done(authViewModel, data, corpId, transactionId)
            NClicksRepository.sendNClick(
                TechfinNClicks.getNsCode(),
                TechfinNClicks.getPwTypingCode(finCorpType))
        }
    }

    //입력상태 변화
    /**
     * 키패드의 입력 상태 변화를 처리합니다.
     * @param i 입력 상태 타입
     */
    override fun input(i: Int) {
        // Values 0, 1 and 2 refresh the masked display; any other value is ignored.
        when (i) {
            0 -> updateInputDisplay()
            1 -> updateInputDisplay()
            2 -> updateInputDisplay()
            else -> {}
        }
    }

    override fun maxTextSizeCallback() {
        Logger.debug(TAG, "maxTextSizeCallback")
    }

    override fun minTextSizeCallback() {
        Logger.debug(TAG, "minTextSizeCallback")
    }

    /**
     * UI 이벤트를 관찰하고 ViewModel의 상태 변화를 처리합니다.
     */
    open fun observeUi() {
        // Observers use the fragment, not its view, as lifecycle owner because they are registered
        // in onCreate before a view exists. Several of them read binding, which throws if the view
        // is already destroyed.
        with(finLoginViewModel) {
            //로딩
            loginCheckState.observe(this@NPKIKeyPadFragment, Observer {
                // While loading, the icon, retry text and placeholder stop taking clicks, and the
                // progress bar and divider are shown.
                it?.also { isLoading ->
                    titleBinding.iconImage.isClickable = !isLoading
                    binding.retryText.isClickable = !isLoading
                    binding.emptyTitle.isClickable = !isLoading
                    binding.loadingProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
                    binding.footerDivider.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            })

            loading.observe(
                this@NPKIKeyPadFragment,
                Observer {
                    // Only a true value proceeds to the post-password flow; false and null are
                    // ignored.
                    it?.takeIf { it }?.also {
                        Logger.debug(
                            TAG,
                            "로그인정보임시저장성공! $finCorpType"
                        )
                        processAfterAllCertPwCorrect()
                    }
                },
            )

            corpInfoState.observe(this@NPKIKeyPadFragment, Observer {
                // Triggered by loadCorpInfo. A non-null corpId makes navigateToAuthFlow save the
                // signature rather than request one.
                it?.also { corpInfo -> navigateToAuthFlow(corpInfo.corpId) }
            })

            //비밀번호 오류
            npkiState.observe(this@NPKIKeyPadFragment, Observer {
                it?.takeIf { it }?.also {
                    // Pre-increment counts the current failure first. On the 4th failure the count
                    // is 4, below 5, so the retry dialog shows 4. On the 5th the count reaches 5
                    // and the user is blocked.
                    if (++passwordFailCount >= LIMIT_USE_BLOCK_COUNT) {
                        successBlockUser()
                    } else {
                        // Confirming clears the input, dismisses the keypad and re-applies the
                        // keypad type used at startup.
                        TechfinAlertDialog(requireContext())
                            .setMessage(requireContext().getString(R.string.msg_npki_password_fail, passwordFailCount))
                            .setPositiveButton(R.string.confirm_text) { _, _ ->
                                clearInputText()
                                keypadControll.dismissIfShowing()
                                keypadControll.changeKeyPadType(5)
                            }
                            .show()
                    }
                }
            })

            failState.observe(this@NPKIKeyPadFragment, Observer {
                // The pair holds a registration flag and a message. True goes to the registration
                // flow; false shows the message and leaves the screen once the dialog is
                // confirmed.
                it?.also { (isRegister, errorMessage) ->
                    if (isRegister) navigateToRegisterFlow()
                    else TechfinAlertDialog(requireContext())
                        .setMessage(errorMessage as CharSequence)
                        .setPositiveButton(getString(R.string.confirm_text)) { dialog, _ ->
                            dialog.dismiss()
                            popupBackStack()
                        }
                        .show()
                }
            })

            // A true value reopens the keypad for another attempt.
            doneState.observe(this@NPKIKeyPadFragment, Observer { it?.takeIf { it }?.also {
                Toast.makeText(context, R.string.msg_npki_input_retry, Toast.LENGTH_SHORT).apply {
                    this.setToastGravity(Gravity.CENTER_VERTICAL)
                }
                showKeypad(true)
            } })

            // Handled like doneState, with a different message resource.
            corpState.observe(this@NPKIKeyPadFragment, Observer {
                it?.takeIf { it }?.also {
                    Toast.makeText(context, R.string.npki_error_msg, Toast.LENGTH_SHORT).apply {
                        this.setToastGravity(Gravity.CENTER_VERTICAL)
                    }
                    showKeypad(true)
                } })

            // Always requests registration for this single corp in ONE mode, whatever npkiRegister
            // holds.
            registrationState.observe(this@NPKIKeyPadFragment, Observer {
                it?.takeIf { it }?.also {
                    val activity = activity as? TechFinMainActivity
                    activity?.showNPKIRegister(
                        NpkiRegister.ONE,
                        corpName,
                        corpId,
                        finCorpType
                    )
                }
            })

            // The application context keeps the toast alive after the activity finishes. If the
            // fragment has no context, nothing happens at all.
            corpErrorState.observe(this@NPKIKeyPadFragment, Observer {
                it?.takeIf { it }?.also {
                    context?.applicationContext?.let { appContext ->
                        Toast.makeText(appContext, R.string.msg_service_error, Toast.LENGTH_LONG).show()
                        activity?.takeIf { it.isActivityAlive() }?.finish()
                    }
                }
            })
        }
    }

    /**
     * Runs after onCreateView, so binding exists, and after onCreate, so keypadControll is set.
     * The label strings are null if the fragment has no context.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val emptyString: String? = context?.resources?.getString(R.string.keypad_empty_text)
        val cancelString: String? = context?.resources?.getString(R.string.keypad_cancel_text)
        val finishString: String? = context?.resources?.getString(R.string.keypad_finish_text)

        // Binds the keypad to the input, chip and back views with the 32-character limit, the line
        // padding and the device's smallest screen width.
        keypadControll.show(
            5,
            4,
            emptyString,
            cancelString,
            MAX_INPUT_LENGTH,
            finishString,
            0,
            null,
            LINE_PADDING,
            true,
            binding.keypadFrameLayout,
            binding.editText,
            binding.chipScroller,
            binding.chipRow,
            binding.backButton,
            binding.searchBar,
            null,
            false,
            false,
            resources.configuration.smallestScreenWidthDp)
        // As in showKeypad, this call brings the keypad up when it is not already showing.
        keypadControll.changeKeyPadType(5)
        // Every view in the input area routes taps to onClick.
        binding.contentFrame.setOnClickListener(this)
        binding.editText.setOnClickListener(this)
        binding.chipScroller.setOnClickListener(this)
        binding.chipRow.setOnClickListener(this)
        binding.emptyTitle.setOnClickListener(this)
        binding.retryText.setOnClickListener(this)

        binding.backButton.setOnClickListener(this)


        // Only BANK, CARD and STOCK map to an analytics screen code; other types skip trackScreen.
        with(finCorpType) {
            when (this) {
                FinCorpType.BANK -> "MYMONEY_CERTBANKADD"
                FinCorpType.CARD -> "MYMONEY_CERTCARDADD"
                FinCorpType.STOCK -> "MYMONEY_CERTSTOCKADD"
                else -> null
            }
        }?.also { acode ->
            AnalyticsTrackerHolder.value?.trackScreen(acode)
        }

        // Reported for every corp type, independent of the analytics code above.
        TokenHolder.provider?.reportScreen("certificate/password")
    }

    /**
     * The first back press only makes a visible keypad invisible and consumes the event. The
     * controller still counts it as showing, so showKeypad later just restores visibility.
     */
    override fun onBackKeyPressed(): Boolean {
        if (keypadControll.isShowing && binding.keypadFrameLayout.visibility == View.VISIBLE) {
            binding.keypadFrameLayout.visibility = View.INVISIBLE
            return true
        }
        return super.onBackKeyPressed()
    }

    /**
     * Taps anywhere in the input area reopen the keypad. The back button clears the input and logs
     * a reset, but does not navigate.
     */
    override fun onClick(view: View?) {
        when (view) {
            binding.contentFrame, binding.editText, binding.chipScroller, binding.chipRow -> showKeypad(true)
            binding.emptyTitle, binding.retryText -> showKeypad(true)
            binding.backButton -> {
                clearInputText()
                NClicksRepository.sendNClick(
                    TechfinNClicks.getNsCode(),
                    "reg.reset",
                )
            }
            else -> {}
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the keypad can adapt to the new configuration.
        keypadControll.onConfigurationChanged(newConfig)
    }

    /**
     * setupKeypad runs before the saved-state check so keypadControll is always initialized for
     * later callbacks such as onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.debug(TAG, "onCreate")
        super.onCreate(savedInstanceState)
        setupKeypad()
        // A restored instance is rejected. It pops itself before reading arguments or registering
        // observers.
        if (savedInstanceState != null) {
            Toast.makeText(context, "잘못된 접근입니다.", Toast.LENGTH_SHORT).show()
            popupBackStack()
            return
        }
        // Helper data is cleared before the new arguments are read.
        NPKIRegisterHelper.clearData()
        try {
            // checkArgs precedes observeUi because observeUi creates the view model, which
            // captures clickedCert.
            checkArgs()
        } catch (e: Throwable) {
            Logger.debug(TAG, "exception : ${e.message}")
        }
        observeUi()
        // Corp info is only loaded when a corp code argument was given; its result arrives in
        // corpInfoState.
        corpId?.let { finLoginViewModel.loadCorpInfo(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If a binding from an earlier inflation is still set, the certificate manager and keypad
        // controller are configured anew before the layout is replaced.
        _binding?.let { setupKeypad() }
        _binding = SearchBarBinding.inflate(layoutInflater, container, false)
        _titleBinding = ItemBinding.bind(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        // The keypad is dismissed while its views still exist; the binding references are dropped
        // afterwards.
        keypadControll.dismissIfShowing()
        super.onDestroyView()
        _binding = null
        _titleBinding = null
    }

    override fun sendBackKeyNClicks() {
        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), backClickCode)
    }

    /**
     * 키패드 표시 여부를 설정합니다.
     * @param isShow true인 경우 키패드 표시, false인 경우 숨김
     */
    open fun showKeypad(isShow: Boolean) {
        // Three cases. If the keypad is not showing, it is reopened. If it is showing but was
        // hidden by back, it is made visible again. Otherwise only the display is refreshed.
        if (isShow) {
            // 키패드가 표시 중이 아니면 다시 띄움
            if (!keypadControll.isShowing) {
                keypadControll.changeKeyPadType(5)
            } else if (binding.keypadFrameLayout.visibility == View.INVISIBLE) {
                // 키패드가 이미 표시 중이면 가시성만 변경
                binding.keypadFrameLayout.visibility = View.VISIBLE
            }
            updateInputDisplay()
        } else {
            binding.keypadFrameLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * 5회 연속 비밀번호 실패 시 사용자 세션 데이터를 삭제한 뒤 이용 정지 다이얼로그를 표시합니다.
     */
    open fun successBlockUser() {
        // Sessions are deleted on the IO scheduler, and the dialog is shown on the main thread
        // whether deletion completes or fails.
        finLoginViewModel.deleteScrapSessions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    it.printStackTrace()
                    showPasswordBlockedDialog()
                },
                onComplete = { showPasswordBlockedDialog() })
    }

    /**
     * 비밀번호 확인 후 금융기관 유형에 따라 등록 또는 서명 흐름을 진행합니다.
     */
    fun processAfterAllCertPwCorrect() {
        when (finCorpType) {
            FinCorpType.TELECOM, FinCorpType.BANK, FinCorpType.STOCK -> {
                // In ONE mode the corp name is passed, falling back to the type's display name
                // when absent. In ALL mode null is passed.
                val cname = if (npkiRegister == NpkiRegister.ONE)
                    corpName ?: finCorpType.displayName else null
                getAuthNavHost()?.isRegistrable(finCorpType, cname, FinCorpRegType.NPKI)
            }
            FinCorpType.CARD -> {
                // CARD first runs a login check. Success plus a registrable result finishes the
                // activity after a delay.
                finLoginViewModel.requestLoginCheckForCertRegistration(finCorpType) { result ->
                    if (result.isSuccess &&
                        getAuthNavHost()?.isRegistrable(finCorpType, corpName, FinCorpRegType.NPKI) == true) {
                        (activity as? TechFinMainActivity)?.finishAfterDelay()
                    }
                    // A not-registered failure opens registration for all corps of the type; any
                    // other error shows a dialog by error code and leaves the screen.
                    result.exceptionOrNull()?.also { e ->
                        when (e) {
                            is ScrapResultNpkiNotRegisteredException ->
                                getAuthNavHost()?.showNPKIRegister(NpkiRegister.ALL, null, null, finCorpType)
                            else -> showErrorDialogAndPopBackStack(e.errorCodeOf())
                        }
                    }
                }
            }
            FinCorpType.PI_CREDIT, FinCorpType.PI_LOAN -> {
                // PI types need a non-blank user name and a live activity; without either, the
                // password result leads nowhere.
                val userName = AccountHolder.provider?.userName
                if (userName != null && !userName.isNullOrBlank()) {
                    val authViewModel = activity?.takeUnless { it.isActivityGone() }
                        ?.let { ViewModelProvider(it, FinScrapContext.viewModelFactory)[AuthSessionViewModel::class.java] }
                    if (authViewModel != null) {
                        // A successful auth update requests a new signature through
                        // navigateToAuthFlow(null), and any failure shows the service error.
                        finLoginViewModel.updateAuthWithCert(authViewModel) { result ->
                            if (result.isSuccess) {
                                navigateToAuthFlow(null)
                            }
                            result.exceptionOrNull()?.also {
                                showErrorDialogAndPopBackStack(R.string.msg_service_error)
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * ONE 모드이면 기관명을 함께 전달하여 공동인증서 등록 흐름으로 이동합니다.
     */
    fun navigateToRegisterFlow() {
        // Uses the same corp-name rule as the TELECOM, BANK and STOCK branch of
        // processAfterAllCertPwCorrect.
        val cname = if(npkiRegister == NpkiRegister.ONE) this.corpName ?: finCorpType.displayName else null
        getAuthNavHost()?.isRegistrable(finCorpType, cname, FinCorpRegType.NPKI)
    }
}
