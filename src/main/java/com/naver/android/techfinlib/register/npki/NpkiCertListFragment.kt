/*
 * Shows the certificate list for exporting a certificate, with the transaction id, callback key
 * and copy type read from its arguments in parseArguments. Selecting a certificate passes its
 * subject DN and those values to the host activity's export keypad. The back handlers shown report
 * a false result to the CertSignCallback stored in SharedCallbackRegistry under the cached key
 * before leaving, except early back presses, which are ignored.
 */
package com.naver.android.techfinlib.register.npki

import android.os.Bundle
import android.view.View
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.register.NpkiCopyType
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import logging.Logger

internal class NpkiCertListFragment : NPKIListFragment() {


    private var cachedCallbackKey: String? = null
    private var checkOwned: Boolean = true
    private var copyType: NpkiCopyType = NpkiCopyType.PHONE

    override var backClickCode: String = "cert.outmback"
    override var titleName: String? = null
        get() = context?.getString(R.string.certExportListTitle)
    override var selectClickCode: String = "cert.outmselect"

    /**
     * Does nothing unless both the subject DN and transactionId are non-null; the host must be
     * TechFinMainActivity or the cast throws.
     */
    override fun onSubjectDnSelected(subjectDn: String?) {

        subjectDn?.run {
            transactionId?.let {
                (activity as TechFinMainActivity).showCertKeyPadForExport(this, it, copyType, cachedCallbackKey)
            }
        }
    }

    /**
     * The shared empty view is always kept hidden; only the export-specific empty view takes the
     * requested visibility.
     */
    override fun showEmptyView(visibility: Int) {
        requireEmptyNPKIView().showEmptyView(View.GONE)
        requireEmptyNPKIForCertExportView().visibility = visibility
    }

    override fun createPresenter(): NpkiListPresenter {
        return NpkiListPresenter(requireContext(), this)
    }

    override fun showStorageDialog() {
        storageDialog.show(requireContext(), FinCorpType.PI_CREDIT, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        npkiView.setEditMode(false)
        TokenHolder.provider?.reportScreen("certificate/out/list")
    }

    override fun onBackKeyPressed(): Boolean {
        val now = System.currentTimeMillis()

        // A back press within MIN_FRAMENT_ATTACH_TIME ms of onActivityCreatedTime is logged with
        // its elapsed time and consumed by returning true, without notifying the callback or
        // popping the back stack.
        if (onActivityCreatedTime > 0 && now - onActivityCreatedTime < MIN_FRAMENT_ATTACH_TIME) {
            Logger.instance.log(TAG, (now - onActivityCreatedTime).toString() + "ms " + "백키무시됨")
        } else {
            notifyCallbackResult(false)
            return popupBackStack()
        }
        return true
    }

    override fun callOnBackButton() {
        notifyCallbackResult(false)
        super.callOnBackButton()
    }

    // Reports the result to the cert sign callback registered under cachedCallbackKey
    private fun notifyCallbackResult(result: Boolean) {
        cachedCallbackKey?.run {
            SharedCallbackRegistry.callbacks[this]?.run {
                if (this is CertSignCallback)
                    transactionId?.let { this.onCertRegistered(it, result) }
            }
        }
    }

    /**
     * Missing arguments keep the defaults: checkOwned true, copyType PHONE (also when the
     * serialized value is not an NpkiCopyType), and a null callback key.
     */
    override fun parseArguments() {
        arguments?.run {
            getString("param_transaction_id")?.run { transactionId = this }
            checkOwned = getBoolean("param_is_check_owned", true)
            getString("param_cached_callback_key")?.run { cachedCallbackKey = this }
            (getSerializable("param_export_type") as? NpkiCopyType)?.run {
                copyType = this
            }
        }
    }

}
