/*
 * Runs a mobile payment screen. The companion packs a request into Intent extras, either a reserve
 * id or QR details, and handleIntent reads those extras back to place one MpmPaymentFragment in
 * the container. Injection happens in attachBaseContext, setup happens in onCreateActivity, and
 * onNewIntent goes through the same handleIntent path. On each resume the injected SecurityChecker
 * may start a one-device check or an app lock through two result launchers, and their callbacks
 * either continue the flow or end it. finishPayment finishes the activity and then clears the
 * checker.
 */
package com.pririnor.welritec.payments.mpm.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.pririnor.welritec.auth.bio.NaverPayAuthBiometrics
import com.pririnor.welritec.auth.keypad.authenticator.AppLinkIntentFactory
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.core.extension.launchWhenResumed
import com.pririnor.welritec.core.support.WelriTecApiPhase
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.payments.mpm.domain.exception.OneDeviceCheckFailedOnActivityResultException
import com.pririnor.welritec.payments.mpm.overseas.OverseasMpmQrProvider
import com.pririnor.welritec.payments.mpm.overseas.WelriTecOverseasMpmPartnerType
import com.pririnor.welritec.payments.mpm.toast.MpmStackableToastHost
import com.pririnor.welritec.payments.mpm.ui.viewmodel.MpmPaymentViewModel
import com.pririnor.welritec.payments.mpm.ui.viewmodel.ViewModelFactory
import com.pririnor.welritec.payments.ruleset.common.WelriTecPaymentsQRCodeExecutionType
import androidx.appcompat.app.AppCompatActivity
import app.payment.ui.ToastContainerBinding
import javax.inject.Inject
import auth.keypad.NaverPayAuthKeypad
import layout.applyEdgeToEdgePadding
import logging.Logger
import app.telretro.TelreTroRequest
import app.telretro.SecurityChecker
import app.telretro.ActivityCallback
import pelnovex.PelnoVex
import appconfig.MpmLauncher

class MpmPaymentActivity : CustomFontActivity(), MpmViewHost {

  @Inject
  lateinit var apiPhase: WelriTecApiPhase

  @Inject
  lateinit var nPayWebViewActivityContract: AppLinkIntentFactory

  @Inject
  lateinit var viewModelFactory: ViewModelFactory

  @Inject
  lateinit var mpmLockContract: SecurityChecker

  @Inject
  lateinit var mpmInstallContract: ActivityCallback

  @Inject
  lateinit var stackableToastHost: MpmStackableToastHost

  private lateinit var binding: ToastContainerBinding
  /**
   * viewModels resolves viewModelFactory only on first access, so viewModel must not be read
   * before attachBaseContext has injected the factory.
   */
  val viewModel: MpmPaymentViewModel by viewModels { viewModelFactory }

  /**
   * Built on first use and reads the injected apiPhase, so it also depends on injection having
   * run.
   */
  private val naverPayAuthBiometrics: NaverPayAuthBiometrics by lazy {
    NaverPayAuthBiometrics.Builder(
      this,
      PelnoVex.getCoreContext().appInfoProvider,
      PelnoVex.getCoreContext().authInfoProvider,
      PelnoVex.getCoreContext().paymentAppType,
    )
      .setApiPhase(apiPhase)
      .build()
  }

  /**
   * Created on first use. It wraps the biometrics instance above, binds its web view to this
   * activity with the injected intent factory, and is exposed to MpmViewHost through container.
   */
  val naverPayPaymentsAuthKeypad: NaverPayAuthKeypad by lazy {
    NaverPayAuthKeypad.Builder(
      this,
      naverPayAuthBiometrics,
    ).build().apply {
      bindWebView(
        activity = this@MpmPaymentActivity,
        naverPayAuthenticatorContract = nPayWebViewActivityContract,
      )
    }
  }

  override val container: NaverPayAuthKeypad get() = naverPayPaymentsAuthKeypad

