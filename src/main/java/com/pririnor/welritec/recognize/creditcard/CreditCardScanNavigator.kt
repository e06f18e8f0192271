/*
 * Drives navigation among a scan fragment's child fragments and ends the host activity with a
 * result. The show functions swap the scan or confirm fragment into one shared container. The two
 * nav functions set a canceled or successful result and finish. They act only if the activity,
 * looked up from the fragment at call time, exists and is neither finishing nor destroyed.
 */
package com.pririnor.welritec.recognize.creditcard

import android.app.Activity
import androidx.fragment.app.Fragment
import com.pririnor.welritec.recognize.creditcard.CreditCardScanDefaults.MODULE_NAME
import creditcard.CreditCardScanContract
import logging.Logger

internal class CreditCardScanNavigator(private val fragment: Fragment) {

    private val activity: Activity? get() = fragment.activity
    private val childManager get() = fragment.childFragmentManager

    fun showScanFragment() {
        val trx = childManager.beginTransaction()
        // An existing fragment with this tag is kept, and the transaction then commits with no
        // operations; only a newly created one is animated in.
        val scanFragment = childManager.findFragmentByTag("CardScanFragment")
            ?: CreditCardScanFragment().also { fg ->
                trx.setCustomAnimations(R.anim.activity_slide_up_center, R.anim.alpha_0)
                trx.replace(
                    R.id.credit_card_scan_container,
                    fg,
                    "CardScanFragment"
                )
            }
        trx.commit()
    }

    /**
     * Unlike showScanFragment, this always replaces the container with a fresh confirm fragment.
     */
    fun showConfirmFragment() {
        val trx = childManager.beginTransaction()

        trx.setCustomAnimations(R.anim.activity_slide_right_to_left_in, R.anim.activity_fade_out)
        trx.replace(
            R.id.credit_card_scan_container,
            CreditCardScanConfirmFragment(),
            "CardScanConfirmFragment"
        )
        trx.commit()
    }

    fun navToScanFail(reason: Int, throwable: Throwable?) {
        Logger.warn(
            MODULE_NAME,
            "Failed to scan credit card : reason : $reason, throwable : $throwable"
        )
        runIfAlive(activity) { act ->
            if (reason == ScanResult.ScanFail.REASON_PERMISSION_DENIED) {
                act.setResult(Activity.RESULT_CANCELED, CreditCardScanContract.createNavToAppCardResult())
            } else {
                act.setResult(Activity.RESULT_CANCELED)
            }
            act.finish()
        }
    }

    fun navToScanSuccess(resultJson: String) {
        runIfAlive(activity) { act ->
            val result = CreditCardScanContract.createEncryptedCardResult(resultJson)
            act.setResult(Activity.RESULT_OK, result)
            act.finish()
        }
    }

    private fun runIfAlive(activity: Activity?, block: (Activity) -> Unit) {
        if (!isActivityAlive(activity)) {
            return
        }
        activity?.let { block(it) }
    }

    private fun isActivityAlive(activity: Activity?): Boolean {
        if (activity == null) return false
        return !activity.isFinishing && !activity.isDestroyed
    }
}
