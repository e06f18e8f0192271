/*
 * Hosts the library's screens in a single activity and picks which fragment to show from an
 * integer show type carried in the launching intent. On create it restores or reads the login id
 * and waits for TechfinSDK.requireInit. It then either dispatches straight to a fragment, or
 * starts a login and replays the intent from onActivityResult, or shows a dialog that closes the
 * activity. Each show method packs its arguments into a Bundle and hands the fragment to
 * NavigationManager, whose current fragment is kept up to date by a back-stack listener. Later
 * intents arrive through onNewIntent, and every closing path in this class passes
 * RESULT_CODE_SUCCESS to finishWithResult.
 */
package com.naver.android.techfinlib

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import com.naver.android.techfinlib.capture.IdCardCaptureFragment
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.certsign.keypad.NPKIKeyPadForCertExportFragment
import com.naver.android.techfinlib.certsign.keypad.NPKIKeyPadForCertSignFragment
import com.naver.android.techfinlib.certsign.npki.NPKIListForCertDeleteFragment
import com.naver.android.techfinlib.certsign.npki.NPKIListForCertFragment
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.ServerUrls
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.register.FinCorpRegType
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.FinCorpUrlFactory
import com.naver.android.techfinlib.register.FinLoginFragment
import com.naver.android.techfinlib.register.NPKIExportFragment
import com.naver.android.techfinlib.register.NPKIImportFragment
import com.naver.android.techfinlib.register.NpkiCopyType
import com.naver.android.techfinlib.register.TelecomCaptcharFragment
import com.naver.android.techfinlib.register.TelecomLoginFragment
import com.naver.android.techfinlib.register.card.NPKIRegisterInputFragment
import com.naver.android.techfinlib.register.credit.CreditRrnVerificationFragment
import com.naver.android.techfinlib.register.keypad.NPKIKeyPadFragment
import com.naver.android.techfinlib.register.loan.LoanRrnVerificationFragment
import com.naver.android.techfinlib.register.npki.NPKIListFragment
import com.naver.android.techfinlib.register.npki.NpkiCertListFragment
import com.naver.android.techfinlib.register.stock.StockPwInputFragment
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.scrap.NpkiRegister
import com.naver.android.techfinlib.scrap.ui.ViewModelErrorHandler
import com.naver.android.techfinlib.utils.DimensionUtils
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging.Logger

/**
 * TechFin 메인 Activity
 */
class TechFinMainActivity : AppCompatActivity(), NpkiDialogController {

    /**
     * Implemented by a fragment in the container that wants the back key first. Returning true
     * consumes the key; returning false lets onBackPressed fall back to the default back-stack
     * handling.
     */
    interface OnBackKeyListener {
        fun onBackKeyPressed(): Boolean
    }

    /**
     * The callback key and transaction id are kept from the SHOW_SDK_LOGIN branch. The login
     * result arrives later in onActivityResult and is reported to the CertSignCallback registered
     * under this key.
     */
    private var sharedCallbackKey: String? = null
    private var transactionId: String? = null
    /**
     * Holds the intent while the user logs in through REQUEST_CODE_LOGIN; it is replayed and
     * cleared when that login succeeds.
     */
    private var pendingIntent: Intent? = null
    /**
     * Id of the user this screen was opened for. isLoggedInAsCurrentUser compares it
     * case-sensitively with the account provider's user name, so a user switch while the activity
     * lives invalidates the session.
     */
    var loginId: String? = null
    /**
     * One of the SHOW_ constants. It decides the branch taken by dispatchShowFragment and whether
     * the activity counts as register mode.
     */
    var showFragmentType = SHOW_TYPE_DEFAULT
    /**
     * True from onCreate until the first onStop. onStart therefore re-checks the session only when
     * the activity comes back after being stopped, not on its first start.
     */
    var resumed = false

    private val disposables = CompositeDisposable()
    /**
     * Created on first use with the no-argument constructor, which binds to the looper of the
     * calling thread; finishAfterDelay posts onto it.
     */
    val handler: Handler by lazy { Handler() }

    private val corpInfoRepository: CorpInfoRepository by lazy {
        CorpInfoRepository()
    }

