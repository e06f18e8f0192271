/*
 * Drives a password-keypad unlock with an optional biometric shortcut, backed by JalsaNoRepository
 * calls for password info, session keys and keyboards. bind must run first on a FragmentActivity:
 * it registers the web-result launchers and keeps a weak activity reference, and tryUnlock refuses
 * to start until it has. Each try*Unlock variant funnels into tryUnlock and then prepareUnlock.
 * That method reads password info, gets or creates a session key, and registers a password through
 * the web flow if none exists. It then tries biometrics, and otherwise updates the session key and
 * fetches a keyboard before handing a JalsaNoParam to the caller's UI callback. Repository
 * failures become JalsaNoFailure values through handleError, and the reset-password web flow
 * publishes its outcome on resetPasswordResult instead of through callbacks.
 */
package com.pririnor.welritec.auth.keypad.authenticator

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import auth.keypad.NaverPayAuthKeypad
import auth.webview.JalsaNoWebParam
import auth.webview.JalsaNoWebResetPasswordContract
import auth.webview.RegisterPasswordContract
import auth.webview.RegisterPasswordParam
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.core.AuthResultCode
import com.pririnor.welritec.auth.core.AuthType
import com.pririnor.welritec.auth.core.domain.JalsaNoRepository
import com.pririnor.welritec.auth.core.domain.entity.CheckPasswordV2
import com.pririnor.welritec.auth.core.domain.entity.CreateSessionKey
import com.pririnor.welritec.auth.core.domain.entity.Keyboard
import com.pririnor.welritec.auth.core.domain.entity.JalsaNoParam
import com.pririnor.welritec.auth.core.domain.entity.PayPwInfo
import com.pririnor.welritec.auth.core.domain.entity.SessionKey
import com.pririnor.welritec.auth.core.domain.entity.SessionKeyForUpdate
import com.pririnor.welritec.auth.core.domain.entity.UpdateSessionKey
import com.pririnor.welritec.auth.core.domain.exception.JalsaNoApiException
import com.pririnor.welritec.auth.keypad.data.JalsaNoFailure
import com.pririnor.welritec.auth.keypad.data.JalsaNoType
import com.pririnor.welritec.auth.keypad.data.RegisterPasswordResult
import com.pririnor.welritec.auth.keypad.data.ResetPasswordResult
import com.pririnor.welritec.auth.keypad.extention.UriUtils
import com.pririnor.welritec.auth.keypad.ui.JalsaNoMediator
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoForFlexFragment
import com.pririnor.welritec.auth.keypad.ui.PayJalsaNoFragment
import com.pririnor.welritec.auth.keypad.web.DidFinishAuthResultCode
import com.pririnor.welritec.core.support.WelriTecApiPhase
import java.io.Serializable
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import com.pririnor.welritec.auth.keypad.util.GlobalObjectCache

/**
 * Keeps per-flow callbacks and launchers as mutable state, so one instance serves one activity
 * binding, and the most recent unlock request decides what _onGranted and _onNotGranted hold.
 */
