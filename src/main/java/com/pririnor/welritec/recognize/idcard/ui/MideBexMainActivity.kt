package com.pririnor.welritec.recognize.idcard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import welritec.analytics.Analytics
import app.idcard.binding.FragmentHostBinding
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.common.toast.WelriTecCommonToast
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.payapp.R
import midebex.MideBexSdk
import logging.Logger
import idcard.IDRecognitionParam

private const val TAG = "recognize-idcard"

// Build.VERSION_CODES.BAKLAVA (API 36), which the compile SDK (35) does not declare yet.
private const val BAKLAVA = 36

/**
 * 신분증진위확인 메인 화면을 담당하는 액티비티입니다.
 *
 * [CustomFontActivity]를 상속하여 사용자 지정 폰트가 적용됩니다.
 */
internal class MideBexMainActivity : CustomFontActivity() {

    /** Activity 뷰 바인딩 */
    lateinit var binding: FragmentHostBinding

    companion object {
        /** 유스케이스 Extra 키 */
        const val EXTRA_USE_CASE = "extraUseCase"

        /** 세션 이름 Extra 키 */
        const val EXTRA_SESSION_NAME = "extraSessionName"

        /** 세션 토큰 Extra 키 */
        const val EXTRA_SESSION_TOKEN = "extraSessionToken"

        /**
         * [MideBexMainActivity]를 시작할 때 사용할 Intent를 만듭니다.
         *
         * @param context Activity context
         * @param param [IDRecognitionParam]
         * @return [MideBexMainActivity] 시작하기 위한 Intent
         */
        fun createIntent(
            context: Context,
            param: IDRecognitionParam
        ): Intent {
            // These keys must match the ones read by the private getters below.
            val intent = Intent(context, MideBexMainActivity::class.java)
            intent.putExtra(EXTRA_USE_CASE, param.useCase)
            intent.putExtra(EXTRA_SESSION_NAME, param.sessionName)
            intent.putExtra(EXTRA_SESSION_TOKEN, param.sessionToken)
            return intent
        }

        /**
         * 지정한 [Activity]에서 [MideBexMainActivity]를 시작합니다.
         *
         * @param sourceActivity 시작하는 Activity
         * @param requestCode request code
         * @param param [IDRecognitionParam]
         */
        fun launchFromActivity(sourceActivity: Activity, requestCode: Int, param: IDRecognitionParam) {
            val intent = createIntent(context = sourceActivity, param = param)
            sourceActivity.startActivityForResult(intent, requestCode)
        }

        /**
         * 지정한 [Fragment]에서 [MideBexMainActivity]를 시작합니다.
         *
         * @param sourceFragment 시작하는 Fragment
         * @param requestCode request code
         * @param param [IDRecognitionParam]
         */
        fun launchFromFragment(sourceFragment: Fragment, requestCode: Int, param: IDRecognitionParam) {
            val context = sourceFragment.requireContext()
            val intent = createIntent(context = context, param = param)
            sourceFragment.startActivityForResult(intent, requestCode)
        }

        /**
         * 시작에 사용된 Intent에서 유스케이스를 반환합니다.
         */
        private fun getUseCase(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_USE_CASE)
        }

