/*
 * Hosts the credit card scan screen and closes at once unless CreditCardRecognizer is initialized.
 * On first creation it themes the window, inflates one fragment container and adds
 * CreditCardScanMainFragment, built from the public key in the launching intent. Injection happens
 * later in onPostCreateActivity through the SDK component's scan component. The companion
 * functions build the launch intent with CreditCardScanContract and start it for a result, from an
 * Activity or from a Fragment.
 */
package com.pririnor.welritec.recognize.creditcard

import welritec.analytics.Analytics
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.pririnor.welritec.common.activity.CustomFontActivity
import com.pririnor.welritec.design.WelriTecThemeProvider
import com.pririnor.welritec.recognize.creditcard.CreditCardScanDefaults.MODULE_NAME
import creditcard.CreditCardRecognitionRequest
import creditcard.CreditCardScanContract
import creditcard.databinding.CardFragmentContainerBinding
import logging.Logger

class CreditCardScanActivity : CustomFontActivity() {
    /**
     * Set only after the initialization check in onCreateActivity passes, so it stays unset when
     * the activity finishes early.
     */
    internal lateinit var binding: CardFragmentContainerBinding

    override fun onCreateActivity(savedInstanceState: Bundle?) {
        if (!CreditCardRecognizer.isInitialized()) {
            Logger.warn(MODULE_NAME, "SDK has not been initialized. Finish activity.")
            finish()
            return
        }
        // Apply the WelriTec theme style on top of the activity theme.
        theme.applyStyle(WelriTecThemeProvider.fontStyle, true)

        // The font style is applied before inflation so the inflated views resolve their
        // attributes from it.
        binding = CardFragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow()

        // On recreation the fragment manager restores the fragment that was already added, so
        // adding another here would stack a duplicate.
        if (savedInstanceState != null) {
            return
        }

        val publicKey = CreditCardScanContract.getPublicKeyString(intent)
        // Without a key the main fragment cannot be built, so the activity closes with no result
        // set, which Android reports as canceled.
        if (publicKey == null) {
            Logger.warn(MODULE_NAME, "Failed to find public key. Finish activity.")
            finish()
            return
        }

        val fragment = CreditCardScanMainFragment.newInstance(publicKey)

        supportFragmentManager.beginTransaction().add(binding.fragmentContainer.id, fragment).commit()
        Analytics.sendLcsEvent("etcs", "/setting/creditcardcam")
    }

    override fun onPostCreateActivity(savedInstanceState: Bundle?) {
        super.onPostCreateActivity(savedInstanceState)

        // Repeated so that getSdkComponent, which throws when the SDK is uninitialized, is never
        // reached after onCreateActivity finished early.
        if (!CreditCardRecognizer.isInitialized()) {
            return
        }

        val sdkComponent = CreditCardRecognizer.getSdkComponent()
        sdkComponent.createScanComponent(applicationContext).injectActivity(this)
    }

    /** Set up the window configurations. */
    fun setupWindow() {
        // Lays content out edge to edge: the status bar is drawn in its own color instead of
        // translucent, and content extends behind the system bars and into short-edge cutouts.
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Remove the window background.
            setBackgroundDrawable(null)

            navigationBarColor = context.getColor(R.color.L1)
            statusBarColor = context.getColor(R.color.static_black_alpha50)
            attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    companion object {
        fun start(
            sourceActivity: Activity,
            requestCode: Int,
            param: CreditCardRecognitionRequest
        ) {
            val contract = CreditCardScanContract()
            val intent = contract.createIntent(sourceActivity, param)
            sourceActivity.startActivityForResult(intent, requestCode)
        }

        fun startFromFragment(
            sourceFragment: Fragment,
            requestCode: Int,
            param: CreditCardRecognitionRequest
        ) {
            val contract = CreditCardScanContract()
            // Starting from the fragment delivers the result to the fragment's onActivityResult.
            sourceFragment.startActivityForResult(
                contract.createIntent(sourceFragment.requireContext(), param), requestCode
            )
        }
    }
}
