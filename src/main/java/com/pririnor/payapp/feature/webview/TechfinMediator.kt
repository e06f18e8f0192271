/*
 * Connects the app to the Techfin library. initialize stores the application context, sets up
 * logging, fills each library holder with an app implementation and registers a local broadcast
 * receiver for login and logout actions. When the receiver gets a finished login or logout action,
 * it calls onLoginFinished or onLogoutFinished. Each of these notifies LoginManager's listeners
 * first and then LoginDelegator. initialize must run before appContext is read, because the
 * backing lateinit field is unset until then.
 */
package com.pririnor.payapp.feature.webview

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.AppInfo2Holder
import com.naver.android.techfinlib.common.ClientHolder
import com.naver.android.techfinlib.common.ContextProviderHolder
import com.naver.android.techfinlib.common.EnvironmentConfigHolder
import com.naver.android.techfinlib.common.GatewayHolder
import com.naver.android.techfinlib.common.PolicyHolder
import com.naver.android.techfinlib.common.ProfileHolder
import com.naver.android.techfinlib.common.SessionHolder
import com.naver.android.techfinlib.common.SettingsHolder
import com.naver.android.techfinlib.common.TokenHolder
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
	 * Set only by initialize. Reading appContext before that throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var _appContext: Context
	val appContext: Context
		get() = _appContext
	/**
	 * One receiver instance is created with the object, so registerLoginReceiver always registers
	 * this same receiver object.
	 */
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

		// If SemVersion.parse throws, the raw string is used as the version, so logger setup still
		// goes ahead.
		val version =
			try {
				val parsed = SemVersion.parse("3.7.1")
				parsed.numericVersion
			} catch (e: Throwable) {
				"3.7.1"
			}

		Logger.initClient(
			app = application,
			version = version,
			buildNumber = "3.7.1",
		)

		// The holders are filled before registerLoginReceiver runs, so they are already set when a
		// login broadcast can first arrive.
		ContextProviderHolder.value = AppContextProvider
		AccountHolder.provider = LoginDelegator
		ClientHolder.provider = WebViewDelegatorImpl()
		PolicyHolder.provider = UserAgentImpl()
		EnvironmentConfigHolder.value = DeviceInfoProvider()
		// appContext is safe to read here because _appContext was assigned at the start of
		// initialize.
		ProfileHolder.provider = NnbDelegatorImpl(appContext)
		AnalyticsTrackerHolder.value = AnalyticsLogger()
		TokenHolder.provider = ScreenViewTracker()
		SettingsHolder.provider = DisabledFlagImpl()
		AppInfo2Holder.value = AppInfoProvider()
		GatewayHolder.provider = UrlEncryptor()
		SessionHolder.provider = WebViewLauncher(featureNavigator)

		registerLoginReceiver()
	}

	fun onLoginFinished() {
		LoginManager.notifyLoggedIn()
		LoginDelegator.notifyLoggedIn()
	}

	fun onLogoutFinished() {
		LoginManager.notifyLoggedOut()
		LoginDelegator.notifyLoggedOut()
	}

	fun registerLoginReceiver() {
		// Four actions are registered, but onReceive acts only on the two finished actions. The
		// started actions reach the receiver and fall through the when without effect.
		val filter = IntentFilter()
		filter.addAction("com.nhn.android.nid.login.started")
		filter.addAction("com.nhn.android.nid.login.finished")
		filter.addAction("com.nhn.android.nid.logout.started")
		filter.addAction("com.nhn.android.nid.logout.finished")
		LocalBroadcastManager.getInstance(appContext).registerReceiver(loginEventReceiver, filter)
	}

	class LoginEventReceiver : BroadcastReceiver() {
		override fun onReceive(
			context: Context?,
			intent: Intent?,
		) {
			// A null intent gives a null action, which matches no branch, so nothing is notified.
			val action = intent?.action
			when (action) {
				"com.nhn.android.nid.login.finished" -> onLoginFinished()
				"com.nhn.android.nid.logout.finished" -> onLogoutFinished()
			}
		}
	}
}
