/*
 * Shows a one-time login number with a countdown of its remaining seconds. On resume it checks the
 * id type, clears any stored number on the first resume only, and fetches a number on the IO
 * dispatcher behind a progress dialog. The fetched OneTimeLoginNumber sits in one field that is
 * shared by the fetch job, the countdown job and the saved instance state. On success the number
 * is shown in two groups and a once-a-second countdown runs, fetching again at zero. Other
 * response states lead to retry, login or error popups, and pausing cancels both jobs.
 */
package com.navercorp.nid.login.otn.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import app.ui.login.LoginScrollBinding
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager
import com.navercorp.nid.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NidOneTimeNumberActivity : NidActivityBase() {
    private lateinit var binding: LoginScrollBinding
    /**
     * Set on the first resume and kept across recreation through the saved state, so
     * clearOneTimeNumber runs only on that first resume and not on later resumes or after
     * recreation.
     */
    private var isLoginActivityStarted = false
    /**
     * Last fetched number. It is null when nothing is held or the last fetch threw. Later fetches
     * reuse it unless isInvalid() is true, and the countdown reads it every tick.
     */
    private var oneTimeLoginNumber: OneTimeLoginNumber? = null
    private val oneTimeLoginNumberManager: OneTimeLoginNumberManager =
        OneTimeLoginNumberManager()
    /**
     * Handles kept so that onPause, cancelJobs and the progress dialog's cancel listener can stop
     * the fetch and countdown coroutines.
     */
    private var fetchJob: Job? = null
    private var countdownJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = LoginScrollBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * 초기표시 정보
     */
    private fun init() {
        this.binding.icon.setOnClickListener(this::onCloseClick)
        this.binding.arrow.setOnClickListener(this::onHelpClick)
        // Dashes fill the number, remaining time and id until a fetch succeeds.
        this.binding.subtitle.text = String.format(
            NidAppContext.getString(R.string.nid_otn_number_format),
            "----",
            "----"
        )
        binding.message.text = String.format(NidAppContext.getString(R.string.nid_otn_remain_time_format), "--")
        binding.title.text = Html.fromHtml(
            String.format(
                NidAppContext.getString(R.string.nid_otn_id_format),
                "--------"
            )
        )
        setCancelableProgress(false)
        if (AppUtil.isNaverApp(this)) {
            binding.footer.visibility = View.GONE
        }
    }

    /**
     * X표시 버튼을 눌렀을 때
     *
     * @param view X표시 버튼
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * 도움말 버튼을 눌렀을 때
     *
     * @param view 도움말 버튼
     */
    private fun onHelpClick(view: View) {
        // The help URL resource is formatted with the device locale, then opened in a web view
        // activity.
        val url = String.format(NidAppContext.getString(R.string.nid_otn_help_url), DeviceUtil.getLocale(this))
        NLoginGlobalUIManager.startWebviewActivity(this, url, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "onPause")
        // Both jobs run in standalone scopes on the main dispatcher, so they are cancelled here;
        // the next onResume starts a fresh fetch, which restarts the countdown on success.
        fetchJob?.cancel()
        countdownJob?.cancel()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Restores the number and the started flag written by onSaveInstanceState before onResume
        // runs, so a recreated screen skips the clear and can reuse a still-valid number.
        oneTimeLoginNumber = savedInstanceState.getParcelable(LOGIN_NUMBER_KEY)
        isLoginActivityStarted = savedInstanceState.getBoolean(IS_LOGIN_ACTIVITY_STARTED_KEY)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")
        // For this id type the screen closes before any fetch is made.
        if ("OG" == DorvoTecManager.getIdType()) {
            // 접근을 허용하지 않습니다.
            finish()
            return
        }
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true
            oneTimeLoginNumberManager.clearOneTimeNumber(this)
        }
        // A fetch runs on every resume; it keeps the held number unless that number is null or
        // invalid.
        requestOneTimeNumber()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(LOGIN_NUMBER_KEY, oneTimeLoginNumber)
        outState.putBoolean(IS_LOGIN_ACTIVITY_STARTED_KEY, isLoginActivityStarted)
    }

    /**
     * 진행중인 작업들을 취소
     */
    private fun cancelJobs() {
        fetchJob?.cancel()
        countdownJob?.cancel()
    }

    /**
     * 일회용 번호 뷰 갱신
     *
     * @param oneTimeLoginNumber 일회용 로그인 번호 모델
     */
    private fun showLoginNumber(oneTimeLoginNumber: OneTimeLoginNumber?) {
        if (oneTimeLoginNumber != null) {
            val loginNumber: String? = oneTimeLoginNumber.number
            // A null effective id leaves the previous title text in place.
            val displayId: String? =
                NaverAccount.getEffectiveIdFromFullId(oneTimeLoginNumber.id)

            // Only numbers of at least eight characters are shown, split as characters 0-3 and
            // 4-7; for example, "12345678" fills the format with "1234" and "5678", and any extra
            // characters are dropped. Shorter or null numbers leave the previous text.
            if (loginNumber != null && loginNumber.length >= 8) {
                binding.subtitle.text = String.format(
                    NidAppContext.getString(R.string.nid_otn_number_format),
                    loginNumber.subSequence(0, 4),
                    loginNumber.subSequence(4, 8)
                )
            }

            if (displayId != null) {
                binding.title.text =
                    Html.fromHtml(
                        String.format(
                            NidAppContext.getString(R.string.nid_otn_id_format),
                            displayId
                        )
                    )
            }
        }
    }

    /**
     * 카운트다운 뷰 번호 갱신(초)
     *
     * @param sec 카운트다운 숫자(초)
     */
    private fun updateProgress(sec: Int) {
        // The bar gets the raw seconds while the text clamps negatives to 0, so -3 shows "0".
        binding.progress.progress = sec
        binding.message.text = String.format(
            NidAppContext.getString(R.string.nid_otn_remain_time_format),
            (if (sec < 0) 0 else sec).toString()
        )
    }

    /**
     * 일정 간격으로 카운트다운 하는 코루틴 시작
     */
    private fun startCountdown() {
        countdownJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // Read on every tick, so a replaced number is picked up; a null number counts as
                // 0.
                val expirationInSecond: Long = oneTimeLoginNumber?.expiresInSeconds ?: 0
                updateProgress(expirationInSecond.toInt())

                // At zero or below the countdown starts a new fetch and ends. A new countdown
                // starts only if that fetch returns SUCCESS.
                if (expirationInSecond <= 0) {
                    requestOneTimeNumber()
                    return@launch
                }
                delay(1_000)
            }
        }
    }

    /**
     * 일회용 번호 API 요청하고 갱신
     */
    private fun requestOneTimeNumber() {
        if (fetchJob?.isActive == true) {
            NidLog.e(TAG, "Already loading One-time Number")
        }
        fetchJob = CoroutineScope(Dispatchers.Main).launch {
            if (isFinishing.not()) {
                // The dialog is skipped while finishing; cancelling it stops both jobs.
                showProgress(
                    NidAppContext.getString(R.string.nid_otn_loading),
                    DialogInterface.OnCancelListener { cancelJobs() })
            }
            withContext(Dispatchers.IO) {
                // Waits one second on the IO dispatcher before deciding whether to fetch.
                delay(1_000)
                try {
                    // A new number is requested only when none is held or the held one is invalid,
                    // using all NID cookies plus the full and effective ids. Any Throwable clears
                    // the field, which leads to the retry popup below.
                    if (oneTimeLoginNumber == null || oneTimeLoginNumber?.isInvalid() == true) {
                        oneTimeLoginNumber = oneTimeLoginNumberManager.getOneTimeNumber(
                            this@NidOneTimeNumberActivity,
                            NidCookieManager.getInstance().allNidCookie,
                            DorvoTecManager.getNaverFullId(),
                            DorvoTecManager.getEffectiveId()
                        )
                    }
                } catch (e: Throwable) {
                    oneTimeLoginNumber = null
                }
            }

            if (isFinishing.not()) {
                hideProgress()
            }

            // Popup actions: retry calls this method again, login starts the login activity tagged
            // "one_time_number", and close finishes the activity.
            val onOtnRequestClick =
                DialogInterface.OnClickListener { _, _ -> requestOneTimeNumber() }
            val onStartLoginClick =
                DialogInterface.OnClickListener { _, _ ->
                    DorvoTecManager.startLoginActivity(
                        this@NidOneTimeNumberActivity,
                        "one_time_number",
                        null
                    )
                }
            val onCloseClick = DialogInterface.OnClickListener { _, _ -> finish() }

            if (oneTimeLoginNumber == null) {
                NidLog.d(TAG, "oneTimeLoginNumber is null")
                showPopup(R.string.nid_otn_retry_popup, onOtnRequestClick, onCloseClick)
                return@launch
            }

            // Only SUCCESS shows the number and starts the countdown. FAIL shows dashes and a zero
            // timer with no countdown, WRONG_AUTH shows an error message, NEEDLOGIN cancels both
            // jobs and offers login, and ERROR and any other state offer a retry.
            when (oneTimeLoginNumber?.responseStat) {
                OneTimeLoginNumberManager.OneTimeNumberResponseStat.ERROR -> showPopup(
                    R.string.nid_otn_retry_popup,
                    onOtnRequestClick,
                    onCloseClick
                )
                OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL -> {
                    // Eight dashes pass showLoginNumber's length check, so both groups display
                    // "----" instead of keeping an old number.
                    oneTimeLoginNumber?.number = "--------"
                    binding.message.text = String.format(
                        NidAppContext.getString(R.string.nid_otn_remain_time_format),
                        "0"
                    )
                    showLoginNumber(oneTimeLoginNumber)
                }
                OneTimeLoginNumberManager.OneTimeNumberResponseStat.SUCCESS -> {
                    showLoginNumber(oneTimeLoginNumber)
                    startCountdown()
                    return@launch
                }
                OneTimeLoginNumberManager.OneTimeNumberResponseStat.WRONG_AUTH -> showErrorMessage(
                    LoginErrorCode.OTNVIEW_WRONG_AUTH
                )
                OneTimeLoginNumberManager.OneTimeNumberResponseStat.NEEDLOGIN -> {
                    cancelJobs()
                    showPopup(R.string.nid_otn_login_required_popup, onStartLoginClick, onCloseClick)
                }
                else -> showPopup(R.string.nid_otn_retry_popup, onOtnRequestClick, onCloseClick)
            }
        }
    }

    companion object {
        const val TAG = "NidOneTimeNumberActivity"
        /**
         * Bundle keys shared by onSaveInstanceState and onRestoreInstanceState; both sides must
         * use the same strings.
         */
        const val IS_LOGIN_ACTIVITY_STARTED_KEY = "isLoginActivityStarted"
        const val LOGIN_NUMBER_KEY = "LoginNumber"
    }
}