    /**
     * Created lazily with this activity as its host; notifyError uses it for logging and for the
     * init-failure UI.
     */
    private val viewModelErrorHandler: ViewModelErrorHandler by lazy {
        ViewModelErrorHandler(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passes the launch intent to the session provider before anything else; onNewIntent does
        // the same for later intents.
        SessionHolder.provider?.updateIntent(intent)

        resumed = true

        // A restored activity takes the login id saved in onSaveInstanceState rather than the
        // current provider user, so a change of user in between is caught by
        // isLoggedInAsCurrentUser. A fresh start requires AccountHolder.provider to be set,
        // because the !! throws otherwise.
        if (savedInstanceState != null) {
            val aLoginId = savedInstanceState.getString("loginId")
            loginId = aLoginId
            Logger.debug(TAG, "onCreate SavedInstanceState not null,savedLoginId=$aLoginId")
        } else {
            this.loginId = AccountHolder.provider!!.userName
        }
        setContentView(R.layout.activity_techfin_main)

        DimensionUtils.init(this)

        // After every back-stack change this points NavigationManager.currentFragment at the last
        // fragment in the manager. An empty list leaves the previous value in place. The title is
        // read only for the log line.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.fragments.isEmpty()) {
                Logger.debug(TAG, "fragments list is empty, return")
                return@addOnBackStackChangedListener
            }
            NavigationManager.currentFragment = supportFragmentManager.fragments.last()
            val fragmentCount = supportFragmentManager.fragments.size
            val fragmentName = NavigationManager.currentFragment?.javaClass?.simpleName
            val titleName = NavigationManager.currentFragment.let {
                if (it is TitleNameProvider) it.titleName else ""
            }
            Logger.debug(TAG, "addOnBackStackChangedListener $fragmentCount $fragmentName $titleName")
        }
        // The show type must be set before the init coroutine runs, because handleSdkInitSuccess
        // and its helpers branch on it.
        updateShowFragmentType(intent)

