/*
 * Lets the user pick an NPKI certificate for signing and opens the certificate keypad in
 * TechFinMainActivity with the chosen subject DN, transaction id and callback key. Leaving by back
 * key or back button reports onCertRegistered(transactionId, false) to the CertSignCallback
 * registered under cachedCallbackKey.
 */
package com.naver.android.techfinlib.certsign.npki

import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.register.npki.NPKIListFragment
import com.naver.android.techfinlib.register.npki.NpkiListPresenter
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import logging.Logger

class NPKIListForCertFragment : NPKIListFragment() {

    var cachedCallbackKey: String? = null

    // 기 발급 인증서 여부 판단 여부
    var checkOwned = true

    override fun callOnBackButton() {
        notifyCallback(result = false)
        super.callOnBackButton()
    }

    override fun onBackKeyPressed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Back presses soon after onActivityCreatedTime are consumed by returning true, without
        // reporting to the callback; the check only applies when that time is positive.
        if (onActivityCreatedTime > 0 && currentTime - onActivityCreatedTime < MIN_FRAMENT_ATTACH_TIME) {
            Logger.d(TAG, "${currentTime - onActivityCreatedTime}ms 백키무시됨")
            return true
        }
        notifyCallback(result = false)
        return popupBackStack()
    }

    /**
     * checkOwned falls back to true when its argument is missing; the string fields are only
     * overwritten when present.
     */
    override fun parseArguments() {
        arguments?.run {
            getString("param_transaction_id")?.let { transactionId = it }
            checkOwned = getBoolean("param_is_check_owned", true)
            getString("param_cached_callback_key")?.let { cachedCallbackKey = it }
        }
    }

    override fun createPresenter(): NpkiListPresenter {
        return NpkiListPresenter(requireContext(), this)
    }

    /**
     * Does nothing when the DN or transactionId is null; the cast requires the host activity to be
     * TechFinMainActivity, otherwise it throws ClassCastException.
     */
    override fun onSubjectDnSelected(subjectDN: String?) {
        // 사용자가 NPKI를 선택했을 때 DN을 사용하여 CertKeypad를 표시
        subjectDN?.let { dn ->
            transactionId?.let {
                (activity as TechFinMainActivity).showCertKeyPadForSign(dn, it, cachedCallbackKey)
            }
        }
    }

    /**
     * Returns silently if the key is null, the registry holds no CertSignCallback under it, or
     * transactionId is null.
     */
    private fun notifyCallback(result: Boolean) {
        val key = cachedCallbackKey ?: return
        SharedCallbackRegistry.callbacks[key]
            ?.let { it as? CertSignCallback }
            ?.let { callback ->
                transactionId?.let { callback.onCertRegistered(it, result) }
            }
    }
}
