/*
 * Screen that runs the pay-auth check. In onCreate it binds PayAuthChecker in NORMAL mode with a
 * handler that opens WebViewActivity for web authentication and reads its result extras, then
 * registers callbacks and starts collecting the auth-state flow. The result stays 0
 * (RESULT_CANCELED) unless the first callback sets RESULT_OK before finishing; the second callback
 * finishes without changing it.
 */
package com.pririnor.payapp.feature.pay.ui.mpm

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.pririnor.payapp.R
import com.pririnor.payapp.core.auth.AuthSession
import com.pririnor.payapp.feature.jalsano.lock.PayAuthCheckMode
import com.pririnor.payapp.feature.jalsano.lock.PayAuthChecker
import com.pririnor.payapp.feature.webview.WebViewActivity
import com.pririnor.payapp.feature.webview.base.ui.MenuVisibility
import com.pririnor.welritec.auth.keypad.authenticator.AuthenticatorIntentHandler
import logging.Logger
import javax.inject.Inject

class PayAuthCheckerActivity : LoadState() {
  companion object {
    const val defaultRequestCode = 0
  }

  inner class WebAuthHandler : AuthenticatorIntentHandler {
    override fun readResultKey(intent: Intent?): String {
      // A missing intent or extra yields an empty string, never null.
      return intent?.getStringExtra("RESULT_KEY") ?: ""
    }

    override fun buildWebViewIntent(url: String): Intent {
      WebViewActivity.launchFlag = false
      return Intent().apply {
        setClass(this@PayAuthCheckerActivity, WebViewActivity::class.java)
        data = Uri.parse(url)
        putExtra("param_menu_visibility", MenuVisibility.Always)
        putExtra("param_use_pay_auth", false)
        putExtra("param_is_force_can_goback", false)
      }
    }

    override fun readResultSecret(intent: Intent?): String {
      return intent?.getStringExtra("RESULT_SECRET") ?: ""
    }
  }

  private val resultHandler = WebAuthHandler()

  @Inject
  lateinit var payAuthChecker: PayAuthChecker

  @Inject
  lateinit var authSession: AuthSession

  /**
   * Read and set by AuthStateCollector so that only one login runs at a time.
   */
  var loginInProgress = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Set before any callback, so finishing by any other path returns this default.
    setResult(defaultRequestCode)
    setContentView(R.layout.pay_auth_checker_activity)

    payAuthChecker.bind(
      this,
      resultHandler,
      PayAuthCheckMode.NORMAL,
      null
    )

    payAuthChecker.setCallbacks(
      {
        Logger.instance.info("[MPM] 앱실행 가능")
        setResult(Activity.RESULT_OK)
        finish()
      },
      {
        finish()
      },
      {},
    )

    lifecycleScope.f {
      // The collector receives this activity to reach authSession, loginInProgress and finish.
      authSession.authStateFlow().collect(AuthStateCollector(this@PayAuthCheckerActivity))
    }
  }
}
