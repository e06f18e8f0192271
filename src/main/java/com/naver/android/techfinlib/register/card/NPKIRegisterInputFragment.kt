/*
 * Collects the birthday and the rest of the resident number on a secure keypad, then asks
 * NPKIRegisterViewModel to register certificates for a whole FinCorpType (NpkiRegister.ALL) or for
 * one corporation given by name or id (NpkiRegister.ONE). onCreate reads the arguments that pick
 * the mode, type, name and id, then observeUi subscribes to four LiveData streams: member info
 * reveals the form, input errors reopen the keypad, loading starts the register request, and
 * scrapState chooses navigation or error handling. Keypad callbacks refresh the masked number and
 * OK button, and done hands the birthday plus the keypad Intent to the view model. The random
 * bytes are shared by the cert manager and the keypad.
 */
package com.naver.android.techfinlib.register.card

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.NavigationManager
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.dropFirstTwoChars
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.keypad.KeyPadControll
import com.naver.android.techfinlib.repository.LoginRepository
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.repository.PayMemberInfoRepository
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.scrap.NpkiRegister
import com.naver.android.techfinlib.scrap.util.ScrapErrorChecker
import com.naver.android.techfinlib.scrap.util.getErrorMessage
import com.naver.android.techfinlib.setToastGravity
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWUtils
import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.ITransKeyCallbackListener
import ui.binding2.IdNumberFormBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import androidx.core.content.ContextCompat
import logging.Logger
import com.jakewharton.rxbinding2.view.RxView

/**
 * The fragment is passed to KeyPadControll three times, once for each listener interface it
 * implements, so keypad input, done/cancel and text-size callbacks all arrive on this instance.
 */