  /**
   * Registered as a field initializer so registration happens before the activity starts. On
   * cancel the payment ends. Otherwise the one-device state is checked again, the fragment is
   * reattached from the current intent only when the view model holds no pending payment id, and
   * then an app-lock check is queued.
   */
  private val oneDeviceLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == RESULT_CANCELED) {
        finishPayment()
        return@registerForActivityResult
      }

      checkOneDeviceOnActivityResult()
      if (!viewModel.hasPendingPaymentId()) {
        Logger.info("[MPM] MpmPaymentActivity attachMpmPaymentFragment : after one device check")
        val intent = intent
        handleIntent(intent)
      }
      checkAppLockOnActivityResult()
    }

  /**
   * Only a cancel result is acted on, and it ends the payment; any other result leaves the flow
   * running.
   */
  private val appLockLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (it.resultCode == RESULT_CANCELED) {
        finishPayment()
      }
    }

  override fun onCreateActivity(savedInstanceState: Bundle?) {
    // Any exception during setup is only logged, so the activity can stay open without a fragment.
    runCatching {
      // Both an uninitialized launcher and a restored state lead to finish, so a recreated
      // activity never rebuilds the flow from saved state.
      if (!MpmLauncher.isInitialized() || savedInstanceState != null) {
        Logger.error("[MPM] MpmPaymentActivity onCreateCompleted 비정상 초기화로 인한 종료 : isInitialized=${MpmLauncher.isInitialized()}, savedInstanceState=$savedInstanceState")
        finish()
        return
      }

      theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

      // binding must be assigned before handleIntent, which reads binding.fragmentContainer.
      binding = ToastContainerBinding.inflate(layoutInflater)
      setContentView(binding.root)
      window.applyEdgeToEdgePadding(binding.root, true)
      stackableToastHost.bind(
        activity = this,
        recyclerView = binding.toastList,
      )

      intent.let(::handleIntent)
    }.onFailure { throwable ->
      Logger.error("[MPM] MpmPaymentActivity onCreateCompleted onFailure : throwable = $throwable")
    }
  }

  override fun attachBaseContext(newBase: Context?) {
    // attachBaseContext runs before onCreate, so the initialization check happens here first.
    // super is still called because a base context must be attached even when the activity is
    // finishing.
    if (!MpmLauncher.isInitialized()) {
      Logger.error("[MPM] MpmPaymentActivity attachBaseContext : 비정상 초기화로 인한 종료 NaverPayPaymentsMpm.isInitialized=${MpmLauncher.isInitialized()}")
      super.attachBaseContext(newBase)
      finish()
      return
    }
    // Injection runs before super.attachBaseContext and before onCreate, so every @Inject field is
    // ready once onCreateActivity runs. When the module isn't initialized, nothing is injected
    // and the activity only finishes.
    initializeSdk()
    super.attachBaseContext(newBase)
    runCatching {
      // Copied to a local value so the smart cast to ExtendedActivityCallback applies, which a
      // lateinit var property would not allow.
      val installContract = mpmInstallContract
      if (installContract is ActivityCallback.ExtendedActivityCallback) {
        installContract.onActivityReady(activity = this)
      }
    }.onFailure { throwable ->
      Logger.error("[MPM] MpmPaymentActivity attachBaseContext onFailure : throwable = $throwable")
    }

  }

  fun handleIntent(intent: Intent) {
    // A missing string extra becomes an empty string, so a missing reserve id falls through to the
    // QR branch. qrCodeType stays null when it is absent, and partnerType falls back to NAVERPAY
    // when it is absent or of another type.
    val reserveId = intent.getStringExtra(reserveIdKey) ?: ""
    val qrCodeValue = intent.getStringExtra(qrCodeValueKey) ?: ""
    val qrProviderType = intent.getStringExtra(qrProviderTypeKey) ?: ""
    val qrCodeType =
      intent.getSerializableExtra(qrCodeTypeKey) as? WelriTecPaymentsQRCodeExecutionType
    val partnerType = (intent.getSerializableExtra(partnerTypeKey) as? WelriTecOverseasMpmPartnerType)
      ?: WelriTecOverseasMpmPartnerType.NAVERPAY
    val countryCode = intent.getStringExtra(countryCodeKey) ?: ""
    val qrAffiliationName = intent.getStringExtra(qrAffiliationNameKey) ?: ""

    Logger.debug(
      "[MPM] mpm intent : " +
        "reserveId=\"$reserveId\", " +
        "qrCodeValue=\"$qrCodeValue\", " +
        "qrProviderType=\"$qrProviderType\", " +
        "partnerType=\"$partnerType\", " +
        "countryCode=\"$countryCode\", " +
        "qrAffiliationName=\"$qrAffiliationName\"",
    )

    // Example: an intent built from EmptyPayRequest carries reserveId "", so it takes the else
    // branch with every QR field empty.
    when {
      reserveId.isNotEmpty() -> {
        // 결제 예약 ID를 이용해 mpm을 호출하는 분기
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // replace removes any earlier fragment in the container, so a new intent swaps the flow
        // rather than stacking a second one.
        fragmentTransaction.replace(
          binding.fragmentContainer.id,
          createReserveFragment(reserveId),
        )
        fragmentTransaction.commit()
      }

      else -> {
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        fragmentTransaction.replace(
          binding.fragmentContainer.id,
          createQrFragment(
            qrCodeValue = qrCodeValue,
            qrProviderType = qrProviderType,
            qrCodeType = qrCodeType,
            partnerType = partnerType,
            countryCode = countryCode,
            qrAffiliationName = qrAffiliationName,
          ),
        )
        fragmentTransaction.commit()
      }
    }
  }

  /**
   * Both builders delegate to MpmPaymentFragment's companion factories; handleIntent calls them to
   * get the fragment it commits.
   */
  fun createReserveFragment(reserveId: String): MpmPaymentFragment {
    return MpmPaymentFragment.createWithReserveId(reserveId)
  }

  fun createQrFragment(
    qrCodeValue: String,
    qrProviderType: String,
    qrCodeType: WelriTecPaymentsQRCodeExecutionType?,
    partnerType: WelriTecOverseasMpmPartnerType,
    countryCode: String,
    qrAffiliationName: String,
  ): MpmPaymentFragment {
    return MpmPaymentFragment.createWithQrCode(
      qrCodeValue = qrCodeValue,
      qrProviderType = qrProviderType,
      qrCodeType = qrCodeType,
      partnerType = partnerType,
      countryCode = countryCode,
      qrAffiliationName = qrAffiliationName,
    )
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    Logger.info("[MPM] MpmPaymentActivity attachMpmPaymentFragment : by new intent")
    // This path needs binding from onCreateActivity. It runs when an existing instance receives
    // the intent.
    intent?.let(::handleIntent)
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including the return from the lock or one-device screens that this
    // check itself launched.
    checkMpmLockContract()
  }

  private fun checkAppLockOnActivityResult() = launchWhenResumed {
    // With the no-op checker, no lock or device check ever runs.
    if (mpmLockContract == SecurityChecker.NoOpSecurityChecker) {
      return@launchWhenResumed
    }
    // A disabled lock leaves the flow as it is; only an enabled lock opens the lock screen.
    if (mpmLockContract.isEnabled()) {
      mpmLockContract.launchAppLock(appLockLauncher)
      return@launchWhenResumed
    }
  }

  private fun checkMpmLockContract() = launchWhenResumed {
    if (mpmLockContract == SecurityChecker.NoOpSecurityChecker) {
      return@launchWhenResumed
    }

    try {
      // Order matters here. An unsupported device first gets the one-device check and stops, and
      // the launcher callback decides what follows. Only a supported device with the lock enabled
      // opens the lock screen.
      if (mpmLockContract.isSupported().not()) {
        mpmLockContract.launchOneDeviceCheck(oneDeviceLauncher)
        return@launchWhenResumed
      }

      if (mpmLockContract.isEnabled().not()) {
        return@launchWhenResumed
      }

      mpmLockContract.launchAppLock(appLockLauncher)
    } catch (throwable: Throwable) {
      Logger.error("[MPM] fail mpm lock contract: $throwable")
      mpmLockContract.handleError(throwable)
      finishPayment()
    }
  }

  private fun checkOneDeviceOnActivityResult() = launchWhenResumed {
    if (mpmLockContract == SecurityChecker.NoOpSecurityChecker) {
      return@launchWhenResumed
    }

    // When the one-device screen returns and the device is still unsupported, the check counts as
    // failed: the exception goes to the checker and the payment ends.
    if (mpmLockContract.isSupported()) {
      return@launchWhenResumed
    }

    val error = OneDeviceCheckFailedOnActivityResultException()
    mpmLockContract.handleError(error)

    finishPayment()
  }

  private fun finishPayment() {
    finish()
    mpmLockContract.clear()
  }

  fun initializeSdk() {
    // Requires MpmLauncher to be initialized. attachBaseContext checks isInitialized before
    // calling this.
    val dependencyGraph = MpmLauncher.getContext().getComponent()
    dependencyGraph.injectActivity(this)
  }

  /**
   * The key constants are shared by createIntent and handleIntent, so changing a key on one side
   * breaks the round trip between them.
   */
  companion object MpmPaymentIntentFactory {
    const val reserveIdKey = "extra_mpm_reserve_id"
    const val qrCodeValueKey = "extra_mpm_qr_code_value"
    const val qrProviderTypeKey = "extra_mpm_qr_provider_type"
    const val qrCodeTypeKey = "extra_mpm_qr_code_type"
    const val partnerTypeKey = "extra_mpm_partner_type"
    const val countryCodeKey = "extra_mpm_country_code"
    const val qrAffiliationNameKey = "extra_mpm_qr_affiliation_name"

    fun createIntent(
      context: Context,
      mpmRequest: TelreTroRequest,
    ): Intent {
      return Intent(context, MpmPaymentActivity::class.java).apply {
        // NPayRequest sets only the reserve id. SelbeLorRequest sets the QR code, partner type and
        // provider name, then adds extras that depend on the provider.
        when (mpmRequest) {
          is TelreTroRequest.NPayRequest -> {
            putExtra(reserveIdKey, mpmRequest.reserveId)
          }

          is TelreTroRequest.SelbeLorRequest -> {
            putExtra(qrCodeValueKey, mpmRequest.qrCode)
            putExtra(partnerTypeKey, mpmRequest.partnerType)

            // For a null provider this puts a null string extra, which handleIntent reads back as
            // an empty string.
            putExtra(qrProviderTypeKey, mpmRequest.qrProviderType?.providerName)

            // The null branch returns from apply only, so the Intent is still returned with the
            // extras already put.
            when (val providerType = mpmRequest.qrProviderType) {
              is OverseasMpmQrProvider.Alipay, is OverseasMpmQrProvider.UnionPay -> {
                putExtra(qrCodeTypeKey, mpmRequest.qrProviderType.qrCodeType)
              }

              // An unknown provider stores only its empty provider name.
              OverseasMpmQrProvider.UnknownQrProvider -> Unit

              null -> {
                return@apply
              }

              is OverseasMpmQrProvider.Gln -> {
                putExtra(qrCodeTypeKey, mpmRequest.qrProviderType.qrCodeType)
                putExtra(countryCodeKey, providerType.countryCode)
              }

              is OverseasMpmQrProvider.IntegrationQrProvider -> {
                putExtra(qrAffiliationNameKey, providerType.qrAffiliation.name)
              }
            }
          }

          is TelreTroRequest.EmptyPayRequest -> putExtra(reserveIdKey, "")
        }
      }
    }

    fun createIntentWithFlags(
      context: Context,
      mpmRequest: TelreTroRequest,
      extraFlags: Int,
    ): Intent {
      // Assigning flags replaces whatever flags were set rather than adding to them. createIntent
      // sets none, so the result carries exactly extraFlags.
      return createIntent(context, mpmRequest).apply { flags = extraFlags }
    }

    /**
     * Starts the activity with no extra flags and with no result expected.
     */
    fun start(context: Context, mpmRequest: TelreTroRequest) {
      context.startActivity(createIntent(context, mpmRequest))
    }

    fun startForFragment(
      fragment: Fragment,
      mpmRequest: TelreTroRequest,
      requestCode: Int,
      extraFlags: Int,
    ) {
      // The caller's requestCode comes back with the result in that fragment's onActivityResult.
      fragment.startActivityForResult(
        createIntentWithFlags(fragment.requireContext(), mpmRequest, extraFlags),
        requestCode,
      )
    }

    fun startForActivity(
      activity: Activity,
      mpmRequest: TelreTroRequest,
      requestCode: Int,
      extraFlags: Int,
    ) {
      // Same as startForFragment, except the result is delivered to the given activity.
      activity.startActivityForResult(
        createIntentWithFlags(activity, mpmRequest, extraFlags),
        requestCode,
      )
    }
  }
}
