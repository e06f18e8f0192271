/*
 * Runs the screen where the user registers a financial institution, either by picking a stored
 * certificate or by typing an ID plus a password on a secure keypad. onCreate reads the arguments,
 * starts observing FinLoginViewModel and asks NpkiListPresenter to check its license.
 * onActivityCreated wires the views, opens the keypad and selects one of two tabs; each tab acts
 * only when its own indicator divider is hidden. Keypad callbacks (done, cancel, input) pass the
 * entered data to the view model, whose LiveData states re-enable the register button, show toasts
 * or dialogs, or finish the activity. Certificate list callbacks switch between the list and an
 * empty view.
 */
package com.naver.android.techfinlib.register

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.extension.visibleOrInvisible
import com.naver.android.techfinlib.isActivityAlive
import com.naver.android.techfinlib.isActivityGone
import com.naver.android.techfinlib.model.RegisterType
import com.naver.android.techfinlib.model.TechFinLcsCode
import com.naver.android.techfinlib.npki.NPKILicenseException
import com.naver.android.techfinlib.register.card.NPKIRegisterHelper
import com.naver.android.techfinlib.register.keypad.FinLoginViewModel
import com.naver.android.techfinlib.register.keypad.KeyPadControll
import com.naver.android.techfinlib.register.npki.EmptyViewController
import com.naver.android.techfinlib.register.npki.NPKIListAdapter
import com.naver.android.techfinlib.register.npki.NPKIListView
import com.naver.android.techfinlib.register.npki.NpkiListPresenter
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import com.dalleria.ksw.RSKSWUtils
import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.ITransKeyActionListenerEx
import com.quarira.transkey.ITransKeyCallbackListener
import androidx.core.content.ContextCompat
import ui.binding2.ItemBinding
import ui.binding2.MainScreenBinding
import ui.binding2.TextGroupBinding
import logging.Logger

/**
 * 금융기관 로그인화면
 */