class NativeAuthenticator(
  val repo: JalsaNoRepository,
  internal val apiPhase: WelriTecApiPhase,
  private val biometrics: NaverPayAuthBiometrics,
  val analytics: SessionTokenProvider?,
) : Serializable {
  /**
   * Starts at None and is written only by the reset launcher callback (Cancel) and by
   * reloadSessionKeyForResetPassword; observers read it through the read-only resetPasswordResult.
   */
  private val _resetPasswordResult = MutableStateFlow<ResetPasswordResult>(ResetPasswordResult.None)
  val resetPasswordResult = _resetPasswordResult.asStateFlow()

  /**
   * Set by tryAppUnlock, tryAppUnlockForFlex and tryPayUnlock; reloadSessionKeyForResetPassword
   * invokes _onGranted when biometrics pass during a reset reload, so it calls whatever the latest
   * unlock request stored, or nothing if none has.
   */
  private var _onGranted: ((JalsaNoType) -> Unit)? = null
  private var _onNotGranted: ((JalsaNoFailure) -> Unit)? = null
  /**
   * These are assigned inside bind's launchWhenCreated blocks; reading one before its block has
   * run throws UninitializedPropertyAccessException, so registerPassword depends on bind having
   * run on an activity that reached CREATED.
   */
  lateinit var resetPasswordLauncher: ActivityResultLauncher<JalsaNoWebParam>
  lateinit var registerPasswordLauncher: ActivityResultLauncher<RegisterPasswordParam>
  lateinit var settingVoiceKeypad: ActivityResultLauncher<JalsaNoWebParam>
  /**
   * Held weakly so the authenticator does not keep the activity alive; tryBiometricsUnlock returns
   * false before bind sets it or once it has been cleared.
   */
  private var activityRef: WeakReference<FragmentActivity>? = null
  /**
   * Becomes true at the end of the first bind and is never reset; it turns later bind calls into
   * no-ops and gates tryUnlock and the UI step of tryPayUnlock.
   */
  private var binded = false

  /**
   * Taken once from biometrics at construction and shared with every JalsaNoMediator this class
   * creates.
   */
  internal val biometricsChecker = biometrics.biometricsChecker

  /**
   *  새로운 세션키를 만든다.
   */
  suspend fun createSessionKey(
    onError: (JalsaNoFailure) -> Unit
  ): CreateSessionKey? {
    // Any Throwable from the repository is logged, mapped by handleError into a JalsaNoFailure for
    // onError, and returned as null, so callers only need a null check to stop.
    return try {
      repo.createSessionKey()
    } catch (e: Throwable) {
      Logger.e(e, "Failed to create SessionKey")
      handleError(e, onError)
      null
    }
  }

  fun bind(activity: FragmentActivity, npayWebViewActivityContract: AppLinkIntentFactory) {
    // Returns at once on repeat calls, so launchers are registered once per authenticator and a
    // later activity is never bound.
    if (binded) return

    val lifecycleScope = activity.lifecycleScope

    // Registration waits until the activity reaches CREATED. The callback resumes the continuation
    // carried by the result, when present, so a waiting registerPassword call wakes with Success
    // when the web screen returns the completed code and Failed for any other code.
    lifecycleScope.launchWhenCreated {
      registerPasswordLauncher = activity.registerForActivityResult(
        contract = RegisterPasswordContract(npayWebViewActivityContract),
      ) { c ->
        val nextCont = c.cont

        if (c.result == DidFinishAuthResultCode.COMPLETED_RESET_PWD.code) {
          nextCont?.resume(RegisterPasswordResult.Success)
        } else {
          nextCont?.resume(RegisterPasswordResult.Failed)
        }
      }
    }

    lifecycleScope.launchWhenCreated {
      // When the reset web flow returns the completed code, the unlock is prepared again with
      // biometrics allowed, using the session key and auth type carried by the result; any other
      // result publishes Cancel.
      resetPasswordLauncher = activity.registerForActivityResult(
        contract = JalsaNoWebResetPasswordContract(npayWebViewActivityContract)
      ) { c ->
        if (c.result == DidFinishAuthResultCode.COMPLETED_RESET_PWD.code) {
          reloadSessionKeyForResetPassword(
            activity.lifecycleScope,
            c.sessionKey,
            c.authType,
            true
          )
        } else {
          _resetPasswordResult.value = ResetPasswordResult.Cancel
        }
      }
    }

    // 음성 비빌번호 설정을 위한 런처
    lifecycleScope.launchWhenCreated {
      // Unlike the reset launcher, this one reloads whatever the result code is, and with
      // biometrics off, so prepareUnlock goes straight to the session key update and keyboard, and
      // the outcome lands on resetPasswordResult.
      settingVoiceKeypad = activity.registerForActivityResult(
        contract = JalsaNoWebResetPasswordContract(npayWebViewActivityContract)
      ) { c ->
        reloadSessionKeyForResetPassword(
          activity.lifecycleScope,
          c.sessionKey,
          c.authType,
          false
        )
      }
    }

    // binded flips here once all three registrations are scheduled, while the launchers themselves
    // are assigned later, when the CREATED state is reached.
    activityRef = WeakReference(activity)
    binded = true
  }

  /**
   * Runs as a launched coroutine, so it returns immediately. Each early return after a helper
   * yields null relies on that helper having already called onError.
   */
  fun prepareUnlock(
    useBiometricsIfPossible: Boolean,
    lifecycleScope: LifecycleCoroutineScope,
    sessionKey: String? = null,
    authType: AuthType,
    style: NaverPayAuthKeypad.Style = NaverPayAuthKeypad.Style.DefaultStyle,
    skipCheckSessionKeyAfterAuth: Boolean = false,
    onSuccess: (JalsaNoParam) -> Unit,
    onSuccessByBiometrics: () -> Unit,
    onError: (JalsaNoFailure) -> Unit
  ) {
    lifecycleScope.launch {
      // A missing or failing public key falls back to an empty string so password info is still
      // fetched; for example, if getEncodedPublicKey throws, getPayPwInfo is called with "".
      val clientKey = kotlin.runCatching { biometricsChecker.getEncodedPublicKey() ?: "" }.getOrDefault("")
      val payPwInfo = getPayPwInfo(clientKey, onError) ?: return@launch

      Logger.d(payPwInfo.toString())

      val sessionKeyValue: String
      // With a password registered, a caller-supplied session key is reused, and a new one is
      // created only when sessionKey is null.
      if (payPwInfo.passwordEnable) {
        // 비밀번호 등록 정상
        sessionKeyValue = sessionKey
          ?: createSessionKey(onError)?.sessionKey
          ?: return@launch
      } else {
        // 비밀번호 등록 안되어있음
        if (style is NaverPayAuthKeypad.Style.FlexStyle) {
          // The flex style cannot start the registration web flow, so an unregistered password
          // ends with PassworNotSet.
          onError(JalsaNoFailure.PassworNotSet)
          return@launch
        }

        // Suspends until the registration web screen returns. On Success the whole preparation
        // restarts with the same arguments, so password info is fetched again. Example:
        // passwordEnable false with DefaultStyle leads to registration, then to a second pass
        // where, if passwordEnable is now true, the first branch picks the session key.
        val result = registerPassword(lifecycleScope)
        if (result == RegisterPasswordResult.Success) {
          prepareUnlock(
            useBiometricsIfPossible = useBiometricsIfPossible,
            lifecycleScope = lifecycleScope,
            sessionKey = sessionKey,
            authType = authType,
            style = style,
            skipCheckSessionKeyAfterAuth = skipCheckSessionKeyAfterAuth,
            onSuccess = onSuccess,
            onSuccessByBiometrics = onSuccessByBiometrics,
            onError = onError
          )
        } else if (result == RegisterPasswordResult.Cancel) {
          // A cancelled registration is reported as UserCancled and a failed one as NetworkError.
          onError(JalsaNoFailure.UserCancled)
        } else if (result == RegisterPasswordResult.Failed) {
          onError(JalsaNoFailure.NetworkError)
        }

        return@launch
      }

      // #(1) 생체인식 먼저 시도
      if (useBiometricsIfPossible && payPwInfo.biometricsEnable && biometrics.isAvailable()) {
        // Biometrics are tried only when the caller allows it, the password info enables it and
        // the device reports it available; a false result from tryBiometricsUnlock falls through
        // to the keypad path below.
        if (tryBiometricsUnlock(
            sessionKeyValue,
            authType
          )
        ) {
          // With skipCheckSessionKeyAfterAuth the session key is left alive for the caller;
          // otherwise it is expired before success is reported.
          if (skipCheckSessionKeyAfterAuth) {
            onSuccessByBiometrics()
            return@launch
          }

          // Expiring is best effort: a failure is only logged, and success is still reported
          // because the biometric check has already passed.
          try {
            repo.expireSessionKey(SessionKey(sessionKeyValue))
          } catch (e: Throwable) {
            Logger.e("Failed to expireSessionKey: $e")
          }
          onSuccessByBiometrics()
          return@launch
        }
      }

      // #(1)-to-(2/3)
      // 생채인식 실패 또는 액션일 경우 세션키 업데이트 들어 간다.
      updateSessionKey(sessionKeyValue, "CHECK", onError) ?: return@launch

      // #(2) 암호키패드 보여주고 인증 진행
      val keyboard = createKeyboard(
        sessionKeyValue,
        onError
      )

      // A null keyboard means createKeyboard has already reported the failure, so nothing more is
      // sent.
      if (keyboard == null) {
        return@launch
      }

      // #(4) 인증완료 후 처리는 다르게
      onSuccess(
        JalsaNoParam(
          sessionKeyValue,
          payPwInfo,
          keyboard
        )
      )
    }
  }

  /**
   * 새 세션키로 비밀번호 등록 웹 화면을 띄우고 그 결과를 기다린다.
   * */
  suspend fun registerPassword(lifecycleScope: LifecycleCoroutineScope): RegisterPasswordResult =
    suspendCancellableCoroutine { cont ->
      lifecycleScope.launch {
        // Runs in a new coroutine on the scope while the outer call stays suspended; the
        // continuation travels inside RegisterPasswordParam so bind's launcher callback can resume
        // it. A session key failure here is only logged, not passed to handleError, and resumes
        // with Failed.
        val createSessionKey = try {
          repo.createSessionKey()
        } catch (e: Throwable) {
          Logger.w("Failed to create session key for native register: $e")
          null
        }

        if (createSessionKey != null) {
          Logger.d("sessionKey created")
          // The new session key is added as a query parameter to this fixed path under
          // apiPhase.basePayWebUrl.
          val url = apiPhase.basePayWebUrl + "authentication/pw/before-reset?rurl=APP_NEXT&surl=APP_NEXT"
          registerPasswordLauncher.launch(
            RegisterPasswordParam(
              cont,
              UriUtils.appendQueryParameters(url, mapOf("sessionKey" to createSessionKey.sessionKey))
            )
          )
        } else {
          cont.resume(RegisterPasswordResult.Failed)
        }
      }
    }

  /**
   * Called by the reset and voice-keypad launchers. It turns prepareUnlock's three callbacks into
   * resetPasswordResult values: Success with the keypad param, BiometricsPassed, or Failed with
   * the failure. The keypad uses the default style.
   */
  fun reloadSessionKeyForResetPassword(
    lifecycleScope: LifecycleCoroutineScope,
    sessionKey: String?,
    authType: AuthType,
    useBiometricsIfPossible: Boolean = false
  ) {
    prepareUnlock(
      useBiometricsIfPossible = useBiometricsIfPossible,
      lifecycleScope = lifecycleScope,
      sessionKey = sessionKey,
      authType = authType,
      onSuccess = { jalsaNoParam ->
        _resetPasswordResult.value = ResetPasswordResult.Success(jalsaNoParam)
      },
      onSuccessByBiometrics = {
        _resetPasswordResult.value = ResetPasswordResult.BiometricsPassed
        _onGranted?.invoke(JalsaNoType.Biometrics)
      },
      onError = { jalsaNoFailure ->
        _resetPasswordResult.value = ResetPasswordResult.Failed(jalsaNoFailure)
      }
    )
  }

  /**
   * Same error contract as createSessionKey: null after onError has been told why.
   */
  suspend fun createKeyboard(
    sessionKey: String,
    onError: (JalsaNoFailure) -> Unit
  ): Keyboard? {
    return try {
      repo.createKeyboard(
        SessionKey(sessionKey)
      )
    } catch (e: Throwable) {
      Logger.e(e, "Failed to create Keyboard")
      handleError(e, onError)
      null
    }
  }

  /**
   *  비밀번호 정보 조회
   *  없으면 등록을 유도해야 한다.
   * */
  suspend fun getPayPwInfo(
    encodedPublicKey: String = "",
    onError: (JalsaNoFailure) -> Unit
  ): PayPwInfo? {
    // prepareUnlock treats a null here as the end of the flow; the empty default key matches what
    // prepareUnlock sends when no biometric public key is available.
    return try {
      repo.getPayPwInfo(encodedPublicKey)
    } catch (e: Throwable) {
      Logger.e(e, "Failed to get PayPwInfo")
      handleError(e, onError)
      null
    }
  }

  /**
   * 세션키를 업데이트 한다.
   * */
  suspend fun updateSessionKey(
    sessionKey: String,
    type: String,
    onError: (JalsaNoFailure) -> Unit
  ): UpdateSessionKey? {
    // The type string is passed through as given; both callers in this class send "CHECK".
    return try {
      repo.updateSessionKey(
        SessionKeyForUpdate(
          sessionKey,
          type
        )
      )
    } catch (e: Throwable) {
      Logger.e(e, "Failed to update SessionKey: ${e.localizedMessage}")
      handleError(e, onError)
      null
    }
  }

  fun handleApiException(throwable: JalsaNoApiException, onError: (JalsaNoFailure) -> Unit) {
    // Maps the exception's resultCode through AuthResultCode, and only Code10 looks at failCode:
    // Code10 with failCode "2024" gives WrongPasswordExceed, while Code10 with a failCode other
    // than "2023" or "2024" gives Unknown.
    val resultCode = AuthResultCode.fromCode(throwable.resultCode)
    when (resultCode) {
      AuthResultCode.Code10 -> {
        val failure: JalsaNoFailure = when (throwable.failCode) {
          "2023" -> JalsaNoFailure.Timeout
          "2024" -> JalsaNoFailure.WrongPasswordExceed
          else -> JalsaNoFailure.Unknown
        }
        onError(failure)
      }
      AuthResultCode.Code20 -> onError(JalsaNoFailure.MemberStateError)
      AuthResultCode.Code21 -> onError(JalsaNoFailure.TermsNotAgreeUser)
      AuthResultCode.Code22 -> onError(JalsaNoFailure.BlockedUser)
      AuthResultCode.Code99 -> onError(JalsaNoFailure.PayServiceError)
      AuthResultCode.CodeMinusOne -> onError(JalsaNoFailure.Unknown)
    }
  }

  /**
   * Both dismiss helpers delegate to PayJalsaNoFragment for the given fragment manager; the
   * app-unlock variants run dismissAllAlert after a biometric grant.
   */
  fun dismissAllAlert(fragmentManager: FragmentManager) {
    PayJalsaNoFragment.cancelFromFragmentManager(fragmentManager)
  }

  fun dismissPayUnlock(fragmentManager: FragmentManager) {
    PayJalsaNoFragment.resetFromFragmentManager(fragmentManager)
  }

  // 가능한 실패 케이스
  fun handleError(throwable: Throwable, onError: (JalsaNoFailure) -> Unit) {
    // Only JalsaNoApiException carries server codes; every other throwable is reported as
    // NetworkError.
    if (throwable is JalsaNoApiException) {
      handleApiException(throwable, onError)
    } else {
      onError(JalsaNoFailure.NetworkError)
    }
  }

  fun handleAuthResult(
    bundle: Bundle,
    onGranted: (JalsaNoType) -> Unit,
    onNotGranted: (JalsaNoFailure) -> Unit,
  ) {
    // Reads the keypad result from the bundle under a fixed key. A successful CheckPasswordV2
    // grants Keypad, and a failed one that was not skipped is converted by
    // JalsaNoFailure.fromCode. A skipped failure calls neither callback, and anything else,
    // including a missing value, reports Unknown.
    when (val result = bundle.getSerializable("JalsaNo:RESULT_KEY")) {
      is CheckPasswordV2 -> {
        if (result.isSuccess()) {
          onGranted(JalsaNoType.Keypad)
        } else {
          if (!result.isSkipped()) {
            val failure = JalsaNoFailure.fromCode(
              result.code,
              result.failCode
            )
            onNotGranted(failure)
          }
        }
      }
      else -> {
        onNotGranted(JalsaNoFailure.Unknown)
      }
    }
  }

  suspend fun tryBiometricsUnlock(
    sessionKey: String,
    authType: AuthType
  ): Boolean {
    // Without a live bound activity or a challenge the attempt counts as not passed, letting
    // prepareUnlock fall back to the keypad.
    val activity = activityRef?.get() ?: return false
    val challenge = biometricsChecker.createChallenge() ?: return false

    val result = biometricsChecker.authenticate(
      activity = activity,
      challenge = challenge,
      onShowing = { },
    )

    // Any result code other than "0" is treated as not passed.
    if (result.code != "0") {
      return false
    }

    // 생채인식에 성공시 처리
    updateSessionKey(
      sessionKey = sessionKey,
      type = "CHECK",
      onError = { }
    )

    // The session key was updated with "CHECK" just before this, with errors dropped by the empty
    // onError and the result unused; the returned Boolean comes only from validateBiometrics over
    // the session key, auth type, challenge and signature.
    return biometricsChecker.validateBiometrics(
      sessionKey,
      authType,
      challenge,
      result.encodedSign
    )
  }

  fun tryAppUnlock(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    jalsaNoOption: JalsaNoOption? = null,
    onGranted: (JalsaNoType) -> Unit,
    onNotGranted: (JalsaNoFailure) -> Unit
  ) {
    // Stored so reloadSessionKeyForResetPassword can grant later when a reset flow passes
    // biometrics.
    _onGranted = onGranted
    _onNotGranted = onNotGranted

    tryUnlock(
      fragmentManager = fragmentManager,
      lifecycleOwner = lifecycleOwner,
      jalsaNoOption = jalsaNoOption,
      authType = AuthType.PayAppLockType,
      onGranted = onGranted,
      onNotGranted = onNotGranted,
      style = NaverPayAuthKeypad.Style.DefaultStyle,
      onGrantedByBiometrics = { dismissAllAlert(fragmentManager) },
      showJalsaNoUi = { param: JalsaNoParam, option: JalsaNoOption? ->
        val json = option?.let {
          // The option and a new JalsaNoMediator are put into GlobalObjectCache, and only the
          // returned keys reach the fragment; an absent option is passed as an empty key.
          GlobalObjectCache.put(it)
        } ?: ""
        val listener = GlobalObjectCache.put(
          JalsaNoMediator(
            authenticator = this@NativeAuthenticator,
            apiPhase = apiPhase,
            biometricsChecker = biometricsChecker,
            analytics = analytics
          )
        )
        PayJalsaNoFragment.showFragment(
          fragmentManager = fragmentManager,
          jalsaNoParam = param,
          jalsaNoMediatorKey = listener,
          jalsaNoOptionKey = json,
          apiPhase = apiPhase
        )
      },
    )
  }

  /**
   * Same as tryAppUnlock except that FlexStyle makes an unregistered password fail with
   * PassworNotSet, and the flex fragment is shown with PayAppLockType's type as the override.
   */
  fun tryAppUnlockForFlex(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    jalsaNoOption: JalsaNoOption? = null,
    onGranted: (JalsaNoType) -> Unit,
    onNotGranted: (JalsaNoFailure) -> Unit,
  ) {
    _onGranted = onGranted
    _onNotGranted = onNotGranted

    tryUnlock(
      fragmentManager = fragmentManager,
      lifecycleOwner = lifecycleOwner,
      jalsaNoOption = jalsaNoOption,
      authType = AuthType.PayAppLockType,
      onGranted = onGranted,
      onNotGranted = onNotGranted,
      style = NaverPayAuthKeypad.Style.FlexStyle,
      onGrantedByBiometrics = { dismissAllAlert(fragmentManager) },
      showJalsaNoUi = { param: JalsaNoParam, jalsaNoOption: JalsaNoOption? ->
        val json = jalsaNoOption?.let {
          GlobalObjectCache.put(it)
        } ?: ""
        val listener = GlobalObjectCache.put(
          com.pririnor.welritec.auth.keypad.ui.JalsaNoMediator(
            authenticator = this@NativeAuthenticator,
            apiPhase = apiPhase,
            biometricsChecker = biometricsChecker,
            analytics = analytics
          )
        )
        PayJalsaNoForFlexFragment.show(
          fragmentManager = fragmentManager,
          jalsaNoParam = param,
          jalsaNoMediatorKey = listener,
          jalsaNoOptionKey = json,
          apiPhase = apiPhase,
          overrideAuthType = AuthType.PayAppLockType.type
        )
      },
    )
  }

  fun tryUnlock(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    jalsaNoOption: JalsaNoOption? = null,
    authType: AuthType,
    style: NaverPayAuthKeypad.Style,
    onGranted: (JalsaNoType) -> Unit,
    onGrantedByBiometrics: (() -> Unit)? = null,
    onNotGranted: (JalsaNoFailure) -> Unit,
    showJalsaNoUi: (JalsaNoParam, JalsaNoOption?) -> Unit,
  ) {
    // Checked before any network call; an unbound authenticator fails at once with NotBinded
    // because biometrics and the web launchers need what bind sets up.
    if (!binded) {
      onNotGranted(JalsaNoFailure.NotBinded)
      return
    }

    // Biometrics are always allowed here; the option supplies the session key and skip flag, with
    // the skip defaulting to false when the option or its value is null.
    prepareUnlock(
      useBiometricsIfPossible = true,
      lifecycleScope = lifecycleOwner.lifecycleScope,
      sessionKey = jalsaNoOption?.sessionKey,
      authType = authType,
      style = style,
      skipCheckSessionKeyAfterAuth = (jalsaNoOption?.skipCheckSessionKeyAfterAuth)
        ?: false,
      // The keypad's result comes back as a fragment result, which the request action listens for.
      onSuccess = TryUnlockRequestAction(fragmentManager, lifecycleOwner, showJalsaNoUi, jalsaNoOption, this, onGranted, onNotGranted),
      onSuccessByBiometrics = {
        onGrantedByBiometrics?.invoke()
        onGranted(JalsaNoType.Biometrics)
      },
      onError = { failure -> onNotGranted(failure) }
    )
  }

  /**
   * The default UI shows PayJalsaNoFragment, and callers can pass another lambda, as
   * tryPayUnlockForFlex does; whatever style is passed, the auth type is always PayAppLockType.
   */
  fun tryPayUnlock(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    jalsaNoOption: JalsaNoOption? = null,
    style: NaverPayAuthKeypad.Style,
    onGranted: (JalsaNoType) -> Unit,
    onNotGranted: (JalsaNoFailure) -> Unit,
    onShowPayJalsaNoUi: (JalsaNoParam, JalsaNoOption?) -> Unit = { param, option ->
      val json = option?.let {
        GlobalObjectCache.put(it)
      } ?: ""
      val listener = GlobalObjectCache.put(
        JalsaNoMediator(
          authenticator = this,
          apiPhase = apiPhase,
          biometricsChecker = biometricsChecker,
          analytics = analytics
        )
      )
      PayJalsaNoFragment.showFragment(
        fragmentManager = fragmentManager,
        jalsaNoParam = param,
        jalsaNoMediatorKey = listener,
        jalsaNoOptionKey = json,
        apiPhase = apiPhase
      )
    }
  ) {
    // Unlike a direct tryUnlock call, this stores the callbacks so a later reset reload can call
    // _onGranted.
    _onGranted = onGranted
    _onNotGranted = onNotGranted
    tryUnlock(
      fragmentManager = fragmentManager,
      lifecycleOwner = lifecycleOwner,
      jalsaNoOption = jalsaNoOption,
      authType = AuthType.PayAppLockType,
      onGranted = onGranted,
      onNotGranted = onNotGranted,
      style = style,
      showJalsaNoUi = { param, jalsaNoOption ->
        // 이 함수 안에서는 오직 구동만 된다.
        if (!binded) {
          onNotGranted(JalsaNoFailure.NotBinded)
          return@tryUnlock
        }

        val isAtLest = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (!isAtLest) {
          // If the owner is below STARTED when the keyboard is ready, the UI is not shown and
          // neither callback is called, so the caller gets no result for this attempt.
          return@tryUnlock
        }

        onShowPayJalsaNoUi(param, jalsaNoOption)
      }
    )
  }

  fun tryPayUnlockForFlex(
    fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
    jalsaNoOption: JalsaNoOption? = null,
    onGranted: (JalsaNoType) -> Unit,
    onNotGranted: (JalsaNoFailure) -> Unit,
  ) {
    // Routes through tryPayUnlock, so its callback storage and STARTED check apply, with FlexStyle
    // and the flex fragment replacing the defaults.
    tryPayUnlock(
      fragmentManager = fragmentManager,
      lifecycleOwner = lifecycleOwner,
      jalsaNoOption = jalsaNoOption,
      style = NaverPayAuthKeypad.Style.FlexStyle,
      onGranted = onGranted,
      onNotGranted = onNotGranted,
      onShowPayJalsaNoUi = { param, option ->
        val json = option?.let {
          GlobalObjectCache.put(it)
        } ?: ""
        val listener = GlobalObjectCache.put(
          JalsaNoMediator(
            authenticator = this,
            apiPhase = apiPhase,
            biometricsChecker = biometricsChecker,
            analytics = analytics
          )
        )
        PayJalsaNoForFlexFragment.show(
          fragmentManager = fragmentManager,
          jalsaNoParam = param,
          jalsaNoMediatorKey = listener,
          jalsaNoOptionKey = json,
          apiPhase = apiPhase,
          overrideAuthType = AuthType.PayAppLockType.type
        )
      }
    )
  }
}
