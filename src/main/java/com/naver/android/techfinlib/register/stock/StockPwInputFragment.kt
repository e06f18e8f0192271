/*
 * Collects a password for each account in a request passed through the fragment arguments, one
 * account at a time, using an on-screen secure keypad. checkArgs parses the request and builds a
 * matching response, and loadItemAt pushes the current account's logo, label and number into the
 * view model, whose LiveData observeUi binds to the views. Keypad callbacks either refresh the
 * masked text or hand the entered data to the view model. Its saveSuccess result is recorded in
 * the response at curIndex and then either advances to the next account or clears the input. After
 * the last account, the response JSON goes to a callback looked up in SharedCallbackRegistry by
 * the cached key, the key is removed and the screen closes back.
 */
package com.naver.android.techfinlib.register.stock

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import io.reactivex.schedulers.Schedulers
import com.naver.android.techfinlib.BaseFragment
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.loadUrl
import com.naver.android.techfinlib.model.StockPwRequest
import com.naver.android.techfinlib.model.StockPwRequestItem
import com.naver.android.techfinlib.model.StockPwResponse
import com.naver.android.techfinlib.register.keypad.KeyPadControll
import com.naver.android.techfinlib.repository.CorpInfoRepository
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.scrap.FinScrapContext
import com.naver.android.techfinlib.setToastGravity
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWUtils
import com.quarira.transkey.ITransKeyActionListener
import com.quarira.transkey.ITransKeyActionListenerEx
import com.quarira.transkey.ITransKeyCallbackListener
import ui.binding2.ItemBinding
import ui.binding2.SearchLayoutBinding
import io.reactivex.rxkotlin.subscribeBy
import logging.Logger
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The fragment is its own click listener and is passed three times to KeyPadControll, once for
 * each keypad listener interface, so every keypad event returns to the overrides at the bottom.
 */