class FinLoginFragment : BaseFragment(),
    NPKIListAdapter.ItemClickListener,
    NpkiListPresenter.NpkiListListener,
    EmptyViewController.EmptyViewListener,
    RegisterDialogHelper.DialogListener,
    View.OnClickListener,
    ITransKeyActionListener,
    ITransKeyActionListenerEx,
    ITransKeyCallbackListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding uses a non-null assertion, so
     * touching it outside that window throws.
     */
    private var _binding: MainScreenBinding? = null
    private val binding get() = _binding!!

    /**
     * Bound on the same root as the main binding, so it lives and dies with it.
     */
    private var _titleBinding: ItemBinding? = null
    private val titleBinding get() = _titleBinding!!

    /**
     * Created on first use, which is showStorageDialog after a permission failure.
     */
    private val storageDialog: RegisterDialogHelper by lazy {
        RegisterDialogHelper()
    }

    /**
     * Assigned only when the empty-view stub inflates (listener set in onCreateView), so
     * emptyLayoutBinding is readable only after that.
     */
    private var _emptyLayoutBinding: TextGroupBinding? = null
    private val emptyLayoutBinding get() = _emptyLayoutBinding!!
    /**
     * First touched in onCreate, after the fragment is attached, so requireContext succeeds; the
     * presenter reports list results back through this fragment's listener methods.
     */
    private val npkiList by lazy { NpkiListPresenter(requireContext(), this) }
    /**
     * Fragment-scoped provider, so the instance survives configuration changes; the factory, and
     * therefore certManager and random, are used only when the model is first created.
     */
    private val finLoginViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The cast holds because this factory is only reached through the get call for
                // FinLoginViewModel below.
                return FinLoginViewModel(certManager, random, fromCert = false) as T
            }
        }).get(FinLoginViewModel::class.java)
    }

    // param
    private var transactionId: String? = null
    /**
     * Defaults to BANK and is overwritten from arguments in checkArgs.
     */
    var finCorpType: FinCorpType = FinCorpType.BANK
    /**
     * IDPW opens the ID/password tab; any other value, including null, opens the certificate tab.
     */
    private var finRegType: FinCorpRegType? = null
    private var corpId: String? = null
    private var solledorCode: String? = null
    private var corpName: String? = null


    /**
     * Log tag used by every Logger call in this class.
     */
    val TAG = FinLoginFragment::class.java.simpleName

    /**
     * Assigned in onActivityCreated; updateNpkiList, onRefreshSuccess and onPermissionFail read it
     * and throw if they run earlier.
     */
    lateinit var npkiView: NPKIListView
    private lateinit var emptyNPKIView: EmptyViewController

    // keypad
    private val random: ByteArray by lazy { RSKSWUtils.genSecRandom(20) }
    /**
     * Shares the random bytes with certManager, and registers this fragment three times as the
     * action, extended action and callback listener.
     */
    private val keypadControll: KeyPadControll by lazy {
        KeyPadControll(requireContext(), random, this, this, this)
    }
    /**
     * Sets the password mode on the shared manager instance with the same random bytes the keypad
     * receives.
     */
    private val certManager: RSKSWCertManager by lazy {
        RSKSWCertManager.getInstance(requireContext()).apply {
            setCertPwdModeMTranskey(random)
        }
    }

    // ga
    private var nsCode = TechfinNClicks.getNsCode()

    /**
     * Replaced by setStyle for BANK, CARD and STOCK.
     */
    var corpStyle = CorpStyle(TabStyle.BANK)
    var root: ViewGroup? = null

    /**
     * Maps the institution type to the analytics page code used for screen and tab events; any
     * other type takes the else branch.
     */
    val regPageCode: String
        get() = when (finCorpType) {
            FinCorpType.BANK -> "MYMONEY_REGBANK"
            FinCorpType.CARD -> "MYMONEY_REGCARD"
            FinCorpType.STOCK -> "MYMONEY_REGSTOCK"
            else -> ""
        }

    /**
     * Runs once from onCreate; it is not called again if the view is recreated.
     */
    private fun checkArgs() {
        arguments?.apply {
            // Both a missing value and a value of another type end up as BANK.
            finCorpType = get(PARAM_FIN_CORP_TYPE) as? FinCorpType ?: FinCorpType.BANK
            nsCode = TechfinNClicks.getNsCode()

            finRegType = get(PARAM_FIN_REG_TYPE) as? FinCorpRegType

            corpName = getString(PARAM_CORP_NAME)
            // A null corpName leaves titleName null, so its getter falls back to the default
            // title.
            titleName = buildTitle(corpName)

            // let keeps the previous value when a key is absent.
            getString(PARAM_CORP_CODE)?.let { corpId = it }
            getString(PARAM_SOLLEDOR_CODE)?.let { solledorCode = it }
            getString("param_transaction_id")?.let { transactionId = it }
        }
    }

    /**
     * Falls back to the default title string, or to null when the fragment has no context.
     */
    override var titleName: String? = null
        get() = field ?: context?.getString(R.string.fin_login_default_title)

    override var backClickCode: String = "reg.back"

    //<editor-fold defaultstate="collapsed" desc="lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        // NPKIRegisterHelper data is cleared before anything else, and checkArgs must come before
        // loadCorpInfo because corpId is only set there.
        super.onCreate(savedInstanceState)
        NPKIRegisterHelper.clearData()
        checkArgs()
        observeUi()
        npkiList.verifyLicense()
        // Loads corporation info only when a corp code was passed; the id string is handed to the
        // method reference.
        corpId?.apply(finLoginViewModel::loadCorpInfo)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = MainScreenBinding.inflate(inflater, container, false)
        _titleBinding = ItemBinding.bind(binding.root)
        // The listener must be set before the stub inflates, or emptyLayoutBinding is never
        // assigned.
        binding.bankEmptyNPKIListViewStub.setOnInflateListener { _, view: View -> _emptyLayoutBinding = TextGroupBinding.bind(view) }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs finCorpType from checkArgs and a live binding, so it runs here rather than in
        // onCreate.
        setStyle()

        npkiView = NPKIListView(binding.bankNpkiRecyclerView, this, finCorpType)
        emptyNPKIView = EmptyViewController(binding.bankEmptyNPKIListViewStub, this)

        // Hosts the secure keypad in the given frame, edit text, chip views and empty layout,
        // passing the label, hint and max-length strings from resources and the screen's smallest
        // width in dp.
        keypadControll.show(
            5,
            4,
            context?.resources?.getString(R.string.keypad_password_label),
            context?.resources?.getString(R.string.keypad_password_hint),
            32,
            context?.resources?.getString(R.string.keypad_password_max_length),
            0,
            null,
            5,
            true,
            binding.bankKeypadFrameLayout,
            binding.bankEditText,
            binding.chipScroll,
            binding.chipLayout,
            null,
            binding.emptyLayout,
            null,
            false,
            false,
            resources.configuration.smallestScreenWidthDp
        )

        // Every view registered here sends its clicks to onClick, which matches them by reference.
        binding.frame.setOnClickListener(this)

        binding.bankEditText.setOnClickListener(this)
        binding.chipScroll.setOnClickListener(this)
        binding.chipLayout.setOnClickListener(this)
        binding.bankClearImageButton.setOnClickListener(this)
        binding.bankIdClearImageButton.setOnClickListener(this)
        binding.bankIdHintTextView.setOnClickListener(this)
        titleBinding.iconImage.setOnClickListener(this)

        // Focusing the ID field hides the secure keypad, so only one input is active at a time.
        binding.bankIdEditText.setOnFocusChangeListener { _, focus ->
            Logger.d(TAG, "bankIdEditText focus=$focus")
            if (focus) {
                showKeypad(false)
            }
            updateBankIdFocus(focus, binding.bankIdEditText.text.toString())
        }

        // Each edit re-evaluates the register button and redraws the ID field as focused, since
        // typing implies focus.
        binding.bankIdEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateRegisterButton()
                updateBankIdFocus(true, s.toString())
            }
        })

        binding.emptyTitle.setOnClickListener(this)
        binding.emptyMessage.setOnClickListener(this)
        binding.loadingFrame.setOnClickListener(this)
        binding.emptyFrame.setOnClickListener(this)
        binding.summaryLabel.setOnClickListener(this)


        // A null finRegType, for example after onDestroyView cleared it and the view was
        // recreated, also lands on the certificate tab.
        if (finRegType == FinCorpRegType.IDPW) {
            showIdPwTab()
        } else {
            showCertTab()
        }
        // The analytics screen uses the type-based page code, while the report below uses the
        // registration mode chosen above.
        AnalyticsTrackerHolder.value?.trackScreen(regPageCode)

        TokenHolder.provider?.reportScreen(
            TechFinLcsCode.registerCorps(
                if (finRegType == FinCorpRegType.IDPW) RegisterType.idpw else RegisterType.certificate
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded so the keypad can lay itself out again for the new configuration.
        keypadControll.onConfigurationChanged(newConfig)
    }

    override fun onStart() {
        super.onStart()
        // loadingDivider marks the certificate tab as active, so the list reloads on each start
        // while that tab is shown.
        if (binding.loadingDivider?.visibility == View.VISIBLE) {
            npkiList.loadNpkiList()
        }
    }

    override fun onBackKeyPressed(): Boolean {
        when {
            // The first back press only hides a visible keypad and consumes the event; otherwise
            // the scrap object is released and the base class handles back.
            keypadControll.isShowing && binding.bankKeypadFrameLayout.visibility == View.VISIBLE -> {
                binding.bankKeypadFrameLayout.visibility = View.INVISIBLE
                return true
            }
            else -> finLoginViewModel.releaseScrapObject()
        }
        return super.onBackKeyPressed()
    }

    override fun onDestroyView() {
        // Because checkArgs runs only in onCreate, a recreated view on this instance starts on the
        // certificate tab.
        finRegType = null
        // Keypad and keyboard are closed while binding is still valid, since setImeVisible reads
        // bankIdEditText; the bindings are nulled only after super.
        keypadControll.dismissIfShowing()
        setImeVisible(false)
        npkiList.dispose()
        super.onDestroyView()
        _binding = null
        _titleBinding = null
        _emptyLayoutBinding = null
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="observe">
    private fun observeUi() {
        // Observers use the fragment, not the view lifecycle, as owner, so they are registered
        // once per fragment instance.
        finLoginViewModel.run {
            // Only true enables the register button; false or null leave it unchanged.
            doneState.observe(
                this@FinLoginFragment,
                Observer { isDone ->
                    if (isDone == true) binding.summaryLabel.isEnabled = true
                }
            )
            // Any non-null state shows a centered retry toast and reopens the keypad through the
            // same changeKeyPadType call that showKeypad uses.
            corpState.observe(
                this@FinLoginFragment,
                Observer { corpState ->
                    if (corpState == null) return@Observer

                    Toast.makeText(context, R.string.fin_login_password_retry, Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                        show()
                    }
                    keypadControll.changeKeyPadType(5)
                }
            )

            // The state unpacks into a registrable flag and a message; a null corpName falls back
            // to the type's display name.
            failState.observe(
                this@FinLoginFragment,
                Observer { state ->
                    if (state == null) return@Observer
                    val (registrable, errorMessage) = state

                    if (registrable) {
                        getAuthNavHost()?.isRegistrable(finCorpType, corpName ?: finCorpType.displayName, FinCorpRegType.IDPW)
                    } else {
                        Logger.d(TAG, "observe idpwdChkError")
                        // Not cancelable, so the user must tap confirm, which the shared
                        // DismissClickListener handles.
                        TechfinAlertDialog(requireContext())
                            .setMessage(errorMessage)
                            .setPositiveButton(getString(R.string.confirm_text), DismissClickListener)
                            .setCancelable(false)
                            .show()
                    }
                }
            )

            // True locks the tab, ID hint and password display and shows progress, with the button
            // forced off (!true); false hides progress and recomputes the button from the inputs,
            // e.g. 4 password characters and an empty ID leave it disabled.
            loginCheckState.observe(
                this@FinLoginFragment,
                Observer { isScraping ->
                    if (isScraping == null) return@Observer
                    binding.run {
                        loadingFrame.isClickable = !isScraping
                        bankIdEditText.isFocusableInTouchMode = !isScraping
                        bankIdHintTextView.isClickable = !isScraping
                        emptyTitle.isClickable = !isScraping
                        emptyMessage.isClickable = !isScraping
                        loadingProgress.visibility = if (isScraping) View.VISIBLE else View.GONE
                        if (!isScraping) updateRegisterButton() else summaryLabel.isEnabled = !isScraping
                    }
                }
            )

            // Only an explicit true acts; the toast uses the application context because the
            // activity is finished right after it.
            corpErrorState.observe(
                this@FinLoginFragment,
                Observer { stateError ->
                    if (stateError != true) return@Observer
                    val appContext = context?.applicationContext ?: return@Observer
                    Toast.makeText(appContext, R.string.fin_login_corp_error, Toast.LENGTH_LONG).show()
                    activity?.takeIf { it.isActivityAlive() }?.finish()
                }
            )
        }
    }

    /**
     * When shown: a keypad that is not yet open is opened, while one hidden by back press is only
     * made visible again; then the button and masked text are refreshed. Focus styling follows the
     * flag either way.
     */
    private fun showKeypad(show: Boolean) {
        if (show) {
            if (!keypadControll.isShowing) {
                keypadControll.changeKeyPadType(5)
            } else if (binding.bankKeypadFrameLayout.visibility == View.INVISIBLE) {
                binding.bankKeypadFrameLayout.visibility = View.VISIBLE
            }
            updateRegisterButton()
            updateInputDisplay()
        } else {
            binding.bankKeypadFrameLayout.visibility = View.INVISIBLE
        }
        updatePasswordFocus(show)
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="command">
    private fun buildTitle(corpName: String?) = corpName?.let { context?.getString(R.string.fin_login_corp_title, it) }

    /**
     * A null subject DN does nothing; otherwise the host activity, cast to TechFinMainActivity,
     * opens certificate password input with the corporation data and transaction id.
     */
    private fun returnSubjectDn(subjectDn: String?) {
        subjectDn?.let {
            (activity as TechFinMainActivity).showNPKIInput(it, corpId, corpName, solledorCode, finCorpType, transactionId)
        }
    }

    private fun setEmptyNpkiVisibility(isShowing: Int) {
        emptyNPKIView.showEmptyView(isShowing)
    }

    /**
     * Hiding uses the ID field's window token, which closes the keyboard for the whole window, not
     * just that field.
     */
    private fun setImeVisible(show: Boolean) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (show) {
            imm.showSoftInput(binding.bankIdEditText, 0)
        } else {
            imm.hideSoftInputFromWindow(binding.bankIdEditText.windowToken, 0)
        }
    }

    private fun showStorageDialog() {
        storageDialog.show(requireContext(), finCorpType, this@FinLoginFragment)
    }

    /**
     * Keypad completion callback. If the activity is gone it returns before disabling the button;
     * otherwise the button stays disabled until doneState or loginCheckState re-enables it, and
     * the ID is trimmed before it is sent.
     */
    override fun done(data: Intent?) {
        val authSessionViewModel =
            activity?.takeIf { !it.isActivityGone() }
                ?.let { ViewModelProvider(it, FinScrapContext.viewModelFactory).get(AuthSessionViewModel::class.java) }
                ?: return

        binding.summaryLabel.isEnabled = false
        finLoginViewModel.done(authSessionViewModel, data, binding.bankIdEditText.text?.trim()?.toString())
        // Chooses the click code by whether the register button started this submission or the
        // keypad finished by itself; the flag is reset afterwards.
        if (registerButtonClicked) {
            NClicksRepository.sendNClick(nsCode, TechfinNClicks.getIdPwInputCode(finCorpType))
        } else {
            NClicksRepository.sendNClick(nsCode, TechfinNClicks.getIdPwTypingCode(finCorpType))
        }

        registerButtonClicked = false
        updatePasswordFocus(false)
    }

    /**
     * Cancel discards the partial password and reopens the keypad.
     */
    override fun cancel(resultData: Intent?) {
        resetKeypad()
        showKeypad(true)
    }

    /**
     * Types 0, 1 and 2 all redraw the masked text (1 and 2 are logged as back key and clear all);
     * every type, known or not, re-evaluates the button.
     */
    override fun input(type: Int) {
        when (type) {
            0 -> updateInputDisplay()
            1 -> {
                Logger.d(TAG, "backKey input")
                updateInputDisplay()
            }
            2 -> {
                Logger.d(TAG, "clear all input")
                updateInputDisplay()
            }
        }
        updateRegisterButton()
    }

    override fun maxTextSizeCallback() {
        Logger.d(TAG, "maxTextSizeCallback")
    }

    override fun minTextSizeCallback() {
        Logger.d(TAG, "minTextSizeCallback")
    }

    /**
     * Set by the register button in onClick and consumed by done.
     */
    private var registerButtonClicked = false

    private fun showIdPwTab() {
        // Runs only while the ID tab divider is hidden, so tapping an already active tab does
        // nothing.
        if (binding.emptyDivider.visibility == View.GONE) {
            binding.emptyAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))
            binding.emptyAction.setTypeface(Typeface.DEFAULT_BOLD)
            binding.emptyDivider.visibility = View.VISIBLE

            binding.summaryText.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))
            binding.summaryText.setTypeface(Typeface.DEFAULT)
            binding.loadingDivider.visibility = View.GONE

            updateNpkiList(false)

            // Shows listContainer for the ID tab; showCertTab hides it.
            setCertLayoutVisible(true)
            focusIdInput()

            logIdTabClick()
        }
    }

    fun logIdTabClick() {
        AnalyticsTrackerHolder.value?.trackEvent(regPageCode, "ID_TAB", "CLICK")
    }

    fun logCertTabClick() {
        AnalyticsTrackerHolder.value?.trackEvent(regPageCode, "CERT_TAB", "CLICK")
    }

    fun setCertLayoutVisible(visible: Boolean) {
        binding.listContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onCertTipClick() {
        // Opens the tip page in-app with its history cleared.
        SessionHolder.provider?.openInapp(context, ServerUrls.mydataCertificateTipUrl, isHistoryClear = true)
        NClicksRepository.sendNClick(nsCode, "cert.getbrgtip")
    }

    private fun showCertTab() {
        // Mirror of showIdPwTab, guarded by the certificate tab divider.
        if (binding.loadingDivider.visibility == View.GONE) {
            binding.summaryText.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.tab_text_selected)
            )
            binding.summaryText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.loadingDivider.visibility = View.VISIBLE

            binding.emptyAction.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))
            binding.emptyAction.setTypeface(Typeface.DEFAULT)
            binding.emptyDivider.visibility = View.GONE

            npkiList.loadNpkiList()

            setCertLayoutVisible(false)
            setImeVisible(false)
            showKeypad(false)

            // Password and ID are both cleared, so switching tabs discards anything typed.
            resetKeypad()
            clearBankId()

            logCertTabClick()
        }
    }

    fun onPcCopyClick() {
        // Opens the certificate copy flow from a PC; onPhoneCopyClick does the same with the PHONE
        // type.
        getAuthNavHost()?.showCopyNPKI(finCorpType, NpkiCopyType.PC)
        Logger.d(TAG, "PC 공인인증서 추가버튼 클릭됨.")
        NClicksRepository.sendNClick(nsCode, "cert.getbrgpc")
    }

    fun onPhoneCopyClick() {
        getAuthNavHost()?.showCopyNPKI(finCorpType, NpkiCopyType.PHONE)
        Logger.d(TAG, "Phone 공인인증서 추가버튼 클릭됨.")
        NClicksRepository.sendNClick(nsCode, "cert.getbrgmobile")
    }

    /**
     * With true, the list or the empty view is shown by certificate count, e.g. 0 certificates
     * gives list GONE and empty VISIBLE; with false both are hidden, as showIdPwTab does.
     */
    fun updateNpkiList(showRichView: Boolean) {
        if (showRichView) {
            if (npkiView.adapter.certificates.size > 0) {
                npkiView.setVisibility(View.VISIBLE)
                emptyNPKIView.showEmptyView(View.GONE)
            } else {
                npkiView.setVisibility(View.GONE)
                emptyNPKIView.showEmptyView(View.VISIBLE)
            }
        } else {
            npkiView.setVisibility(View.GONE)
            emptyNPKIView.showEmptyView(View.GONE)
        }
    }

    /**
     * emptyTitle shows the keypad's masked text; when that is empty, the emptyMessage placeholder
     * is shown instead.
     */
    fun updateInputDisplay() {
        val value = keypadControll.maskedText
        if (value.isEmpty()) {
            binding.emptyMessage.visibility = View.VISIBLE
            binding.emptyTitle.text = ""
        } else {
            binding.emptyMessage.visibility = View.GONE
            binding.emptyTitle.text = value
        }
    }

    /**
     * Input is cleared first so the display and the button both read zero length, which disables
     * the button.
     */
    private fun resetKeypad() {
        keypadControll.clearInput()
        updateInputDisplay()
        updateRegisterButton()
    }

    private fun clearBankId() {
        binding.bankIdEditText.text.clear()
    }

    /**
     * Enabled only when both lengths are positive, e.g. 3 keypad characters and 5 ID characters
     * enable it, and 0 of either disables it.
     */
    fun updateRegisterButton() {
        val passwordSize = keypadControll.inputLength
        val bankIDSize = binding.bankIdEditText.length()

        Logger.d(TAG, "비번사이즈-$passwordSize 아이디=${binding.bankIdEditText.text}")

        binding.summaryLabel.isEnabled = passwordSize > 0 && bankIDSize > 0
    }

    fun setStyle() {
        // Any other type returns early, leaving corpStyle and the tab label unchanged.
        corpStyle = when (finCorpType) {
            FinCorpType.BANK -> CorpStyle(TabStyle.BANK)
            FinCorpType.CARD -> CorpStyle(TabStyle.CARD)
            FinCorpType.STOCK -> CorpStyle(TabStyle.STOCK)
            else -> return
        }
        binding.emptyAction.setText(corpStyle.tab.idPwTextResId)
    }

    /**
     * The keypad is hidden here even when focus does not change and the focus listener does not
     * fire.
     */
    private fun focusIdInput() {
        binding.bankIdEditText.requestFocus()
        setImeVisible(true)
        showKeypad(false)
    }

    /**
     * Holds the tab style, whose string resource labels the ID/password tab.
     */
    data class CorpStyle(val tab: TabStyle)

    enum class TabStyle(val idPwTextResId: Int) {
        BANK(R.string.tab_bank_idpw),
        CARD(R.string.tab_card_idpw),
        STOCK(R.string.tab_stock_idpw)
    }

    /**
     * The hint shows whenever the text is empty, regardless of focus; the clear button shows only
     * while focused.
     */
    fun updateBankIdFocus(focus: Boolean, inputText: String?) {
        val textEmpty = inputText.isNullOrEmpty()

        if (focus) {
            binding.container.setBackgroundResource(R.drawable.bg_id_input_focused)
        } else {
            binding.container.setBackgroundColor(Color.TRANSPARENT)
        }

        binding.idFocusIndicator.isEnabled = focus

        binding.bankIdHintTextView.visible = textEmpty
        binding.bankIdClearImageButton.visibleOrInvisible = focus
    }

    /**
     * Same focus styling for the password area; its clear button follows the focus flag.
     */
    fun updatePasswordFocus(focus: Boolean) {
        if (focus) {
            binding.passwordContainer.setBackgroundResource(R.drawable.bg_password_input_focused)
        } else {
            binding.passwordContainer.setBackgroundColor(Color.TRANSPARENT)
        }

        binding.passwordFocusIndicator.isEnabled = focus

        binding.bankClearImageButton.visibleOrInvisible = focus
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="view">
    override fun onClick(v: View?) {
        // Views registered in onActivityCreated but not matched below, such as frame and
        // chipLayout, fall through with no action.
        when {

            v === binding.bankIdHintTextView -> {
                focusIdInput()
                NClicksRepository.sendNClick(nsCode, TechfinNClicks.getIdWinClickCode(finCorpType))
            }

            // Tapping the password display moves input from the ID field to the secure keypad.
            v === binding.emptyTitle || v === binding.emptyMessage -> {
                binding.bankIdEditText.clearFocus()
                setImeVisible(false)
                // wait for the soft keyboard to close before showing the secure keypad
                view?.postDelayed({
                    // The view may be destroyed within the delay, so the keypad opens only while
                    // the binding still exists.
                    if (_binding != null) showKeypad(true)
                }, 300)
                NClicksRepository.sendNClick(nsCode, TechfinNClicks.getPwWinClickCode(finCorpType))

            }

            // Register button: the keypad is disposed and the flag is recorded for done to read.
            v === binding.summaryLabel -> {
                setImeVisible(false)
                showKeypad(false)
                binding.bankIdEditText.clearFocus()
                updateBankIdFocus(false, binding.bankIdEditText.text.toString())
                keypadControll.dispose()
                registerButtonClicked = true
            }

            v === binding.loadingFrame -> {
                showCertTab()
                NClicksRepository.sendNClick(nsCode, TechfinNClicks.getCertificationCode(finCorpType))
                TokenHolder.provider?.reportScreen(TechFinLcsCode.registerCorps(RegisterType.certificate))
            }

            // With corpInfo not yet loaded nothing switches, but the click and the screen report
            // are still sent.
            v === binding.emptyFrame -> {
                finLoginViewModel.corpInfo?.also { corp ->
                    if (corp.idpwLoginSupport) {
                        showIdPwTab()
                    } else {
                        Toast.makeText(context, R.string.fin_login_idpw_not_supported, Toast.LENGTH_SHORT).show()
                    }
                }
                NClicksRepository.sendNClick(nsCode, TechfinNClicks.getIdPwCode(finCorpType))
                TokenHolder.provider?.reportScreen(TechFinLcsCode.registerCorps(RegisterType.idpw))
            }

            // Both clear buttons send the same reset click code.
            v === binding.bankClearImageButton -> {
                resetKeypad()
                NClicksRepository.sendNClick(nsCode, "reg.reset")
            }

            v === binding.bankIdClearImageButton -> {
                clearBankId()
                NClicksRepository.sendNClick(nsCode, "reg.reset")
            }

            // Title back icon releases the scrap object before leaving, as a hardware back press
            // does.
            v === titleBinding.iconImage -> {
                finLoginViewModel.releaseScrapObject()
                NClicksRepository.sendNClick(nsCode, "reg.back")
                callOnBackButton()
            }

        }
    }

    /**
     * Copy and tip buttons are matched by id; any other view is a certificate row whose tag must
     * be its subject DN String, since the cast throws otherwise.
     */
    override fun onItemClick(clickedView: View?, position: Int) {
        if (clickedView == null) return
        val id = clickedView.id
        when (id) {
            R.id.pcCopyButton -> {
                onPcCopyClick()
            }

            R.id.phoneCopyButton -> {
                onPhoneCopyClick()
            }

            R.id.certTipButton -> {
                onCertTipClick()
            }

            else -> {
                returnSubjectDn(clickedView.tag as String)
                NClicksRepository.sendNClick(nsCode, "reg.select")
            }
        }
    }

    override fun onItemDeleteClick(selectedView: View?, position: Int) {}

    /**
     * The empty view's caption, action and title trigger PC copy, phone copy and tip, as the
     * list's buttons do.
     */
    override fun onClickEmptyView(view: View) {
        when (view) {
            emptyLayoutBinding.caption -> {
                onPcCopyClick()
            }

            emptyLayoutBinding.actionText -> {
                onPhoneCopyClick()
            }

            emptyLayoutBinding.title -> {
                onCertTipClick()
            }
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="certificate">
    override fun onNPKILicenseError(e: NPKILicenseException) {
        e.printStackTrace()
        Logger.d(TAG, "onNPKILicenseError")
    }

    /**
     * An empty list shows the empty view; otherwise the list receives the certificates and the
     * empty view is hidden.
     */
    override fun onRefreshSuccess(list: List<RSKSWCertificate>) {
        if (list.isEmpty()) {
            npkiView.setVisibility(View.GONE)
            setEmptyNpkiVisibility(View.VISIBLE)
        } else {
            npkiView.setVisibility(View.VISIBLE)
            npkiView.setCertificates(list)
            setEmptyNpkiVisibility(View.GONE)
        }
    }

    override fun onRefreshError() {
        Logger.d(TAG, "npkiList refresh error")
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="permission dialog">
    override fun onPermissionFail() {
        // Hides both list and empty view before asking about storage through the dialog.
        npkiView.setVisibility(View.GONE)
        setEmptyNpkiVisibility(View.GONE)
        showStorageDialog()
    }

    override fun onOKClick() {
        Logger.d(TAG, "permission dialog ok clicked")
    }

    override fun onCancelClick() {
        // Cancelling the storage dialog leaves this screen.
        popupBackStack()
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="confirm dialog">
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="companion">
    companion object {
        /**
         * Argument keys read by checkArgs; the transaction id uses a literal key there instead of
         * a constant.
         */
        const val PARAM_FIN_CORP_TYPE = "extra_fin_corp_type"
        const val PARAM_FIN_REG_TYPE = "extra_fin_reg_type"
        const val PARAM_CORP_NAME = "extra_corp_name"
        const val PARAM_CORP_CODE = "extra_corp_code"
        const val PARAM_SOLLEDOR_CODE = "extra_solledor_code"
        const val PARAM_CORP_ID = "extra_corp_id"
    }
    //</editor-fold>

}
