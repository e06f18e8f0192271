/*
 * Keeps one app-wide view of the sign-in state on top of PayAuthManager, and turns login, logout
 * and auth-change events into flow updates. The state lives in stateHolder, which starts as
 * Unknown and becomes Final once an AuthState is posted. authState hides Unknown, so collectors
 * see only real results. Loads start on the first subscription, on the first read of authState,
 * and whenever the manager reports a change; all of them go through applyAuthState. Login
 * navigation hints and user-switch signals go out on two separate event flows.
 */
package com.pririnor.payapp.core.auth

import android.app.Activity
import android.content.Context
import auth.session2.AuthState
import auth.session2.isAuthenticated
import coroutine.AppCoroutineScope
import com.pririnor.payapp.core.extension.onFirstSubscription
import com.pririnor.payapp.core.payauth.PayUserStatus
import com.pririnor.payapp.core.support.createDropOldestFlow
import logging.Logger
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.payauth.PayAuthManager
import app.payauth.PayUserStatusFetcher

@javax.inject.Singleton
class AuthSession @javax.inject.Inject internal constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val appContext: Context,
    private val appScope: AppCoroutineScope,
    private val authenticator: PayAuthManager,
    private val logoutMonitor: LogoutMonitor
) {
    /**
     * Guards the load started in createAuthStateFlow so it is launched at most once.
     */
    private var initialLoad = true

    /**
     * Emits only when applyAuthState sees one signed-in user replaced by a different signed-in
     * user.
     */
    private val stateChangeEvents = createDropOldestFlow<Unit>()
    val stateChanges = stateChangeEvents.asSharedFlow()

    /**
     * Receives NAV_LOGIN or NAV_LOGIN_INFO just before the manager is asked for the matching
     * screen.
     */
    private val navEvents = createDropOldestFlow<AuthSessionNavEvent>()
    val navEventFlow = navEvents.asSharedFlow()

    /**
     * Unknown means nothing has been posted yet; Final wraps the last posted AuthState.
     */
    sealed interface SessionState {
        object Unknown : SessionState
        data class Final(val authState: AuthState): SessionState
    }

    private fun createStateHolder(): MutableStateFlow<SessionState> {
        return MutableStateFlow(SessionState.Unknown)
    }

    private val stateHolder: MutableStateFlow<SessionState> by lazy {
        createStateHolder()
    }

    /**
     * The filter drops Unknown, so a collector waits until the first Final is posted.
     */
    private fun createAuthStateFlow(): Flow<AuthState> {
        val flow = stateHolder.asStateFlow()

        if (initialLoad) {
            initialLoad = false
            appScope.launch {
                applyAuthState(authenticator.getAuthState())
            }
        }

        return flow.filterIsInstance<SessionState.Final>().map { it.authState }
    }

    val authState: Flow<AuthState> by lazy {
        createAuthStateFlow()
    }

    fun authStateFlow(): Flow<AuthState> = authState

    /**
     * Set while a login request runs, so the login's own Unauthenticated post does not send the
     * user back to the logged-out scene.
     */
    @Volatile
    private var authenticating = false

    fun isAuthenticating(): Boolean = authenticating

    /**
     * True once the session knows the user is not signed in; false while the stored result is
     * still loading.
     */
    fun isLoginRequired(): Boolean =
        (stateHolder.value as? SessionState.Final)?.authState is AuthState.Unauthenticated

    /**
     * Suspends until the first state has been posted.
     */
    suspend fun awaitAuthState(): AuthState = authState.first()

    /**
     * stateHolder and authState are lazy, so this block and the exposed flows share one holder;
     * each change the manager reports reloads the stored state.
     */
    init {
        authenticator.addAuthChangeListener {
            reloadAuthState()
        }

        // Starts a load when the holder gains its first collector; with the launch in
        // createAuthStateFlow, either path can begin the first load.
        stateHolder.onFirstSubscription(appScope) {
            appScope.launch {
                applyAuthState(authenticator.getAuthState())
            }
        }
    }

    /**
     * While the state is still Unknown this reports Unauthenticated, so loading and signed-out
     * look alike here; isInitializing tells them apart.
     */
    fun currentAuthState(): AuthState =
        (stateHolder.value as? SessionState.Final)?.authState ?: AuthState.Unauthenticated

    val isInitializing: Boolean
        get() = stateHolder.value == SessionState.Unknown

    /**
     * The authenticating flag stays set for the whole call and is reset in finally even if a step
     * throws. A stored signed-in state is refreshed through SSO and posted. If the result is
     * signed out, NAV_LOGIN is emitted, and the manager's interactive login result is returned
     * without being posted here.
     */
    suspend fun requestLogin(activity: Activity, cause: String? = null): AuthState {
        Logger.tag("AuthLog").info("requestLogin(). cause = " + cause + " ")
        authenticating = true
        try {

        val loadedState = authenticator.getAuthState()
        val authState: AuthState = when (loadedState) {
            is AuthState.Authenticated -> authenticator.requestSSO(appContext)
            is AuthState.Unauthenticated -> loadedState
        }
        Logger.d("requestLogin 1 : $authState")
        postAuthState(authState)

        val verifiedState = when (authState) {
            is AuthState.Authenticated -> authState
            is AuthState.Unauthenticated -> {
                navEvents.tryEmit(AuthSessionNavEvent.NAV_LOGIN)
                authenticator.requestLogin(activity)
            }
        }
        Logger.d("requestLogin 2 : $verifiedState")

        return verifiedState
        } finally {
            authenticating = false
        }
    }

    suspend fun requestLoginInfo(activity: Activity) {
        Logger.d("requestLoginInfo")
        navEvents.tryEmit(AuthSessionNavEvent.NAV_LOGIN_INFO)
        authenticator.requestLoginInfo(activity)
    }

    /**
     * Unlike requestLogin, this always tries SSO first, whatever the stored state, and leaves the
     * authenticating flag untouched.
     */
    suspend fun requestLoginWithSSO(activity: Activity) : AuthState {
        Logger.d("requestLoginWithSSO")
        // 간편로그인 플로우에서는 인증 미확인일때만 로그인화면 요청 필요
        val authState = authenticator.requestSSO(appContext)
        postAuthState(authState)

        return when (authState) {
            is AuthState.Authenticated -> authState
            is AuthState.Unauthenticated -> {
                navEvents.tryEmit(AuthSessionNavEvent.NAV_LOGIN)
                authenticator.requestLogin(activity)
            }
        }
    }

    /**
     * Each of these three returns false when the manager has no user status store; otherwise it
     * acts on that store.
     */
    suspend fun syncAuthorization(userStatusStore: PayUserStatusFetcher): Boolean {
        val authorizer = authenticator.getUserStatusStore() ?: return false
        authorizer.syncUserStatus(userStatusStore)

        return true
    }

    suspend fun updateLocalAuthorization(userStatus: PayUserStatus): Boolean {
        val authorizer = authenticator.getUserStatusStore() ?: return false
        authorizer.saveUserStatus(userStatus)

        return true
    }

    suspend fun checkAuthorization(): Boolean {
        val authorizer = authenticator.getUserStatusStore() ?: return false
        return authorizer.hasUserStatus()
    }

    fun reloadAuthState(): Job = appScope.launch {
        val authState = authenticator.getAuthState()
        applyAuthState(authState)
    }

    /**
     * Example: with old Unauthenticated (which includes the Unknown start) and new Authenticated,
     * isChanged is false and only the new state is posted. With old user A and new user B, it
     * posts Unauthenticated, then B, then a stateChanges event.
     */
    private fun applyAuthState(newState: AuthState) {
        val isChanged = isAuthStateChanged(currentAuthState(), newState)
        // 인증된 사용자가 바뀐 경우 미인증 상태를 먼저 전달
        if (isChanged) {
            postAuthState(AuthState.Unauthenticated)
        }
        postAuthState(newState)
        if (isChanged) {
            stateChangeEvents.tryEmit(Unit)
        }
    }

    /**
     * Clears the manager's auth and then re-reads it; only if a signed-in user is still reported
     * is SSO requested and applied, otherwise nothing is posted.
     */
    fun refreshAuthState(): Job = appScope.launch {
        authenticator.clearAuth()
        val authState = authenticator.getAuthState()
        if (authState.isAuthenticated()) {
            val newAuthState = authenticator.requestSSO(appContext)
            applyAuthState(newAuthState)
        }
    }

    /**
     * invokeBeforeLogout runs before the manager's logout; no state is posted by this method
     * itself.
     */
    suspend fun requestLogout(cause: String? = null) {
        Logger.tag("AuthLog").info("requestLogout(). cause = " + cause + " ")

        logoutMonitor.invokeBeforeLogout()

        authenticator.requestLogout(appContext)
    }

    /**
     * Launched on appScope so the non-suspending handlers below can start a logout.
     */
    private fun dispatchLogout(cause: String? = null): Job = appScope.launch {
        requestLogout(cause)
    }

    /**
     * Every post wraps the state in Final, and nothing sets Unknown again.
     */
    private fun postAuthState(authState: AuthState) {
        stateHolder.value = SessionState.Final(authState)
    }

    /**
     * Both handlers return early when the manager reports the user is not logged in, so a failure
     * after sign-out starts no second logout.
     */
    fun handleUnauthenticated(cause: String? = null) {
        Logger.w("handleUnauthenticated. cause = " + cause)
        if (authenticator.isLoggedIn() == false) {
            return
        }

        dispatchLogout(cause)
    }

    fun handleUnauthorized(cause: String? = null) {
        Logger.w("handleUnauthorized. cause = " + cause)
        if (authenticator.isLoggedIn() == false) {
            return
        }

        dispatchLogout(cause)
    }

    /**
     * Returns true only when both states are Authenticated and not equal; a signed-out state on
     * either side gives false.
     */
    fun isAuthStateChanged(old: AuthState, new: AuthState): Boolean {
        val oldAuthenticated = (old as? AuthState.Authenticated) ?: return false
        val newAuthenticated = (new as? AuthState.Authenticated) ?: return false

        return (oldAuthenticated != newAuthenticated)
    }
}