class StockPwInputFragment :
    BaseFragment(),
    View.OnClickListener,
    ITransKeyActionListener,
    ITransKeyActionListenerEx,
    ITransKeyCallbackListener {
    companion object {
        const val TAG = "StockPwInputFragment"

        const val PARAM_ACCOUNT_LIST = "param_account_list"
        const val PARAM_CACHED_CALLBACK_KEY = "param_cached_callback_key"

        const val LIMIT_USE_BLOCK_COUNT = 5
        const val MAX_INPUT_LENGTH = 50
        const val LINE_PADDING = 5
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter's !! throws if
     * views are touched outside that window.
     */
    private var _binding: SearchLayoutBinding? = null
    internal val binding get() = _binding!!
    /**
     * Bound to the same root as _binding, so both bindings wrap one view tree and share its
     * lifetime.
     */
    private var _titleBinding: ItemBinding? = null
    private val titleBinding get() = _titleBinding!!
    override var backClickCode: String = "reg.back"
    /**
     * Key into SharedCallbackRegistry taken from the arguments; when it is absent, no callback is
     * invoked at the end of the flow.
     */
    private var cachedCallbackKey: String? = null
    private var certManager: RSKSWCertManager? = null
    private var allInputed: Boolean = false
    /**
     * Request and response stay null when the account argument is missing, and then loadItemAt and
     * moveToNextItem do nothing beyond moving curIndex.
     */
    private var stockPwRequest: StockPwRequest? = null
    private var stockPwResponse: StockPwResponse? = null
    /**
     * Falls back to the string resource while unset, and to null when the fragment has no context.
     */
    override var titleName: String? = null
        get() = field ?: context?.getString(R.string.stock_pw_input_title)
    /**
     * Scoped to this fragment and first created by observeUi in onCreate.
     */
    internal val stockPwViewModel by lazy {
        ViewModelProvider(this, FinScrapContext.viewModelFactory).get(StockPwViewModel::class.java)
    }
    /**
     * Index into stockPwRequest.items of the account being entered; it starts at 0, only
     * moveToNextItem raises it, and it reaches items.size after the last account.
     */
    private var curIndex = 0
    /**
     * Generated once because it is lazy, so the same 20 bytes go both to the cert manager in
     * onCreate and to the keypad below.
     */
    private val random: ByteArray by lazy { RSKSWUtils.genSecRandom(20) }
    /**
     * Built on first use and calls requireContext, so its first access must happen while the
     * fragment is attached.
     */
    private val keypadControll by lazy { KeyPadControll(requireContext(), random, this, this, this) }
    private val corpInfoRepository by lazy { CorpInfoRepository() }

    /**
     * Must run before loadItemAt(0) in onCreate, because loading reads stockPwRequest; the
     * response is derived from the same parsed request so that its indices match items.
     */
    private fun checkArgs() {
        arguments?.let {
            val accountJson = it.getString(PARAM_ACCOUNT_LIST)

            accountJson?.let {
                Logger.info(TAG, "stockPwRequest: $it")
                StockPwRequest.fromString(it).let {
                    stockPwRequest = it
                    stockPwResponse = StockPwResponse.createFromRequest(it)
                }
            }

            cachedCallbackKey = it.getString(PARAM_CACHED_CALLBACK_KEY)
        }
    }

    /**
     * The keypad is cleared first so that refreshInputState reads the now-empty masked text.
     */
    private fun clearInputText() {
        keypadControll.clearInput()
        refreshInputState()
    }

    /**
     * Only the masked text is shown. Empty input brings back the hint label and disables the
     * action button, so a submit click is possible only with at least one character entered.
     */
    private fun refreshInputState() {
        val editText = keypadControll.maskedText
        if (!editText.isNullOrEmpty()) {
            binding.titleLabel.visibility = View.GONE
            binding.subtitleLabel.text = editText
            binding.actionButton.isEnabled = true
        } else {
            binding.titleLabel.visibility = View.VISIBLE
            binding.subtitleLabel.text = ""
            binding.actionButton.isEnabled = false
        }
    }

    /**
     * Null values are ignored. LiveData delivers only once the fragment is at least started, which
     * is after onCreateView, so these view setters find the binding in place.
     */
    private fun observeUi() {
        stockPwViewModel.apply {
            corpLogoUrl.observe(this@StockPwInputFragment, Observer { url ->
                url?.let { setCorpLogo(it) }
            })
            accountLabel.observe(this@StockPwInputFragment, Observer { label ->
                label?.let { setAccountLabel(it) }
            })
            accountNo.observe(this@StockPwInputFragment, Observer { accountNo ->
                accountNo?.let { setAccountNumber(it) }
            })
            error.observe(this@StockPwInputFragment, Observer {
                it?.let { showPwInputError(it) }
            })
            saveSuccess.observe(this@StockPwInputFragment, Observer {
                it?.let { handlePwResult(it) }
            })
            loading.observe(this@StockPwInputFragment, Observer { loading ->
                loading?.let { setInProgress(it) }
            })
        }
    }

    /**
     * Showing has two cases: a keypad that is not up is raised with changeKeyPadType, while one
     * that is up but hidden just gets its frame made visible again. Hiding only makes the frame
     * invisible, so isShowing stays true and the next show takes the second branch.
     */
    private fun showKeypad(show: Boolean) {
        if (show) {
            if (keypadControll.isShowing == false) {
                keypadControll.changeKeyPadType(4)
            } else if (binding.keypadFrameLayout.visibility == View.INVISIBLE) {
                binding.keypadFrameLayout.visibility = View.VISIBLE
            }
        } else {
            binding.keypadFrameLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Runs after onCreateView, so the binding views handed to the keypad already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        AnalyticsTrackerHolder.value?.trackScreen("MYMONEY_ACCPWINPUT")

        keypadControll.show(
            4,
            4,
            context?.resources?.getString(R.string.stock_pw_keypad_title),
            context?.resources?.getString(R.string.stock_pw_keypad_hint),
            50,
            context?.resources?.getString(R.string.stock_pw_keypad_input_msg),
            line3Padding = 5,
            bReArrange = true,
            keypadFrameLayout = binding.keypadFrameLayout,
            editText = binding.editText,
            keyScrollView = binding.scrollView,
            keyLinearLayout = binding.buttonRow,
            clearImageButton = binding.closeButton,
            keyBallonRelativeLayout = binding.toolbar,
            lastInput = null,
            bUseAtmMode = false,
            screenMinWidth = resources.configuration.smallestScreenWidthDp
        )

        binding.imageFrame.setOnClickListener(this)
        binding.editText.setOnClickListener(this)
        binding.scrollView.setOnClickListener(this)
        binding.buttonRow.setOnClickListener(this)
        binding.titleLabel.setOnClickListener(this)
        binding.subtitleLabel.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
        binding.footerRow.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)

        TokenHolder.provider?.reportScreen("mydata/registration/account/password")
    }

    /**
     * The first back press with a visible keypad only hides it and consumes the event; leaving the
     * screen and sending the analytics code happen only when the keypad is hidden.
     */
    override fun onBackKeyPressed(): Boolean {
        if (keypadControll.isShowing && binding.keypadFrameLayout.visibility == View.VISIBLE) {
            showKeypad(false)
            return true
        }
        NClicksRepository.sendCode("reg.back")
        return super.onBackKeyPressed()
    }

    /**
     * Nine views register this listener, but only these four act, and clicks on the others are
     * ignored. The footer row skips the current account without calling setPwResult, so its
     * response entry is left as createFromRequest made it.
     */
    override fun onClick(v: View?) {
        if (v == binding.titleLabel || v == binding.subtitleLabel) {
            NClicksRepository.sendCode("reg.accpwwinclick")
            showKeypad(true)
        } else if (v == binding.closeButton) {
            clearInputText()
            NClicksRepository.sendCode("reg.reset")
        } else if (v == binding.footerRow) {
            NClicksRepository.sendCode("reg.accaddpass")
            moveToNextItem()
        } else if (v == binding.actionButton) {
            NClicksRepository.sendCode("reg.accpwinput")
            submitPassword()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        keypadControll.onConfigurationChanged(newConfig)
    }

    /**
     * The cert manager gets the shared random value before the keypad is built with it, and
     * arguments are parsed before the first account is loaded.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        RSKSWCertManager.getInstance(requireContext()).also { certManager ->
            certManager.setCertPwdModeMTranskey(random)
            this@StockPwInputFragment.certManager = certManager
        }

        checkArgs()
        observeUi()
        loadItemAt(0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SearchLayoutBinding.inflate(inflater, container, false).also {
            _titleBinding = ItemBinding.bind(it.root)
        }
        return binding.root
    }

    /**
     * The keypad is dismissed before the bindings are dropped, since it was wired to views from
     * this binding.
     */
    override fun onDestroyView() {
        keypadControll.dismissIfShowing()
        super.onDestroyView()
        _binding = null
        _titleBinding = null
    }

    /**
     * The delayed post lets the screen settle before the keypad appears; view?. skips the post
     * when there is no view.
     */
    override fun onResume() {
        super.onResume()
        view?.postDelayed({
            showKeypad(true)
        }, 300)
    }

    /**
     * The first subscribeBy lambda is the error handler: if the repository fails, the logo URL is
     * built from corpId, so corpId "X" gives ".../banktitle/X.png". Label and number are set right
     * away without waiting for the logo.
     */
    internal fun loadAccountItem(item: StockPwRequestItem) {
        corpInfoRepository.getCorpInfo(item.corpId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeBy({
                stockPwViewModel.updateCorpLogoUrl("https://static.example/static/m/account/banktitle/" + item.corpId + ".png")
            }) {
                stockPwViewModel.updateCorpLogoUrl(it.logo2Url)
            }
        stockPwViewModel.updateAccountLabel(item.accName)
        stockPwViewModel.updateAccountNo(item.accNum)
    }

    /**
     * Out-of-range indices are ignored; with 2 items, idx 2 loads nothing, which moveToNextItem
     * relies on after the last account.
     */
    internal fun loadItemAt(idx: Int) {
        stockPwRequest?.let {
            if (idx < it.items.size) {
                loadAccountItem(it.items[idx])
            }
        }
    }

    /**
     * With 2 items and curIndex 0, the index becomes 1, item 1 is loaded and the input is reset.
     * With curIndex 1, it becomes 2, nothing loads, the response is delivered and the screen
     * closes. If the key is null, missing, or maps to something other than a StockPwCallback,
     * nothing is delivered, but the registry entry is still removed and the screen still closes.
     */
    internal fun moveToNextItem() {
        curIndex += 1
        loadItemAt(curIndex)
        stockPwRequest?.let {
            if (curIndex < it.items.size) {
                resetInput()
                return
            }
            stockPwResponse?.let {
                cachedCallbackKey?.let {
                    SharedCallbackRegistry.callbacks[it]
                        ?.let { it as? StockPwCallback }
                }?.let {
                    it.onJsonReceived(stockPwResponse!!.toJsonString())
                }
                SharedCallbackRegistry.remove(cachedCallbackKey)
            }
            callOnBackButton()
        }
    }

    internal fun submitPassword() {
        keypadControll.dispose()
    }

    internal fun resetInput() {
        clearInputText()
        showKeypad(true)
    }

    /**
     * The result must be stored before moveToNextItem raises curIndex, otherwise it would land on
     * the next account's slot.
     */
    internal fun handlePwResult(result: Boolean) {
        stockPwResponse?.setPwResult(curIndex, result)
        if (result) {
            moveToNextItem()
        } else {
            resetInput()
        }
    }

    /**
     * While a request runs, the hint, masked text, footer and icon stop taking clicks and the
     * progress indicator and divider appear.
     */
    internal fun setInProgress(inProgress: Boolean) {
        titleBinding.iconImage.isClickable = !inProgress
        binding.subtitleLabel.isClickable = !inProgress
        binding.titleLabel.isClickable = !inProgress
        binding.footerRow.isClickable = !inProgress
        binding.loadingProgress.visibility = if (inProgress) View.VISIBLE else View.GONE
        binding.divider.visibility = if (inProgress) View.VISIBLE else View.GONE
    }

    internal fun setCorpLogo(logoUrl: String) {
        binding.corpLogoImageView.loadUrl(logoUrl)
    }

    internal fun setAccountLabel(accountLabel: String) {
        binding.firstLabel.text = accountLabel
    }

    /**
     * The hint label combines the account number with a string resource, so for "123" the label
     * reads "123" followed by that text.
     */
    internal fun setAccountNumber(accountNo: String) {
        binding.secondLabel.text = accountNo
        binding.titleLabel.text = accountNo + getString(R.string.stock_pw_input_hint)
    }

    /**
     * Each of the three handled error types shows the keypad again so the user can retry; any
     * other StockPwState is ignored.
     */
    internal fun showPwInputError(pwInputError: StockPwState) {
        if (pwInputError is StockPwState.InputError) {
            Toast.makeText(context, R.string.stock_pw_input_error_msg, Toast.LENGTH_SHORT).apply {
                setToastGravity(Gravity.CENTER_VERTICAL)
            }
            showKeypad(true)
        } else if (pwInputError is StockPwState.UnknownError) {
            Toast.makeText(context, R.string.stock_pw_request_error_msg, Toast.LENGTH_SHORT).apply {
                setToastGravity(Gravity.CENTER_VERTICAL)
            }
            showKeypad(true)
        } else if (pwInputError is StockPwState.MessageError) {
            Toast.makeText(context, pwInputError.msg, Toast.LENGTH_LONG).apply {
                setToastGravity(Gravity.CENTER_VERTICAL)
            }
            showKeypad(true)
        }
    }

    override fun cancel(result: Intent?) {
        // 입력 취소
        resetInput()
    }

    /**
     * Sends the keypad data together with the account at curIndex to the view model. Nothing
     * happens when there is no user name or no request, and the result comes back later through
     * saveSuccess or error.
     */
    override fun done(data: Intent?) {
        NClicksRepository.sendCode("reg.accpwtyping")
        AccountHolder.provider?.userName?.let { userName ->
            stockPwRequest?.let {
                stockPwViewModel.done(userName, it.items[curIndex], data)
            }
        }
    }

    /**
     * Types 0, 1 and 2 all refresh the masked text and button state; any other type is ignored.
     */
    override fun input(type: Int) {
        when (type) {
            0 -> {
                refreshInputState()
            }
            1 -> {
                refreshInputState()
            }
            2 -> {
                refreshInputState()
            }
        }
    }

    override fun maxTextSizeCallback() {
        // 텍스트 사이즈가 최대값이면 Nothing
    }

    override fun minTextSizeCallback() {
        // 텍스트 사이즈가 최소값이면 Nothing
    }
}