        // Runs once the lifecycle reaches CREATED. Any exception thrown by requireInit, not only
        // TechfinSDKInitException, goes to handleSdkInitFail and ends the activity.
        lifecycleScope.launchWhenCreated {
            runCatching {
                TechfinSDK.requireInit()
            }.onSuccess {
                handleSdkInitSuccess()
            }.onFailure {
                handleSdkInitFail(it)
            }
        }
    }

    /**
     * Checks run in order: a matching logged-in user, then register mode, then a sign check that
     * may log in first. The first check runs before the others, so a logged-out or different user
     * has the back stack cleared even when a later case proceeds. Example: show type
     * SHOW_NPKI_CERT_SIGN_CHECK with a transaction id and a logged-out user fails the first two
     * checks, stores the intent and starts login with REQUEST_CODE_LOGIN.
     */
    private fun handleSdkInitSuccess() {
        Logger.debug(TAG, "handleSdkInitSuccess")
        when {
            isLoggedInAsCurrentUser() -> dispatchShowFragment(intent)
            isRegisterMode() -> dispatchShowFragment(intent)
            hasPendingLoginIntent() -> {
                pendingIntent = intent
                val loginManager = AccountHolder.provider
                if (loginManager != null) {
                    loginManager.login(this, REQUEST_CODE_LOGIN)
                } else {
                    showMessageDialog(R.string.invalid_session_message)
                }
            }
            else -> showMessageDialog(R.string.invalid_session_message)
        }
    }

    /**
     * Logs the failure and hands it to notifyError, which closes the activity once the user has
     * seen the error.
     */
    private fun handleSdkInitFail(throwable: Throwable) {
        Logger.debug(TAG, "handleSdkInitFail : $throwable")
        notifyError("init error in TechfinMainActivity", throwable)
    }

    /**
     * With no account provider the check passes. Otherwise a logged-out provider, or a user name
     * that differs from loginId even only in letter case, clears the back stack as a side effect
     * and fails.
     */
    private fun isLoggedInAsCurrentUser(): Boolean {
        AccountHolder.provider?.let { accountProvider ->
            if (!accountProvider.isLoggedIn ||
                !accountProvider.userName.equals(loginId, ignoreCase = false)
            ) {
                NavigationManager.clearBackStack(this)
                return false
            }
        }
        return true
    }

    /**
     * Import, export and SDK login proceed without requiring the logged-in user to match loginId,
     * both at init and in onStart.
     */
    private fun isRegisterMode(): Boolean =
        when (showFragmentType) {
            SHOW_NPKI_IMPORT,
            SHOW_NPKI_EXPORT,
            SHOW_SDK_LOGIN
            -> true
            else -> false
        }

    /**
     * True only for a cert sign check whose intent carries a transaction id. Only this case may
     * log in first and then continue with the same intent.
     */
    private fun hasPendingLoginIntent(): Boolean =
        showFragmentType == SHOW_NPKI_CERT_SIGN_CHECK &&
                intent.getStringExtra(PARAM_TRANSACTION_ID) != null

    /**
     * A TechfinSDKInitException gets its own dialog, and any other failure shows a generic toast.
     * Both finish the activity with RESULT_CODE_SUCCESS once the handler calls back.
     */
    private fun notifyError(logMsg: String, throwable: Throwable) {
        viewModelErrorHandler.logError(logMsg, throwable)
        if (throwable is TechfinSDKInitException) {
            viewModelErrorHandler.showInitError(throwable) {
                finishWithResult(RESULT_CODE_SUCCESS)
            }
        } else {
            viewModelErrorHandler.showErrorToast(R.string.sdk_init_error_message) {
                finishWithResult(RESULT_CODE_SUCCESS)
            }
        }
    }

    /**
     * Every closing path in this class goes through here. NavigationManager's current fragment is
     * dropped before the result is set and the activity finishes.
     */
    fun finishWithResult(resultCode: Int) {
        NavigationManager.clearCurrentFragment()
        setResult(resultCode)
        finish()
    }

    /**
     * Each branch reads the extras it needs and returns silently when a required one is missing,
     * so a malformed intent leaves the screen empty with no message. Example: SHOW_NPKI_IMPORT
     * without param_registration_corp returns before showing the import fragment, while a missing
     * import type only falls back to PC.
     */
    private fun dispatchShowFragment(intent: Intent) {
        when (showFragmentType) {
            SHOW_LOGIN_START -> {
                showIdCardCapture("1", "")
            }

            SHOW_STOCK_ACCOUNT_LIST -> {
                val accountList = getMockAccountListJson()
                showStockPwInput(accountList, "")
            }

            // A show type of -1, the same value as RESULT_CODE_SUCCESS, opens the registration
            // input for all certificates with the bank corp type.
            RESULT_CODE_SUCCESS -> {
                showNPKIRegister(
                    NpkiRegister.ALL,
                    finCorpType = FinCorpType.BANK
                )
            }
            // Reached only when the intent explicitly carries 0, the value shared with
            // SHOW_TYPE_DEFAULT, because a missing extra maps to SHOW_CORP_LOGIN. The certificate
            // list is shown only if the intent also carries a FinCorpType under EXTRA_CORP_TYPE.
            SHOW_TYPE_NONE -> {
                (intent.getSerializableExtra(EXTRA_CORP_TYPE) as? FinCorpType)?.let { corpType ->
                    showNPKIList(
                        corpType,
                        intent.getStringExtra(EXTRA_CORP_ID),
                        intent.getStringExtra(PARAM_TRANSACTION_ID)
                    )
                }
            }
            // The callback key is stored before the early returns, so it may be kept even when no
            // transaction id arrives; onActivityResult then has no transactionId and reports
            // nothing. onActivityResult matches the login result by the provider's loginStatus
            // request code.
            SHOW_SDK_LOGIN -> {
                sharedCallbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)

                val transactionId =
                    intent.getStringExtra(PARAM_TRANSACTION_ID) ?: return

                this.transactionId = transactionId

                val loginId = intent.getStringExtra(PARAM_LOGIN_ID) ?: return

                AccountHolder.provider?.loginWithId(this, loginId)
            }
            SHOW_CORP_LOGIN -> {
                showCorpLogin(intent)
            }
            SHOW_STOCK_PW_INPUT -> {
                val accountList = intent.getStringExtra("param_account_list")
                    ?: return
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                showStockPwInput(accountList, callbackKey)
            }
            SHOW_ID_CARD_CAPTURE -> {
                val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)
                    ?: return
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                showIdCardCapture(transactionId, callbackKey)
            }
            // The corp id may be null and is passed on unchecked.
            SHOW_TELECOM_LOGIN -> {
                val aCropId = intent.getStringExtra("argCorpId")
                onCorpIdSelected(aCropId)
            }
            // isCheckOwned defaults to true when the intent omits it.
            SHOW_NPKI_CERT_SIGN_CHECK -> {
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)
                    ?: return
                val isCheckOwned = intent.getBooleanExtra("param_is_check_owned", true)
                showCertSignCheck(transactionId, isCheckOwned, callbackKey)
            }
            SHOW_NPKI_IMPORT -> {
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                val npkiCopyType = intent.getSerializableExtra("param_import_type")
                        as? NpkiCopyType ?: NpkiCopyType.PC
                val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)
                    ?: return
                val registrationCorp = intent.getSerializableExtra("param_registration_corp")
                        as? FinCorpType ?: return
                showNpkiImport(transactionId, registrationCorp, callbackKey, npkiCopyType)
            }
            // Export opens the owner certificate list with isCheckOwned false. Its copy type
            // defaults to PC here, although showNpkiExportForOwner on its own defaults to PHONE.
            SHOW_NPKI_EXPORT -> {
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                val npkiCopyType = intent.getSerializableExtra("param_export_type")
                        as? NpkiCopyType ?: NpkiCopyType.PC
                val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)
                    ?: return
                showNpkiExportForOwner(transactionId, false, callbackKey, npkiCopyType)
            }
            // Deletion opens the certificate delete list through deliverCallback, once both the
            // callback key and the transaction id are present.
            SHOW_NPKI_DELETE -> {
                val callbackKey = intent.getStringExtra(PARAM_CACHED_CALLBACK_KEY)
                    ?: return
                val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)
                    ?: return
                deliverCallback(transactionId, callbackKey)
            }
        }
    }

    /**
     * Runs on every start, but resumed is false only after an onStop, so this re-check covers a
     * return to the activity. Outside register mode a mismatched user gets the invalid-session
     * dialog, which closes the activity.
     */
    override fun onStart() {
        super.onStart()
        if (!resumed) {
            if (!isRegisterMode()) {
                if (!isLoggedInAsCurrentUser()) {
                    showMessageDialog(R.string.invalid_session_message)
                }
            }
        }
    }

    override fun onStop() {
        resumed = false
        super.onStop()
    }

    /**
     * Disposes any corp info request from showCorpLogin still in flight, so its result is dropped
     * instead of being shown on a destroyed activity.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * A later intent is dispatched directly, without waiting for SDK init or checking the user.
     * With EXTRA_ONLY_RESUME true the activity only comes forward and keeps its show type and
     * screen. getIntent() is not replaced here, so code that reads intent still sees the launch
     * intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        SessionHolder.provider?.updateIntent(intent)
        intent?.let {
            val onlyResume = it.getBooleanExtra(EXTRA_ONLY_RESUME, false)
            if (!onlyResume) {
                updateShowFragmentType(it)
                dispatchShowFragment(it)
            }
            Logger.debug(TAG, "onNewIntent onlyResume=$onlyResume")
        }
    }

    /**
     * A missing extra means SHOW_CORP_LOGIN.
     */
    private fun updateShowFragmentType(intent: Intent) {
        showFragmentType = intent.getIntExtra(EXTRA_SHOW_FRAGMENT, SHOW_CORP_LOGIN)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionManager receives the results after the default dispatch to fragments.
        PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Saves the provider's current user name, not the loginId field, under the key that onCreate
     * restores. With no provider or user name nothing is saved, and a restored activity gets a
     * null loginId.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        Logger.debug(TAG, "saved login Id = $loginId")
        AccountHolder.provider?.userName?.let { loginId ->
            outState.putString("loginId", loginId)
        }
        super.onSaveInstanceState(outState)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the login started by handleSdkInitSuccess. On success the new user becomes
        // loginId, and the held intent is dispatched once and then dropped. A cancelled login
        // leaves the screen as it was.
        if (requestCode == REQUEST_CODE_LOGIN) {
            if (resultCode == RESULT_CODE_SUCCESS) {
                Logger.debug(TAG, "로그인완료")
                loginId = AccountHolder.provider!!.userName
                if (hasPendingLoginIntent()) {
                    pendingIntent?.let {
                        dispatchShowFragment(it)
                    }
                    pendingIntent = null
                }
            }
        } else {
            // Any other request code counts only if it equals the code the provider reports as
            // loginStatus. The outcome goes to the CertSignCallback under sharedCallbackKey along
            // with transactionId, and the activity closes after the delay either way. Example:
            // resultCode -1 gives onPasswordChecked(transactionId, true), and any other code gives
            // false.
            val requestCorpSign = AccountHolder.provider?.loginStatus

            if (requestCorpSign != null && requestCode == requestCorpSign) {
                val isLoginSuccess = if (resultCode == RESULT_CODE_SUCCESS) {
                    loginId = AccountHolder.provider!!.userName
                    true
                } else {
                    false
                }

                // A missing key, no registered entry, or an entry of another type all yield null,
                // and then nothing is reported.
                val callback = sharedCallbackKey
                    ?.let { SharedCallbackRegistry.callbacks[ it ] as? CertSignCallback }

                if (callback != null) {
                    transactionId?.let {
                        callback.onPasswordChecked(
                            it, isLoginSuccess
                        )
                    }
                }

                finishAfterDelay()
            }
        }
    }

    override fun onBackPressed() {
        // The fragment in fragment_container gets the back key first. The default pop or finish
        // happens only when that fragment is not an OnBackKeyListener or returns false.
        val currentFragment = supportFragmentManager.findFragmentById(
            R.id.fragment_container
        )
        val backKeyProcessed = if (currentFragment is OnBackKeyListener) {
            currentFragment.onBackKeyPressed()
        } else {
            false
        }

        if (!backKeyProcessed) {
            super.onBackPressed()
        }
    }

    /**
     * Opens the credit RRN verification screen for the given corp id and signature.
     */
    override fun saveSignature(corpId: String, signature: String) {
        NavigationManager.showFragment(
            this@TechFinMainActivity,
            CreditRrnVerificationFragment.newInstanceForCorpId(
                corpId, signature))
    }

    /**
     * Opens the telecom captcha screen for the corp id.
     */
    override fun removeCorp(corpId: String) {
        NavigationManager.showFragment(
            this@TechFinMainActivity, TelecomCaptcharFragment.Companion.newInstance(corpId))
    }

    /**
     * regType must be present and corpCode non-empty, while corpType is optional. The corp info is
     * fetched on an IO thread, and the login fragment is built on the main thread with the fetched
     * corp name and solledor code.
     */
    private fun showCorpLogin(intent: Intent) {
        val corpType = intent.getSerializableExtra(EXTRA_CORP_TYPE)
        val regType = intent.getSerializableExtra("extra_fin_reg_type")
        val corpCode = intent.getStringExtra("extra_corp_code")
        val transactionId = intent.getStringExtra(PARAM_TRANSACTION_ID)

        if (regType == null || corpCode.isNullOrEmpty()) {
            Logger.error(
                TAG,
                "showCorpLogin() param is null, return, $regType $corpCode"
            )
            return
        }
        // The filter drops infos with an empty solledor code or corp name, so nothing is shown and
        // no error is reported. Errors are only printed. corpType is passed through even when
        // null.
        disposables.add(corpInfoRepository.getCorpInfo(corpCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.solledorCode.isNotEmpty() && it.corpName.isNotEmpty() }
            .subscribeBy(
                onError = Throwable::printStackTrace,
                onSuccess = { corpInfo ->
                    val fragment = FinLoginFragment()
                    val bundle = Bundle()
                    bundle.putSerializable("extra_fin_corp_type", corpType)
                    bundle.putSerializable("extra_fin_reg_type", regType)
                    bundle.putString("extra_corp_name", corpInfo.corpName)
                    bundle.putString("extra_corp_code", corpCode)
                    bundle.putString("extra_solledor_code", corpInfo.solledorCode)
                    if (transactionId != null) {
                        // The transaction id is added only when the launching intent had one.
                        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
                    }
                    fragment.arguments = bundle
                    NavigationManager.showFragment(this@TechFinMainActivity, fragment)
                }
            ))
    }

    /**
     * corpId is passed to the telecom login screen even when null.
     */
    public override fun onCorpIdSelected(corpId: String?) {
        NavigationManager.showFragment(
            this,
            TelecomLoginFragment.Companion.newInstance(corpId)
        )
    }

    /**
     * Fails only when there is no session provider. Otherwise it opens an in-app page built from
     * the intent's callback url, or from ServerUrls.cardRegistrationPayUrl when that extra is
     * absent, and closes this activity 300 ms later.
     */
    public override fun isRegistrable(
        finCorpType: FinCorpType,
        corpName: String?,
        registerType: FinCorpRegType?
    ): Boolean {
        val webNavigator = SessionHolder.provider ?: return false

        val callbackUrl = intent.getStringExtra(EXTRA_CALLBACK_URL)
            ?: ServerUrls.cardRegistrationPayUrl

        val url = FinCorpUrlFactory.Companion.buildUrl(callbackUrl, finCorpType, corpName, registerType)

        webNavigator.openInapp(this@TechFinMainActivity, url, null, false)
        finishAfterDelay()

        return true
    }

    /**
     * The register scope and corp type are always set, while the corp name and id are added only
     * when present.
     */
    override fun showNPKIRegister(
        allOrOne: NpkiRegister,
        corpName: String?, corpId: String?,
        finCorpType: FinCorpType
    ) {
        val fragment = NPKIRegisterInputFragment()
        val bundle = Bundle()
        bundle.putSerializable(
            "argument_name_register_type",
            allOrOne
        )
        bundle.putSerializable(
            "argumentRegisterType",
            finCorpType)
        if (corpName != null) {
            bundle.putString("extra_corp_name", corpName)
        }
        if (corpId != null) {
            bundle.putString("extra_corp_id", corpId)
        }
        fragment.setArguments(bundle)
        NavigationManager.showFragment(this@TechFinMainActivity, fragment)
    }

    /**
     * corpId goes under "extra_corp_code", the same key showCorpLogin uses for the corp code.
     * Optional values are skipped when null.
     */
    override fun showNPKIInput(
        clickedCertSubjectDn: String,
        corpId: String?,
        bankName: String?,
        solledorCode: String?,
        finCorpType: FinCorpType,
        transactionId: String?
    ) {
        val fragment = NPKIKeyPadFragment()
        val bundle = Bundle()
        bundle.putString("param_cert_subject_dn", clickedCertSubjectDn)
        if (corpId != null) {
            bundle.putString("extra_corp_code", corpId)
        }
        if (bankName != null) {
            bundle.putString("extra_corp_name", bankName)
        }
        if (solledorCode != null) {
            bundle.putString("extra_solledor_code", solledorCode)
        }
        bundle.putSerializable("argumentRegisterType", finCorpType)
        if (transactionId != null) {
            bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        }
        fragment.setArguments(bundle)
        NavigationManager.showFragment(this@TechFinMainActivity, fragment)
    }

    /**
     * Opens the certificate list for the corp type, adding the corp id and transaction id only
     * when present.
     */
    override fun showNPKIList(finCorpType: FinCorpType, corpId: String?, transactionId: String?) {
        val fragment = NPKIListFragment()
        val bundle = Bundle()
        bundle.putSerializable("argumentRegisterType", finCorpType)
        if (corpId != null) {
            bundle.putString("argumentCorpId", corpId)
        }
        if (transactionId != null) {
            bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        }
        fragment.setArguments(bundle)
        NavigationManager.showFragment(this@TechFinMainActivity, fragment)
    }

    /**
     * Unlike showCopyNPKI, this import carries a transaction id and a callback key.
     */
    fun showNpkiImport(
        transactionId: String,
        registrationCorp: FinCorpType,
        sharedCallbackKey: String,
        npkiCopyType: NpkiCopyType = NpkiCopyType.PC
    ) {
        val fragment = NPKIImportFragment()
        val bundle = Bundle()
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        bundle.putSerializable("param_import_type", npkiCopyType)
        bundle.putSerializable("argumentRegisterType", registrationCorp)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * The callback key is optional, and the export type defaults to PHONE.
     */
    fun showNpkiExport(
        transactionId: String,
        subjectDn: String,
        sharedCallbackKey: String?,
        npkiExportType: NpkiCopyType = NpkiCopyType.PHONE
    ) {
        val fragment = NPKIExportFragment()
        val bundle = Bundle()
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        bundle.putString("param_subject_dn", subjectDn)
        bundle.putSerializable("param_export_type", npkiExportType)
        if (sharedCallbackKey != null) {
            bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        }
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Opens the certificate list shown before export, not the export screen itself; isCheckOwned
     * is passed on unchanged.
     */
    fun showNpkiExportForOwner(
        transactionId: String,
        isCheckOwned: Boolean,
        sharedCallbackKey: String,
        npkiExportType: NpkiCopyType = NpkiCopyType.PHONE
    ) {
        val fragment = NpkiCertListFragment()
        val bundle = Bundle()
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        bundle.putBoolean("param_is_check_owned", isCheckOwned)
        bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        bundle.putSerializable("param_export_type", npkiExportType)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Called from the SHOW_NPKI_CERT_SIGN_CHECK branch, including when a login-first intent is
     * replayed after REQUEST_CODE_LOGIN.
     */
    fun showCertSignCheck(
        transactionId: String,
        isCheckOwned: Boolean,
        sharedCallbackKey: String
    ) {
        val fragment = NPKIListForCertFragment()
        val bundle = Bundle()
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        bundle.putBoolean("param_is_check_owned", isCheckOwned)
        bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * The transaction id is stored even when null; only the callback key is skipped when absent.
     */
    fun showCertKeyPadForSign(
        clickedCertSubjectDn: String,
        transactionId: String?,
        callbackKey: String?
    ) {
        val fragment = NPKIKeyPadForCertSignFragment()
        val bundle = Bundle()
        bundle.putString("param_cert_subject_dn", clickedCertSubjectDn)
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        if (callbackKey != null) {
            bundle.putString(PARAM_CACHED_CALLBACK_KEY, callbackKey)
        }
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Works like showCertKeyPadForSign but opens the export keypad and also stores the copy type.
     */
    fun showCertKeyPadForExport(
        clickedCertSubjectDn: String,
        transactionId: String?,
        npkiExportType: NpkiCopyType,
        callbackKey: String?
    ) {
        val fragment = NPKIKeyPadForCertExportFragment()
        val bundle = Bundle()
        bundle.putString("param_cert_subject_dn", clickedCertSubjectDn)
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        if (callbackKey != null) {
            bundle.putString(PARAM_CACHED_CALLBACK_KEY, callbackKey)
        }
        bundle.putSerializable("param_export_type", npkiExportType)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    private fun showIdCardCapture(transactionId: String, sharedCallbackKey: String) {
        val fragment = IdCardCaptureFragment()
        val bundle = Bundle()
        bundle.putString(PARAM_TRANSACTION_ID, transactionId)
        bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    private fun showStockPwInput(
        accountListJson: String,
        sharedCallbackKey: String
    ) {
        val fragment = StockPwInputFragment()
        val bundle = Bundle()
        bundle.putString("param_account_list", accountListJson)
        bundle.putString(PARAM_CACHED_CALLBACK_KEY, sharedCallbackKey)
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Credit and loan get their own verification screens, and any other corp type returns without
     * showing anything. The loan screen takes the RRN from the intent's EXTRA_RRN and does not use
     * the signature.
     */
    override fun requestSignature(finCorpType: FinCorpType, signature: String) {
        val fragment = when (finCorpType) {
            FinCorpType.PI_CREDIT -> {
                CreditRrnVerificationFragment
                    .newInstanceForCorpType(finCorpType, signature, true)
            }
            FinCorpType.PI_LOAN -> {
                LoanRrnVerificationFragment.newInstance(
                    intent.getStringExtra(EXTRA_RRN)
                )
            }
            else -> return
        }
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Starts an import without a transaction id or callback key, unlike showNpkiImport.
     */
    override fun showCopyNPKI(finCorpType: FinCorpType, npkiCopyType: NpkiCopyType) {
        val fragment = NPKIImportFragment()
        val bundle = Bundle()
        bundle.putSerializable(
            "argumentRegisterType",
            finCorpType
        )
        bundle.putSerializable(
            "param_import_type",
            npkiCopyType
        )
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * Opens the certificate delete list. The transaction id is stored with putSerializable, which
     * accepts the String as a Serializable.
     */
    override fun deliverCallback(transactionId: String?, callbackKey: String?) {
        val fragment = NPKIListForCertDeleteFragment()
        val bundle = Bundle()
        bundle.putSerializable(PARAM_TRANSACTION_ID, transactionId)
        if (callbackKey != null) {
            bundle.putString(PARAM_CACHED_CALLBACK_KEY, callbackKey)
        }
        fragment.arguments = bundle
        NavigationManager.showFragment(this, fragment)
    }

    /**
     * The dialog cannot be dismissed by touching outside, and both the confirm button and the back
     * key close the activity, so once it shows the user can only leave. The message gravity is
     * applied after show() because the message TextView exists only from then on.
     */
    private fun showMessageDialog(msgResId: Int, gravity: Int = Gravity.CENTER) {
        val msgDialog = AlertDialog.Builder(this)
            .setMessage(msgResId)
            .setPositiveButton(R.string.confirm, ::closeOnConfirm)
            .show()

        msgDialog.findViewById<TextView>(android.R.id.message)?.gravity = gravity

        msgDialog.setCanceledOnTouchOutside(false)
        msgDialog.setOnKeyListener(::closeOnBackKey)
    }

    private fun closeOnConfirm(di: DialogInterface, i: Int) {
        finishWithResult(RESULT_CODE_SUCCESS)
    }

    /**
     * Acts on ACTION_UP only, so one back press finishes once. Consuming the event also keeps the
     * dialog from cancelling itself and leaving the activity open. Other keys return false and
     * keep their default handling.
     */
    private fun closeOnBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(RESULT_CODE_SUCCESS)
            dialog.dismiss()
            true
        } else {
            false
        }
    }

    private fun getMockAccountListJson(): String {
        return "[{\n\t\t\"corpId\": \"004\",\n\t\t\"accName\": \"KB 잔돈 주식 투자 통장1\",\n\t\t\"accNum\": \"1234-5678-01230\"\n\t},\n\t{\n\t\t\"corpId\": \"004\",\n\t\t\"accName\": \"KB 잔돈 주식 투자 통장2\",\n\t\t\"accNum\": \"1234-5678-01231\"\n\t},\n\t{\n\t\t\"corpId\": \"004\",\n\t\t\"accName\": \"KB 잔돈 주식 투자 통장3\",\n\t\t\"accNum\": \"1234-5678-01232\"\n\t},\n\t{\n\t\t\"corpId\": \"004\",\n\t\t\"accName\": \"KB 잔돈 주식 투자 통장4\",\n\t\t\"accNum\": \"1234-5678-01233\"\n\t}\n]"
    }

    /**
     * Posts onto handler, so the activity finishes 300 ms after the call. Used after opening an
     * in-app page and after reporting a login result.
     */
    fun finishAfterDelay() {
        handler.postDelayed({
            finishWithResult(RESULT_CODE_SUCCESS)
        }, 300)
    }

    companion object {
        /**
         * -1 equals Activity.RESULT_OK, so result codes compared against it in onActivityResult
         * match the standard OK result.
         */
        const val RESULT_CODE_SUCCESS: Int = -1
        const val SHOW_STOCK_ACCOUNT_LIST: Int = -2
        const val SHOW_LOGIN_START: Int = -3

        /**
         * Keys used both in the intents this activity reads and in the fragment arguments it
         * builds.
         */
        const val PARAM_TRANSACTION_ID = "param_transaction_id"
        const val PARAM_LOGIN_ID = "param_login_id"
        const val PARAM_CACHED_CALLBACK_KEY: String = "param_cached_callback_key"

        const val TAG = "TechFinMainActivity"
        /**
         * Request code of the login started from handleSdkInitSuccess; onActivityResult tells it
         * apart from the provider's loginStatus code.
         */
        const val REQUEST_CODE_LOGIN: Int = 10001
        const val EXTRA_REGISTERED_SEQ: String = "extra_param_registerd_seq"
        const val EXTRA_SHOW_FRAGMENT: String = "extra_param_show_fragment"
        const val EXTRA_CORP_TYPE: String = "extra_param_corp_type"
        const val EXTRA_CORP_ID: String = "extra_param_corp_id"
        const val EXTRA_RRN: String = "extra_rrn"
        const val EXTRA_ONLY_RESUME: String = "extra_param_only_resume"
        const val EXTRA_CALLBACK_URL: String = "extra_callback_url"
        const val EXTRA_REG_ALL: String = "extra_reg_all"
        /**
         * The same string as the key onCreate and onSaveInstanceState use for the login id.
         */
        const val LOGIN_ID_KEY = "loginId"
        const val SHOW_TYPE_23 = 0x17
        const val SHOW_TYPE_35 = 0x23
        /**
         * SHOW_TYPE_NONE and SHOW_TYPE_DEFAULT share the value 0, and dispatchShowFragment tests
         * only SHOW_TYPE_NONE.
         */
        const val SHOW_TYPE_NONE = 0
        const val SHOW_TYPE_30 = 0x1e
        const val SHOW_TYPE_DEFAULT = 0
        /**
         * These values select the dispatch branches. SHOW_CORP_LOGIN is also the fallback when the
         * intent has no show type.
         */
        const val SHOW_CORP_LOGIN = 0x3
        const val SHOW_STOCK_PW_INPUT = 0x4
        const val SHOW_ID_CARD_CAPTURE = 0x5
        const val SHOW_TELECOM_LOGIN = 0x6
        const val SHOW_NPKI_CERT_SIGN_CHECK = 0x7
        const val SHOW_NPKI_IMPORT = 0x8
        const val SHOW_NPKI_EXPORT = 0x9
        const val SHOW_NPKI_DELETE = 0xa
        const val SHOW_SDK_LOGIN = 0x14
    }
}