class NPKIRegisterInputFragment : BaseFragment(), ITransKeyActionListener,
    com.quarira.transkey.ITransKeyActionListenerEx, ITransKeyCallbackListener {
    private val TAG = NPKIRegisterInputFragment::class.java.simpleName
    private var _binding: IdNumberFormBinding? = null
    /**
     * Throws until onCreateView has set _binding. Observers registered in onCreate still touch
     * binding safely, because LiveData only delivers to a lifecycle that has at least started,
     * which comes after view creation.
     */
    private val binding get() = _binding!!
    override var backClickCode: String = "reg.back"
    private var corpName: String? = null
    private var corpId: String? = null
    /**
     * Cached result of updateAllInputed. onOkClick reads it, so it is only as fresh as the last
     * updateOkButtonStyle or onOkSoftKeyboard call.
     */
    private var allInputed = false
    /**
     * Defaults stay in force when checkArgs finds no matching argument.
     */
    var finCorpType: FinCorpType = FinCorpType.BANK
    var npkiRegister: NpkiRegister = NpkiRegister.ALL
    /**
     * Backing value for titleName; null makes the getter fall back to the default title string.
     */
    private var customTitle: String? = null
    private var certManager: RSKSWCertManager? = null

    /**
     * ViewModelFactory
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        /**
         * Builds the view model from the FinScrapContext graph plus two newly constructed
         * repositories. modelClass is not consulted, so this factory only serves
         * NPKIRegisterViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val graph = FinScrapContext.finGraph

            @Suppress("UNCHECKED_CAST")
            return NPKIRegisterViewModel(
                graph.jobDispatchers(),
                PayMemberInfoRepository(),
                LoginRepository(),
                graph.corpInfoRepository(),
                graph.finScrapRepository()
            ) as T
        }
    }

    /**
     * Created on first access, which is observeUi during onCreate, and scoped to this fragment
     * through ViewModelProvider(this).
     */
    private val nPKIRegisterViewModel: NPKIRegisterViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory())
            .get(NPKIRegisterViewModel::class.java)
    }

    /**
     * Generated once per fragment instance. The same array is handed to setCertPwdModeMTranskey in
     * onCreate and to KeyPadControll, so both receive an identical value.
     */
    private val random: ByteArray by lazy {
        RSKSWUtils.genSecRandom(20)
    }

    /**
     * Needs requireContext, so it must not be touched before the fragment is attached;
     * onActivityCreated is its first use through show().
     */
    private val keypadControll: KeyPadControll by lazy {
        KeyPadControll(
            requireContext(),
            random,
            this,
            this,
            this
        )
    }

    private val compositeDisposable = CompositeDisposable()
    /**
     * Built on the first skip request and reused afterwards, so its listener is attached only
     * once.
     */
    private var skipCustomDialog: SkipDialog? = null

    /**
     * 등록서비스 바로가기 동작
     */
    private fun navigateToRegisterAuth() {
        // In ONE mode the host gets the corporation name, or the type's displayName when no name
        // was passed. In ALL mode it gets null. If getAuthNavHost returns null, nothing happens.
        val corpName = if (npkiRegister == NpkiRegister.ONE) {
            this.corpName ?: this.finCorpType.displayName
        } else null
        getAuthNavHost()?.isRegistrable(
            this.finCorpType,
            corpName,
            FinCorpRegType.NPKI
        )
    }


    /**
     * 에러 핸들링
     */
    private fun handleNpkiRegFail(throwable: Throwable) {
        // An invalid resident-number error shows a dialog whose callback clears the input so the
        // user can retype. Other errors depend on the mode: ALL moves on to the register-auth
        // screen, ONE shows the error and then finishes the activity after a delay, and any other
        // NpkiRegister value is ignored.
        when {
            ScrapErrorChecker.isInvalidRrnError(throwable) -> {
                showErrorDialog(throwable.getErrorMessage(context)) {
                    this.clearInput()
                }
            }

            else -> {
                when (npkiRegister) {
                    NpkiRegister.ALL -> navigateToRegisterAuth()
                    NpkiRegister.ONE -> {
                        showErrorDialog(throwable.getErrorMessage(context)) {
                            (activity as? TechFinMainActivity)?.finishAfterDelay()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun applyPublicInstitutionUi() {
        // The UI changes only for a public-institution type whose corpId is exactly "900". The
        // helper text is replaced, and the sub message and skip button are hidden.
        val shouldChangeForPublicInstitution =
            finCorpType.isPublicInstitution() && corpId == "900"
        if (shouldChangeForPublicInstitution) {
            binding.helperText.setText(R.string.npki_register_public_institution_msg);
            binding.submsg1TextView.visible = false;
            binding.registerSkipBtnLinearLayout.visible = false;
        }
    }

    /**
     * Reads four argument keys, and each missing key leaves the current value. The `is` checks
     * drop values of the wrong type. Note the two different keys: ARGUMENT_NAME_REGISTER_TYPE
     * carries the NpkiRegister, while "argumentRegisterType" carries the FinCorpType.
     */
    private fun checkArgs() {
        arguments?.let {
            it.get(ARGUMENT_NAME_REGISTER_TYPE)?.let { registerType ->
                if (registerType is NpkiRegister) {
                    npkiRegister = registerType
                }
            }
            it.getString("extra_corp_name")?.let { name ->
                corpName = name
            }
            it.getString("extra_corp_id")?.let { corpId ->
                this.corpId = corpId
            }
            it.get("argumentRegisterType")?.let { registerType ->
                if (registerType is FinCorpType) {
                    finCorpType = registerType
                    // This `when` is used as an expression over FinCorpType, so a new enum value
                    // will not compile without a branch here. TELECOM yields "", and since the
                    // titleName getter only falls back on null, the title then stays empty.
                    val title = when (finCorpType) {
                        FinCorpType.BANK -> getString(R.string.npki_register_title_bank)
                        FinCorpType.CARD -> getString(R.string.npki_register_title_card)
                        FinCorpType.STOCK -> getString(R.string.npki_register_title_stock)
                        FinCorpType.PI_CREDIT, FinCorpType.PI_LOAN -> getString(
                            R.string.npki_register_title_public_institution
                        )
                        FinCorpType.TELECOM -> ""
                    }
                    titleName = title
                }
            }

            Logger.log(TAG, "arguments npkiRegister=$npkiRegister name=$corpName")
        }
    }

    @SuppressLint("ShowToast")
    private fun observeUi() {
        // A non-null member info hides the spinner and shows the form group. The skip button is
        // revealed only in ALL mode for CARD. The birthday then goes to initializeIdNumberUi,
        // which decides whether the user must type it.
        nPKIRegisterViewModel.memberInfo.observe(this, Observer {
            if (it != null) {
                binding.loadingProgress.visibility = View.GONE
                binding.group.visibility = View.VISIBLE

                if (npkiRegister == NpkiRegister.ALL) {
                    when (finCorpType) {
                        FinCorpType.CARD -> binding.registerSkipBtnLinearLayout.visibility = View.VISIBLE
                        else -> {}
                    }
                }

                initializeIdNumberUi(it.memberBirthDay)
            }
        })

        // Each known input error ends with showKeypad(true), which puts the keypad back in front
        // of the user to retry.
        nPKIRegisterViewModel.error.observe(this, Observer {
            if (it != null) {
                when (it) {
                    NpkiUserInputError.EMPTY -> {
                        val toast = Toast.makeText(
                            context,
                            R.string.npki_input_empty_msg,
                            Toast.LENGTH_SHORT
                        )
                        toast.setToastGravity(Gravity.CENTER_VERTICAL)
                        showKeypad(true)
                    }

                    NpkiUserInputError.TOO_SHORT -> {
                        val toast = Toast.makeText(
                            context,
                            R.string.npki_input_too_short_msg,
                            Toast.LENGTH_SHORT
                        )
                        toast.setToastGravity(Gravity.CENTER_VERTICAL)
                        showKeypad(true)
                    }

                    NpkiUserInputError.ETC -> {
                        val toast = Toast.makeText(
                            context,
                            R.string.npki_input_error_msg,
                            Toast.LENGTH_SHORT
                        )
                        toast.setToastGravity(Gravity.CENTER_VERTICAL)
                        showKeypad(true)
                    }

                    else -> {}
                }
            }
        })

        // A true loading value starts the request. ALL mode registers by corporation type. ONE
        // mode registers by name when one was given, otherwise by id, and an empty string is sent
        // when corpId is null too.
        nPKIRegisterViewModel.loading.observe(this, Observer {
            if (it != null && it) {
                val toast = Toast.makeText(
                    context,
                    "주민번호입력완료!",
                    Toast.LENGTH_SHORT
                )
                toast.setToastGravity(Gravity.CENTER_VERTICAL)

                if (npkiRegister == NpkiRegister.ALL) {
                    nPKIRegisterViewModel.requestNpkiRegisterForCorpType(finCorpType)
                } else {
                    if (corpName != null) {
                        nPKIRegisterViewModel.requestNpkiRegisterByName(corpName!!)
                    } else {
                        nPKIRegisterViewModel.requestNpkiRegisterById(corpId ?: "")
                    }
                }
            }
        })

        // Idle shows the spinner and makes the skip area unclickable while the scrape runs. Ready
        // and Fail both restore the area before they navigate or handle the error, so the user is
        // not left with a dead skip button.
        nPKIRegisterViewModel.scrapState.observe(this, Observer {
            if (it != null) {
                when (it) {
                    is AuthResult.Idle -> {
                        binding.loadingProgress.visibility = View.VISIBLE
                        binding.separatorView.visibility = View.VISIBLE
                        binding.registerSkipBtnLinearLayout.isClickable = false
                    }
                    is AuthResult.Ready -> {
                        binding.loadingProgress.visibility = View.GONE
                        binding.separatorView.visibility = View.GONE
                        binding.registerSkipBtnLinearLayout.isClickable = true
                        navigateToRegisterAuth()
                    }
                    is AuthResult.Fail -> {
                        binding.loadingProgress.visibility = View.GONE
                        binding.separatorView.visibility = View.GONE
                        binding.registerSkipBtnLinearLayout.isClickable = true
                        handleNpkiRegFail(it.error)
                    }
                }
            }
        })
    }

    /**
     * Empties the displayed number, reopens the keypad and resets the view model's keypad state,
     * so the UI and the view model start over together.
     */
    private fun clearInput() {
        binding.idNumberTextView.setText("")
        showKeypad(true)
        nPKIRegisterViewModel.clearKeyPad()
    }

    private fun updateIdNumberText() {
        // Only the keypad's masked text is displayed; an empty mask clears the view.
        val number = keypadControll.maskedText
        binding.idNumberTextView.setText(if (number.isEmpty()) ""
        else number.toString())
    }

    // 1-1. 생년월일/주민번호 둘다 입력 했는지 체크
    private fun updateAllInputed() {
        // True only when the birthday has exactly 6 digits and the number part exactly 7. For
        // example, 6 and 6 gives false, and 6 and 7 gives true.
        allInputed = binding.birthdayTextView.getInputTextSize() == BEFORE_INPUT_LENGTH
                && binding.idNumberTextView.getInputTextSize() == AFTER_INPUT_LENGTH
    }

    // 1-2. 완료 버튼 상태 업데이트
    private fun updateOkButtonStyle() {
        // Recomputes allInputed first, so the button style and onOkClick agree on the same state.
        updateAllInputed()
        if (allInputed) {
            binding.okTextView.setShadowLayer(
                2f, 0f, 0f,
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ok_button_shadow
                )
            )
            binding.okTextView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ok_button_enabled_background
                )
            );
            binding.okTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ok_button_enabled_text
                )
            );

        } else {
            // A shadow radius of 0 removes the shadow added in the enabled state.
            binding.okTextView.setShadowLayer(0f, 0f, 0f, 0)
            binding.okTextView.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ok_button_disabled_background
                )
            );
            binding.okTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.ok_button_disabled_text
                )
            );
        }
    }

    private fun showSkipDialog() {
        // Cancel only dismisses the dialog and logs the click. Skip clears NPKIRegisterHelper
        // data, then continues to register auth in ALL mode or navigates back in ONE mode.
        if (skipCustomDialog == null) {
            skipCustomDialog = SkipDialog(requireContext()).also { dialog ->
                dialog.setListener(object : SkipDialogListener {
                    override fun onCancel(dialog: SkipDialog) {
                        dialog.dismiss()
                        NClicksRepository
                            .sendNClick(TechfinNClicks.getNsCode(), "reg.noregcertaltcan")
                    }

                    override fun onSkip(dialog: SkipDialog) {
                        dialog.dismiss()
                        NPKIRegisterHelper.clearData()

                        if (npkiRegister == NpkiRegister.ALL) {
                            navigateToRegisterAuth()
                        } else {
                            NavigationManager.navigateBack(activity)
                        }

                        NClicksRepository
                            .sendNClick(TechfinNClicks.getNsCode(), "reg.noregcertalt")
                    }
                })
            }
        }
        skipCustomDialog?.show()
    }

    private fun showKeypad(shown: Boolean) {
        // When the keypad is not showing, changeKeyPadType is called with the same type value 4
        // that show() receives in onActivityCreated. When it is showing but its frame was hidden,
        // only the frame is revealed again.
        if (shown) {
            if (!keypadControll.isShowing) {
                keypadControll.changeKeyPadType(4)
            } else {
                if (binding.keypadFrameLayout.visibility == View.INVISIBLE) {
                    binding.keypadFrameLayout.visibility = View.VISIBLE
                }
            }
        } else {
            // Hiding only makes the frame invisible; keypadControll.isShowing stays true, which
            // onBackKeyPressed relies on.
            binding.keypadFrameLayout.visibility = View.INVISIBLE
        }
        // Runs on every path, so each keypad show or hide also refreshes the OK button.
        updateOkButtonStyle()
    }

    override fun input(type: Int) {
        // Types 0, 1 and 2 all refresh the masked text and the button, and 1 and 2 also log a
        // message. Other type values are ignored.
        when (type) {
            0 -> {
                updateIdNumberText()
                updateOkButtonStyle()
            }
            1 -> {
                Logger.log(TAG, "backKey input")
                updateIdNumberText()
                updateOkButtonStyle()
            }
            2 -> {
                Logger.log(TAG, "clear all input")
                updateIdNumberText()
                updateOkButtonStyle()
            }
        }
    }

    override fun cancel(result: Intent?) {
        // A keypad cancel resets both the displayed number and the view model's keypad state
        // through clearInput.
        clearInput()
    }

    override fun done(data: Intent?) {
        // If the view model reports that no birthday is stored, the typed birthday is used.
        // Otherwise the member's birthday is taken after dropFirstTwoChars, the same form that
        // initializeIdNumberUi displays.
        val birthday = if (nPKIRegisterViewModel.isBirthDayEmpty()) {
            binding.birthdayTextView.getEditTextString()
        } else {
            val info = nPKIRegisterViewModel.memberInfo.value
            info?.memberBirthDay?.dropFirstTwoChars()
        }
        // A null or empty birthday stops here with a toast and sends nothing. Otherwise
        // completeNpkiInput gets corpId (which may be null), the birthday and the keypad's result
        // Intent.
        if (birthday.isNullOrEmpty()) {
            Toast.makeText(
                this@NPKIRegisterInputFragment.requireContext(),
                "생년월일이 잘못되었습니다",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            nPKIRegisterViewModel.completeNpkiInput(corpId, birthday, data)
            NClicksRepository
                .sendNClick(TechfinNClicks.getNsCode(), "reg.lastrnninput")
        }
    }

    /**
     * The getter returns null when there is no context and no custom title.
     */
    override var titleName: String?
        get() = customTitle ?: context?.getString(R.string.npki_register_title_default) // 미입력 시
        set(titleName) {
            customTitle = titleName
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The member birthday loads asynchronously. The spinner shown here stays until the
        // memberInfo observer hides it.
        nPKIRegisterViewModel.loadMemberBirthDay()
        binding.loadingProgress.visibility = View.VISIBLE

        val strPreComment = context?.resources?.getString(R.string.npki_keypad_description)
        val strFinalComment = context?.resources?.getString(R.string.npki_input_too_short_msg)
        val strTitleBefore = context?.resources?.getString(R.string.npki_input_too_short_msg)
        val strTitleAfter = context?.resources?.getString(R.string.npki_input_too_short_msg)
        val isFullKeypad = true
        // Both the minimum and maximum lengths are AFTER_INPUT_LENGTH, so the keypad takes exactly
        // 7 digits for the number part.
        keypadControll.show(
            4, 4,
            strPreComment, strFinalComment,
            AFTER_INPUT_LENGTH, strTitleBefore, AFTER_INPUT_LENGTH, strTitleAfter,
            LINE_PADDING, true, binding.keypadFrameLayout, binding.editText, binding.scrollView, binding.linearLayout,
            null, binding.relativeLayout, null,
            false,
            isFullKeypad,
            resources.configuration.smallestScreenWidthDp
        )
        // throttleFirst keeps only the first click in each one-second window, which stops double
        // taps from repeating an action. All four subscriptions go into compositeDisposable, which
        // onDestroyView clears.
        RxView.clicks(binding.birthdayTextView)
            .throttleFirst(
                1L,
                TimeUnit.SECONDS
            )
            .subscribe { onBirthdayClick(it) }
            .addTo(compositeDisposable)
        RxView.clicks(binding.idNumberTextView)
            .throttleFirst(
                1L,
                TimeUnit.SECONDS
            )
            .subscribe { onIdNumberClick(it) }
            .addTo(compositeDisposable)
        RxView.clicks(binding.okTextView)
            .throttleFirst(
                1L,
                TimeUnit.SECONDS
            )
            .subscribe { onOkClick(it) }
            .addTo(compositeDisposable)
        RxView.clicks(binding.registerSkipBtnLinearLayout)
            .throttleFirst(
                1L,
                TimeUnit.SECONDS
            )
            .subscribe { onRegisterSkipClick(it) }
            .addTo(compositeDisposable)

        // Runs here because it needs the view and the values that checkArgs set in onCreate.
        applyPublicInstitutionUi()

        // The tracked screen name depends only on whether finCorpType is a public institution.
        AnalyticsTrackerHolder.value?.trackScreen(if (finCorpType.isPublicInstitution()) "MYMONEY_CERTREGPI" else "MYMONEY_CERTREGCARD")
    }

    private fun onBirthdayClick(x: Any?) {
        // Acts only when the birthday must be typed. Focus moves to the birthday field and the
        // keypad frame is hidden, because the birthday uses its own input listener instead of the
        // secure keypad.
        if (nPKIRegisterViewModel.isBirthDayEmpty()) {
            binding.birthdayTextView.setFocus(true)
            showKeypad(false)

            NClicksRepository.sendNClick(
                TechfinNClicks.getNsCode(),
                "reg.lastrrnclick"
            )
        }
    }

    private fun onIdNumberClick(x: Any?) {
        // Clicks are ignored until member info has loaded. If the birthday is editable it loses
        // focus, and then the keypad is shown.
        if (nPKIRegisterViewModel.hasMemberInfo()) {
            if (nPKIRegisterViewModel.isBirthDayEmpty()) {
                binding.birthdayTextView.setFocus(false)
            }
            showKeypad(true)

            NClicksRepository.sendNClick(
                TechfinNClicks.getNsCode(),
                "reg.lastrrnclick"
            )
        }
    }

    private fun onOkClick(x: Any?) {
        // This handler only disposes the keypad, and only once both parts are complete; the
        // birthday and Intent are submitted in done().
        if (allInputed) {
            keypadControll.dispose()
        }
    }

    private fun onRegisterSkipClick(x: Any?) {
        showSkipDialog()
        NClicksRepository
            .sendNClick(TechfinNClicks.getNsCode(), "reg.registerpass")
    }

    override fun onBackKeyPressed(): Boolean {
        // The first back press only hides a showing keypad and consumes the event. Back navigation
        // happens on a press when the keypad is not showing or its frame is hidden.
        if (keypadControll.isShowing && binding.keypadFrameLayout.visibility == View.VISIBLE) {
            showKeypad(false)
            return true
        }
        return super.onBackKeyPressed()
    }

    /**
     * Left empty: reaching the maximum length needs no feedback here.
     */
    override fun maxTextSizeCallback() {}

    @SuppressLint("ShowToast")
    override fun minTextSizeCallback() {
        val toast = Toast.makeText(
            context,
            R.string.npki_input_too_short_msg,
            Toast.LENGTH_SHORT
        )
        toast.setToastGravity(Gravity.CENTER_VERTICAL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cert manager is given the shared random bytes before the keypad is lazily built in
        // onActivityCreated.
        certManager = RSKSWCertManager.getInstance(requireContext())
        certManager!!.setCertPwdModeMTranskey(random)

        // Arguments are read before the observers are registered and before onActivityCreated uses
        // finCorpType, corpId and npkiRegister.
        checkArgs()
        observeUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = IdNumberFormBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // clear() disposes the old view's click subscriptions but keeps the composite usable, so a
        // recreated view can add new ones.
        compositeDisposable.clear()
        // Resources of the skip dialog are cleared with the view, though the dialog reference
        // itself is kept for later.
        skipCustomDialog?.clearResources()
        super.onDestroyView()
    }

    override fun sendBackKeyNClicks() {
        NClicksRepository.sendNClick(
            TechfinNClicks.getNsCode(),
            "reg.back"
        )
    }

    private fun initializeIdNumberUi(birthday: String? = null) {
        // The underline covers 7 positions, matching the keypad's number length.
        binding.idNumberTextView.setTextViewUnderLineEableLength(AFTER_INPUT_LENGTH)
        // A known birthday is shown in its dropFirstTwoChars form with the underline in its
        // non-focused color, and the keypad opens straight to the number part. An unknown birthday
        // gets a 6-digit input listener instead.
        if (!birthday.isNullOrEmpty()) {
            binding.birthdayTextView.setText(birthday.dropFirstTwoChars())
            binding.birthdayTextView.updateUnderLineColor(false)
            binding.birthdayTextView.showTextView()
            showKeypad(true)
        } else {
            binding.birthdayTextView.setupInputListener(6, object : IdNumberView.NumberInputListener {
                @SuppressLint("ShowToast")
                override fun onOkSoftKeyboard(): Boolean {
                    // 사용자가 숫자 6자리를 모두 입력하고 확인버튼을 누르면
                    Logger.debug(TAG, "onClickedOkSoftKeyboard")
                    // Recomputes allInputed. When both parts are complete the keypad is disposed
                    // and false is returned; otherwise a toast is made and true is returned.
                    updateAllInputed()
                    if (allInputed) {
                        keypadControll.dispose()
                        return false
                    } else {
                        Toast.makeText(
                            context!!,
                            "주민번호를 다시 한번 확인해주세요",
                            Toast.LENGTH_SHORT
                        ).let {
                            it.setToastGravity(Gravity.CENTER_VERTICAL)
                        }
                    }
                    return true
                }

                override fun onClear() {
                    // Clearing the birthday hides the keypad frame, so the user is back on the
                    // birthday field.
                    showKeypad(false)
                }

                override fun onTextChanged(input: String) {
                    // 문자열 입력이 변경될 때 마다
                    updateOkButtonStyle()

                    // Focus moves to the keypad automatically only when the birthday reaches 6
                    // digits and the number part is still empty. Once any number digits exist,
                    // focus is left where the user put it.
                    if ((input.length == BEFORE_INPUT_LENGTH)
                        && (binding.idNumberTextView.getInputTextSize() == 0)
                    ) {
                        binding.birthdayTextView.setFocus(false)
                        showKeypad(true)
                    }
                }
            })
        }
        binding.idNumberTextView.showTextView()

    }

    companion object {
        const val ARGUMENT_NAME_REGISTER_TYPE = "argument_name_register_type"

        /**
         * Digit counts for the birthday (BEFORE_INPUT_LENGTH) and the rest of the number
         * (AFTER_INPUT_LENGTH), used by updateAllInputed, the keypad limits and the underline
         * length.
         */
        const val BEFORE_INPUT_LENGTH = 6
        const val AFTER_INPUT_LENGTH = 7
        const val LINE_PADDING = 5

    }
}
