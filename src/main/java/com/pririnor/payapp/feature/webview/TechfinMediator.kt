package com.pririnor.payapp.feature.webview

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.naver.android.techfinlib.common.AnalyticsLoggerHolder
import com.naver.android.techfinlib.common.AppContextHolder
import com.naver.android.techfinlib.common.AppInfoHolder
import com.naver.android.techfinlib.common.DeviceInfoHolder
import com.naver.android.techfinlib.common.DisabledFlagHolder
import com.naver.android.techfinlib.common.GatewayHolder
import com.naver.android.techfinlib.common.LoginDelegatorHolder
import com.naver.android.techfinlib.common.NnbDelegatorHolder
import com.naver.android.techfinlib.common.ScreenViewTrackerHolder
import com.naver.android.techfinlib.common.UserAgentHolder
import com.naver.android.techfinlib.common.WebViewDelegatorHolder
import com.naver.android.techfinlib.common.WebViewLauncherHolder
import com.pririnor.payapp.common.app.nav.feature.FeatureNavigator
import com.pririnor.welritec.core.support.SemVersion
import logging.Logger
import app.webview.AnalyticsLogger
import app.webview.AppContextProvider
import app.webview.AppInfoProvider
import app.webview.DeviceInfoProvider
import app.webview.DisabledFlagImpl
import app.webview.LoginDelegator
import app.webview.NnbDelegatorImpl
import app.webview.ScreenViewTracker
import app.webview.UrlEncryptor
import app.webview.UserAgentImpl
import app.webview.WebViewDelegatorImpl
import app.webview.WebViewLauncher

/**
 * App에서 Techfin 라이브러리의 초기화와 로그인/로그아웃 상태 변경을 관리한다.
 */
@Suppress("MemberVisibilityCanBePrivate")
object TechfinMediator {
	/**
	 * Read through appContext. Reading it before initialize throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var _appContext: Context
	val appContext: Context
		get() = _appContext
	val loginEventReceiver = LoginEventReceiver()

	interface LoginListener {
		fun onLoggedIn()
		fun onLoggedOut()
	}

	fun initialize(
		application: Application,
		featureNavigator: FeatureNavigator,
	) {
		_appContext = application.applicationContext

		val version =
			try {
				// If parsing throws, the unparsed string is passed to the logger as the version.
				val parsed = SemVersion.parse("3.7.1")
				parsed.numericVersionString
			} catch (e: Throwable) {
				"3.7.1"
			}

		Logger.initClient(
			app = application,
			version = version,
			buildNumber = "3.7.1",
		)

		AppContextHolder.provider = AppContextProvider
		LoginDelegatorHolder.provider = LoginDelegator
		WebViewDelegatorHolder.provider = WebViewDelegatorImpl()
		UserAgentHolder.provider = UserAgentImpl()
		DeviceInfoHolder.provider = DeviceInfoProvider()
		// This needs appContext, so it must stay after the assignment of _appContext above.
		NnbDelegatorHolder.provider = NnbDelegatorImpl(appContext)
		AnalyticsLoggerHolder.provider = AnalyticsLogger()
		ScreenViewTrackerHolder.provider = ScreenViewTracker()
		DisabledFlagHolder.provider = DisabledFlagImpl()
		AppInfoHolder.value = AppInfoProvider()
		GatewayHolder.provider = UrlEncryptor()
		WebViewLauncherHolder.provider = WebViewLauncher(featureNavigator)

		registerLoginReceiver()
	}

	fun onLoginFinished() {
		LoginManager.notifyLoggedIn()
		// App-side listeners in LoginManager are notified before LoginDelegator, both on login and
		// on logout.
		LoginDelegator.notifyLoggedIn()
	}

	fun onLogoutFinished() {
		LoginManager.notifyLoggedOut()
		LoginDelegator.notifyLoggedOut()
	}

	fun registerLoginReceiver() {
		val filter = IntentFilter()
		filter.addAction("com.nhn.android.nid.login.started")
		filter.addAction("com.nhn.android.nid.login.finished")
		filter.addAction("com.nhn.android.nid.logout.started")
		filter.addAction("com.nhn.android.nid.logout.finished")
		// Registered with LocalBroadcastManager, so only broadcasts sent through it inside this
		// process arrive here.
		LocalBroadcastManager.getInstance(appContext).registerReceiver(loginEventReceiver, filter)
	}

	class LoginEventReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context?,
			intent: Intent?,
		) {
			val action = intent?.action
			// Only the two finished actions notify listeners. The started actions match the filter
			// but fall through, as does a null intent.
			when (action) {
				"com.nhn.android.nid.login.finished" -> onLoginFinished()
				"com.nhn.android.nid.logout.finished" -> onLogoutFinished()
			}
		}
	}
}
