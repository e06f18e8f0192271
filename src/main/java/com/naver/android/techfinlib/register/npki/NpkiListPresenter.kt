/*
 * Wraps NpkiManager calls for a certificate list screen and reports their outcome through
 * NpkiListListener. loadWithPermission loads only when NpkiManager.requestPermission returns true;
 * loading refreshes the manager and then gives its current list to onRefreshSuccess. License
 * failures are caught and logged, then passed to onNPKILicenseError from verifyLicense and to
 * onRefreshError from a refresh.
 */
package com.naver.android.techfinlib.register.npki

import android.content.Context
import npki.NpkiManager
import com.naver.android.techfinlib.npki.NPKILicenseException
import com.dalleria.ksw.RSKSWCertificate
import io.reactivex.disposables.CompositeDisposable
import logging.Logger

open class NpkiListPresenter(val context: Context,
                                      val listener: NpkiListListener) {
    interface NpkiListListener {

        fun onRefreshSuccess(certList: List<RSKSWCertificate>)

        fun onRefreshError()

        fun onPermissionFail()

        fun onNPKILicenseError(e: NPKILicenseException)
    }


    private val tag = javaClass.simpleName
    private val disposables = CompositeDisposable()

    companion object {

        const val CERT_SUBJECT_DN_KEY = "param_cert_subject_dn"
    }

    fun verifyLicense() {
        try {
            NpkiManager.verifyLicense(context)
        } catch (e: NPKILicenseException) {
            e.printStackTrace()
            Logger.instance.log(tag, "${e.message}, 라이센스오류, 이전화면으로 감.")
            listener.onNPKILicenseError(e)
        }
    }

    /**
     * Disposes the shared CompositeDisposable; once disposed it cannot take new subscriptions.
     */
    fun dispose() {
        disposables.dispose()
    }


    fun refreshNpkiList() {
        try {
            NpkiManager.refresh(context)
        } catch (e: NPKILicenseException) {
            e.printStackTrace()
            Logger.instance.log(tag, "${e.message}, 라이센스오류, 이전화면으로 감.")
            listener.onRefreshError()
        }
        listener.onRefreshSuccess(NpkiManager.getNpkiList())
    }

    /**
     * methodId is passed straight to requestPermission; when that returns false, nothing is loaded
     * here.
     */
    fun loadWithPermission(methodId: Int) {
        if (NpkiManager.requestPermission(context, methodId)) {
            loadNpkiList()
        }
    }

    fun loadNpkiList() {
        Logger.instance.log(tag, "requestLoadNPKIList")
        refreshNpkiList()
    }
}