        /**
         * 시작에 사용된 Intent에서 세션 이름을 반환합니다.
         */
        private fun getSessionName(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_SESSION_NAME)
        }

        /**
         * 시작에 사용된 Intent에서 세션 토큰을 반환합니다.
         */
        private fun getSessionToken(intent: Intent): String? {
            return intent.getStringExtra(EXTRA_SESSION_TOKEN)
        }
    }

    /**
     * 엣지 투 엣지 옵션을 설정합니다.
     */
    private fun configureEdgeToEdge() {
        // BAKLAVA and later draw edge to edge and size the statusBar and navBar placeholders from
        // insets. Earlier versions hide the placeholders and colour the system bars directly.
        if (Build.VERSION.SDK_INT >= BAKLAVA) {
            binding.topDividerView.isVisible = true
            binding.bottomDividerView.isVisible = true
            window.setNavigationBarColor(Color.TRANSPARENT)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                applyWindowInsets(view, insets)
            }
        } else {
            binding.topDividerView.isVisible = false
            binding.bottomDividerView.isVisible = false
            with(window) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setStatusBarColor(context.getColor(R.color.statusBarBackground))
                setNavigationBarColor(context.getColor(R.color.navigationBarBackground))
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                // Together with the cutout mode, this lets content lay out behind the status bar
                // on older versions.
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    /**
     * 시스템 바 인셋에 맞춰 statusBar, navBar 높이를 설정합니다.
     *
     * @param v rootView
     */
    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The placeholder heights follow the system bar insets. For example, a top inset of 63 px
        // makes statusBar 63 px tall. The insets are returned unconsumed.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Throws if the view has no layout params yet.
        val statusBarLayoutParams = binding.topDividerView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        statusBarLayoutParams.height = systemBars.top
        binding.topDividerView.layoutParams = statusBarLayoutParams
        val navBarLayoutParams = binding.bottomDividerView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        navBarLayoutParams.height = systemBars.bottom
        binding.bottomDividerView.layoutParams = navBarLayoutParams
        return insets
    }

    /**
     * The SDK check runs before inflating, so on that early finish binding is never assigned and
     * must not be touched later in this instance.
     */
    override fun onCreateActivity(savedInstanceState: Bundle?) {
        // 라이브러리 초기화 여부 확인
        if (!MideBexSdk.isInitialized()) {
            val errorCode = MideBexSdk.lastErrorCode()
            Logger.warn(tag = TAG, message = "SDK has not been initialized. Finish activity. (lastErrorCode=$errorCode)")

            // The toast uses the application context because this activity is finishing.
            val errorMessage = getErrorMessage(errorCode)
            if (errorMessage != null) {
                WelriTecCommonToast.makeText(
                    context = application,
                    text = errorMessage,
                    duration = WelriTecCommonToast.Duration.LONG
                ).show()
            }

            finish()
            return
        }

        // 폰트 적용
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        configureEdgeToEdge()

        // 설정에 따라 화면 캡처 방지(FLAG_SECURE) 설정
        if (!MideBexSdk.session().isConfigAvailable()) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // (화면회전 등의 이유로) 프래그먼트가 다시 생성되었을 땐 건너뜁니다.
        if (savedInstanceState != null) {
            // The fragment manager restores the fragment on recreation. Returning here also skips
            // the analytics event below.
            return
        }

        val fragment = createFragment()
        if (fragment == null) {
            finish()
            return
        }

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(binding.fragmentContainer.id, fragment)
        fragmentTransaction.commit()

        Analytics.sendLcsEvent(
            category = "etcs",
            lcsCode = "/setting/idcardcam"
        )
    }

    /**
     * Starts the session on every creation, including recreation, but only when the SDK is
     * initialized.
     */
    override fun onPostCreateActivity(savedInstanceState: Bundle?) {
        super.onPostCreateActivity(savedInstanceState)

        if (MideBexSdk.isInitialized()) {
            MideBexSdk.session()
                .startSession(application)
                .attachActivity(this)
        }
    }

    /**
     * Runs before any onCreate callback, so config initialization is requested before
     * onCreateActivity reads isConfigAvailable.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)

        // 라이브러리 설정 초기화 요청
        if (MideBexSdk.isInitialized()) {
            MideBexSdk.session().configProvider.initialize()
        }
    }

    /**
     * All three extras are required, and a missing one makes onCreateActivity finish. Only null is
     * rejected, so an empty string passes despite the log text.
     */
    fun createFragment(): MideBexMainFragment? {
        val useCase = getUseCase(intent)
        if (useCase == null) {
            Logger.warn(tag = TAG, message = "UseCase must not be empty.")
            return null
        }

        val sessionName = getSessionName(intent)
        if (sessionName == null) {
            Logger.warn(tag = TAG, message = "SessionName must not be empty.")
            return null
        }

        val sessionToken = getSessionToken(intent)
        if (sessionToken == null) {
            Logger.warn(tag = TAG, message = "SessionToken must not be empty.")
            return null
        }

        return MideBexMainFragment.newInstance(
            useCase = useCase,
            sessionName = sessionName,
            sessionToken = sessionToken
        )
    }

    /**
     * 초기화 실패 에러 코드를 받아 대응되는 에러 메시지를 생성해 반환합니다.
     *
     * @param errorCode 라이브러리로부터 받은 에러코드
     * @return 대응되는 에러 메시지
     */
    fun getErrorMessage(errorCode: String): String? {
        // Both branches return the same string, so this never returns null and the toast is always
        // shown.
        return when (errorCode) {
            "errorProcessRestarted" -> {
                getString(R.string.sdkInitializationError)
            }

            else -> {
                getString(R.string.sdkInitializationError)
            }
        }
    }

    /**
     * Clears session data before super.onDestroy. The clear is skipped when the SDK was never
     * initialized.
     */
    override fun onDestroy() {
        // 라이브러리 사용이 종료되면 세션 데이터 정리 요청
        if (MideBexSdk.isInitialized()) {
            MideBexSdk.session().clearSession()
        }

        super.onDestroy()
    }
}
