/*
 * Decides which top-level scene the app shows by rebuilding a snapshot of permission, system
 * notice, auth and data-layer version, and comparing it with the previous one. bind must run
 * first: restoreState sets the starting snapshot, then each collector started while the owner is
 * started triggers updateState. The values the flows emit are ignored, and every update re-reads
 * current state through SceneRouterState.create. The snapshot is always replaced, but state is
 * only published when resolveState returns a scene.
 */
package com.pririnor.payapp

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import auth.session2.AuthState
import auth.session2.isAuthenticated
import com.pririnor.payapp.common.appconfig.AppConfigStore
import com.pririnor.payapp.common.appconfig.SystemNotice
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.welritec.core.extension.launchWhenStarted
import coroutine.AppCoroutineScope
import datalayer.DataLayerManager
import datalayer.DataLayerVersion
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.shareIn
import permission.PermissionPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import rationale.PhonePermissionRationaleSkipManager

class SceneRouter @Inject constructor(
  @ApplicationContext
  private val appContext: Context,
  private val appScope: AppCoroutineScope,
  private val appConfigProvider: AppConfigStore,
  private val authSession: AuthSession,
  private val dataLayerManager: DataLayerManager,
  private val phonePermissionRationaleSkipManager: PhonePermissionRationaleSkipManager,
) {

  /**
   * Scenes observers react to; Initial is only the starting value before any update publishes a
   * scene.
   */
  sealed interface SceneState {
    object Initial : SceneState
    object Maintenance : SceneState
    object PermissionRationale : SceneState
    object LoggedOut : SceneState
    data class Content(
      val isUiRestored: Boolean,
      val version: Int,
    ) : SceneState
  }

  private val mutableState = MutableStateFlow<SceneState>(SceneState.Initial)
  val state: StateFlow<SceneState> = mutableState.asStateFlow()

  /**
   * True when the host was recreated from a saved Bundle, and carried into every Content scene.
   */
  private var uiRestored: Boolean = false
  /**
   * Set only by restoreState; updateState reads it as the old snapshot, so calling refresh before
   * bind would throw.
   */
  private lateinit var currentRouterState: SceneRouterState

  /**
   * restoreState runs first so currentRouterState exists before any collector can call
   * updateState.
   */
  fun bind(lifecycleOwner: LifecycleOwner, savedInstanceState: Bundle?) {
    restoreState(savedInstanceState)
    bindSystemNoticeState(lifecycleOwner)
    bindAuthState(lifecycleOwner)
    bindDataLayerVersionState(lifecycleOwner)
    bindPhonePermissionRationaleSkipManager(lifecycleOwner)
  }

  fun bindAuthState(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.launchWhenStarted {
      authSession.authStateFlow()
        .shareIn(this, SharingStarted.Eagerly)
        .collect { authState ->
          updateState()
        }
    }
  }

  fun bindDataLayerVersionState(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.launchWhenStarted {
      dataLayerManager.versionFlow
        .shareIn(this, SharingStarted.Eagerly)
        .collect { dataLayerVersion ->
          updateState()
        }
    }
  }

  fun bindPhonePermissionRationaleSkipManager(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.launchWhenStarted {
      // Only triggers a recompute; the rationale decision itself comes from PermissionPreferences
      // in create, not from this emitted value.
      phonePermissionRationaleSkipManager.observeSkipped()
        .collect { isRationaleShown ->
          updateState()
        }
    }
  }

  fun bindSystemNoticeState(lifecycleOwner: LifecycleOwner) {
    lifecycleOwner.launchWhenStarted {
      appConfigProvider.stateFlow
        .shareIn(this, SharingStarted.Eagerly)
        .collect {
          updateState()
        }
    }
  }

  fun restoreState(savedInstanceState: Bundle?) {
    uiRestored = savedInstanceState != null
    currentRouterState = SceneRouterState.create(
      appContext,
      appConfigProvider,
      authSession,
      dataLayerManager,
    )
    updateState()
  }

  fun refresh() {
    updateState()
  }

  /**
   * Each call compares a fresh snapshot with the stored one, so two quick calls in a row compare
   * against each other, not against the last published scene.
   */
  private fun updateState() {
    val newRouterState = SceneRouterState.create(
      appContext,
      appConfigProvider,
      authSession,
      dataLayerManager,
    )
    val exposureScene = newRouterState.resolveState(
      uiRestored = uiRestored,
      oldRouterState = currentRouterState,
    )
    // Stored even when no scene is published, so a suppressed auth change is seen only once and
    // the next update compares equal auth states.
    currentRouterState = newRouterState

    // Null keeps the previously published scene unchanged.
    if (exposureScene == null) {
      return
    }
    mutableState.value = exposureScene
  }

  private data class SceneRouterState(
    val shouldShowPhonePermissionRationale: Boolean,
    val systemNotice: SystemNotice,
    val authState: AuthState,
    val authSession: AuthSession,
    val dataLayerVersion: DataLayerVersion,
  ) {
    companion object {
      /**
       * Reads all values synchronously at call time; authSession is kept so resolveState can ask
       * isAuthenticating.
       */
      fun create(
        appContext: Context,
        appConfigProvider: AppConfigStore,
        authSession: AuthSession,
        dataLayerManager: DataLayerManager,
      ): SceneRouterState =
        SceneRouterState(
          shouldShowPhonePermissionRationale = PermissionPreferences.isPhonePermissionGranted(
            appContext,
          ).not(),
          systemNotice = appConfigProvider.appConfig.systemNotice,
          authState = authSession.currentAuthState(),
          authSession = authSession,
          dataLayerVersion = dataLayerManager.currentVersion,
        )
    }

    fun resolveState(
      uiRestored: Boolean,
      oldRouterState: SceneRouterState,
    ): SceneState? {
      // Checks are ordered by priority: a missing phone permission hides maintenance, and
      // maintenance hides the login state.
      return when {
        shouldShowPhonePermissionRationale -> SceneState.PermissionRationale
        systemNotice.isExposureActive -> SceneState.Maintenance
        // An auth state that is not authenticated still skips LoggedOut while a login is in
        // progress, falling through to the later checks.
        !authState.isAuthenticated() && !authSession.isAuthenticating() -> SceneState.LoggedOut
        // A changed auth state yields no new scene
        isAuthChanged(
          oldAuthState = oldRouterState.authState,
          newAuthState = authState,
        ) -> null
        // This branch and else build the same Content, so whether or not the version changed, an
        // authenticated user with version 3 gets Content(uiRestored, 3).
        dataLayerVersion != oldRouterState.dataLayerVersion -> SceneState.Content(
          isUiRestored = uiRestored,
          version = dataLayerVersion.version,
        )

        else -> SceneState.Content(
          isUiRestored = uiRestored,
          version = dataLayerVersion.version,
        )
      }
    }

    /**
     * Compares with AuthState's equals, so any difference counts, including one between two
     * authenticated states.
     */
    private fun isAuthChanged(oldAuthState: AuthState, newAuthState: AuthState): Boolean {
      return oldAuthState != newAuthState
    }
  }
}
