/*
 * Wraps an RSKSWICRProtocol relay session so that certificates can move between this device and a
 * relay server. Each step is exposed as a Single of (success flag, result code, message or
 * number). Either initProtocol must succeed or setProtocol must supply a protocol first, because
 * every step dereferences the stored protocol with !!. When it is null, that surfaces as onError.
 * fetchGeneratedNumber drives import1, importCertificate drives import2 and saves what arrives,
 * and exportCertificate sends a local certificate through export1.
 */
package com.naver.android.techfinlib.repository

import android.content.Context
import logging.Logger
import com.naver.android.techfinlib.R
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertRelay
import com.dalleria.ksw.RSKSWCertificate
import com.dalleria.ksw.RSKSWException
import com.dalleria.ksw.RSKSWICRProtocol
import java.io.IOException
import java.util.Hashtable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class RaonCertRepository(val context: Context) {

    val tag = this::class.java.simpleName

    /**
     * Shared by all steps of one session; null until initProtocol succeeds or setProtocol supplies
     * one.
     */
    private var _protocol: RSKSWICRProtocol? = null

    /**
     * Host and port come from string resources. A non-numeric port throws before the try, so only
     * an RSKSWException from the constructor is turned into false.
     */
    fun initProtocol(): Boolean {
        val ip = context.getResources().getString(R.string.icrsIp)
        val port = Integer.parseInt(context.getResources().getString(R.string.icrsPort))
        // The global relay security level is set before the protocol is constructed.
        RSKSWCertRelay.securityLevel = RSKSWCertRelay.RSKSWConstCRSecLevel_SHA1
        return try {
            this._protocol = RSKSWICRProtocol(this.context, ip, port)
            return true
        } catch (e: RSKSWException) {
            e.printStackTrace()
            Logger.logWarning("Raon Module RSKSWICRProtocol init fail")
            false
        }
    }

    /**
     * Any non-negative library state counts as available.
     */
    fun isLibraryAvailable(): Boolean {
        val libState = RSKSWICRProtocol.getLibraryState(context)
        return libState >= 0
    }

    /**
     * Single.create defers the work until subscription, so each subscriber triggers its own
     * import1 call.
     */
    fun fetchGeneratedNumber(): Single<Triple<Boolean, String, String>> {
        return Single.create<Triple<Boolean, String, String>>({ it.doFetchGeneratedNumber() })
    }

    /**
     * Emits (true, code, generated number) on SC200 and (false, code, server message) otherwise.
     * Any exception, including a null protocol, goes to onError and is logged.
     */
    private fun SingleEmitter<Triple<Boolean, String, String>>.doFetchGeneratedNumber() {
        try {
            // STEP 1 : 발급번호 요청
            val map = _protocol!!.import1()

            // A missing or non-string CODE or MESSAGE makes the cast throw, which ends in onError.
            val resultCode = map["CODE"] as String
            val message = map["MESSAGE"] as String
            // The number is read whatever the code is, but it is only used on SC200.
            val generatedNumber = _protocol?.generatedNumber()

            if (resultCode == "SC200") {
                this.onSuccess(Triple(true, resultCode, generatedNumber!!))
            } else {
                this.onSuccess(Triple(false, resultCode, message))
            }
        } catch (throwable: Throwable) {
            this.onError(throwable)
            Logger.logError(throwable, tag)
        }
    }

    /**
     * setProtocol replaces the session; passing null makes every later step end in onError.
     */
    fun getProtocol(): RSKSWICRProtocol? = _protocol

    fun setProtocol(protocol: RSKSWICRProtocol?) {
        _protocol = protocol
    }

    /**
     * Emits one Triple of (saved, code, message). The message stays empty when a save succeeds,
     * and any thrown exception goes to onError.
     */
    private fun SingleEmitter<Triple<Boolean, String, String>>.doImportCertificate() {
        try {
            val manager = RSKSWCertManager.getInstance(context)
            val hashtable = Hashtable<String, String>()

            // STEP 1 : 인증서 요청
            val ret = _protocol!!.import2()
            val resultCode = ret["CODE"] as String

            // The saving mode is set on the manager before any save in this call.
            manager.setCertSavingMode(4)
            var saveOk = false
            var message = ""

            when (resultCode) {
                "SC203" -> {
                    // Any of the four arrays may be null; they are passed to saveCert as they are.
                    val cert = ret["CERT"] as ByteArray?
                    val key = ret["KEY"] as ByteArray?
                    val kmCert = ret["KMCERT"] as ByteArray?
                    val kmKey = ret["KMKEY"] as ByteArray?

                    // the result of this save decides saveOk and the message
                    var certSaved: Boolean
                    // An IOException is sent to onError and certSaved becomes false, so the
                    // message below is still filled and onSuccess still runs.
                    try {
                        certSaved = manager.saveCert(cert, key, kmCert, kmKey)
                    } catch (e: IOException) {
                        this.onError(e)
                        certSaved = false
                    }

                    saveOk = certSaved
                    if (!certSaved) {
                        message = context.getString(R.string.error_msg_common)
                    }
                }

                "SC201" -> {
                    // Unlike SC203, the data comes from the protocol's own cert and key, not from
                    // the import2 result map.
                    val cert = _protocol?.cert
                    val key = _protocol?.key

                    try {
                        saveOk = manager.saveCert(cert, key)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        this.onError(e)
                    }
                    if (!saveOk) {
                        // A literal string is used here instead of a string resource.
                        message = "인증서 저장 실패"
                    }
                }

                "PT115" -> {
                    // PT115 uses the same resource message as the export step.
                    message = context.getString(R.string.error_msg_pt115)
                }

                else -> {
                    message = context.getString(R.string.error_msg_common)
                }
            }
            // saveOk is true only for SC201 or SC203 with a successful save.
            this.onSuccess(Triple(saveOk, resultCode, message))
        } catch (throwable: Throwable) {
            this.onError(throwable)
        }
    }

    /**
     * The import runs once per subscription, on the subscriber's scheduler.
     */
    fun importCertificate(): Single<Triple<Boolean, String, String>> {
        return Single.create<Triple<Boolean, String, String>>({ it.doImportCertificate() })
    }

    /**
     * The flag is true only for SC202. PT115, PT116 and PT117 get their own resource messages,
     * SC203 yields false with an empty message, and every other code gets the common error
     * message.
     */
    private fun SingleEmitter<Triple<Boolean, String, String>>.doExportCertificate(cert: RSKSWCertificate, serialNumber: String) {
        try {
            var success = false
            var message = ""
            val hashtable = Hashtable<String, String>()
            // STEP 5 : 인증서 뱅킹서버로 저장
            val map = _protocol!!.export1(cert.certData, cert.keyData, serialNumber)

            val code = map["CODE"] as String
            when (code) {
                "SC202" -> {
                    success = true
                }
                "PT115" -> {
                    message = context.getString(R.string.error_msg_pt115)
                }
                "PT116" -> {
                    message = context.getString(R.string.error_msg_pt116)
                }
                "PT117" -> {
                    message = context.getString(R.string.error_msg_pt117)
                }
                "SC203" -> {
                    // not a success, but no message either
                }
                else -> {
                    message = context.getString(R.string.error_msg_common)
                }
            }

            this.onSuccess(Triple(success, code, message))
        } catch (t: Throwable) {
            this.onError(t)
        }
    }

    /**
     * Nothing is sent until the returned Single is subscribed.
     */
    fun exportCertificate(cert: RSKSWCertificate, serialNumber: String): Single<Triple<Boolean, String, String>> {
        return Single.create<Triple<Boolean, String, String>>({ it.doExportCertificate(cert, serialNumber) })
    }
}
