/*
 * Wraps the login SDK: one-time initialization with migration, plus pass-through calls for login
 * state, the login and info screens, logout and SSO login. initialize runs on the IO dispatcher
 * under a mutex, so concurrent callers wait for the first one, and calls after a finished
 * migration return at once. Initialization errors are logged, not thrown. nonBlockingInitialize
 * starts the same work in the app scope without waiting for it.
 */
package com.pririnor.payapp.core.auth.provider.nlogin

import android.app.Activity
import android.content.Context
import app.di.factory.DispatcherProvider
import com.navercorp.nid.login.NaverLoginSdk
import com.navercorp.nid.login.DorvoTecManager
import com.navercorp.nid.login.api.model.LoginResult
import com.navercorp.nid.login.callback.LogoutEventCallback
import com.navercorp.nid.login.callback.SSOLoginCallback
import coroutine.AppCoroutineScope
import logging.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import nid.login.sdk.initializeWithMigration

/**
 * 네이버 로그인 SDK 호출을 감싸는 프록시.
 */
class NLoginAuthProxy(
    private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
) {
    private val mutex = Mutex()
    /**
     * Set only in onFinish, so if the SDK stops early or throws, the flag stays false and the next
     * initialize tries again.
     */
    private var migrationDone = false

    /**
     * These getters ask the SDK on every read and cache nothing.
     */
    val idNo: String? get() = DorvoTecManager.getIdNo()
    val effectiveId: String? get() = DorvoTecManager.getEffectiveId()
    val cookie: String? get() = DorvoTecManager.getCookie()
    val loginAccountInfo: LoginResult.AccountInfo? get() = DorvoTecManager.getLoginAccountInfo()

    /**
     * SDK 초기화(마이그레이션 포함). 이미 완료된 경우 아무 것도 하지 않는다.
     */
    suspend fun initialize() =
        withContext(dispatcherProvider.ioDispatcher) {
            mutex.withLock {
                if (migrationDone) return@withLock

                // Suspends while still holding the mutex until onFinish or one of the fallback
                // resumes runs.
                suspendCancellableCoroutine<Unit> { continuation ->
                    runCatching {
                        NaverLoginSdk.initializeWithMigration(
                            ctx = appContext,
                            svc = "payapp",
                            ckey = "001",
                            setNNBCookie = true,
                            callback =
                                object : NaverLoginSdk.MigrationCallback {
                                    override fun onFinish() {
                                        migrationDone = true
                                        continuation.resume(Unit)
                                    }
                                },
                        )
                        // Without a WebView the SDK stops before the migration and never calls onFinish.
                        if (NaverLoginSdk.isNotInitialized) continuation.resume(Unit)
                    }.onFailure { throwable ->
                        Logger.d("Failed to initialize NaverLoginSDK.\n${throwable.stackTraceToString()}")
                        // If onFinish already resumed before the exception, a second resume would
                        // throw IllegalStateException.
                        if (continuation.isCompleted) return@onFailure
                        continuation.resume(Unit)
                    }
                }
            }
        }

    /**
     * The caller gets no result or error back, so login calls made right after may run before
     * initialization ends.
     */
    fun nonBlockingInitialize() {
        appScope.launch {
            initialize()
        }
    }

    fun isLoggedIn(): Boolean = DorvoTecManager.isLoggedIn()

    fun startLoginActivity(context: Context): Boolean {
        // Throws IllegalArgumentException for a non-Activity context, such as the application
        // context.
        require(context is Activity) { "context must be UI bound one." }
        return DorvoTecManager.startLoginActivity(context)
    }

    fun startLoginInfoActivity(context: Context) {
        require(context is Activity) { "context must be UI bound one." }
        DorvoTecManager.startLoginInfoActivity(context)
    }

    /**
     * Uses the application context, so no Activity is needed here.
     */
    fun logout(logoutCallback: LogoutEventCallback) {
        DorvoTecManager.logout(appContext, logoutCallback)
    }

    fun nonBlockingSsoLogin(ssoCallback: SSOLoginCallback) {
        DorvoTecManager.nonBlockingSsoLogin(appContext, ssoCallback)
    }
}
