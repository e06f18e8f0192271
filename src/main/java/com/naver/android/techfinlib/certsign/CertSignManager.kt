/*
 * Bridges a caller's certificate requests to the stored NPKI certificate and the signing library,
 * and reports every outcome through CertSignCallback keyed by transactionId. Each public request
 * method pairs with a fail method that sends an empty string and false. Signing requests chain
 * three steps: load the certificate files and find the one whose serial number is stored for the
 * current user and transaction, decrypt that record's stored password, then run the signing call.
 * Binary results are base64-encoded and then URL-encoded before they reach the callback.
 * Repository reads run on the io scheduler and deliver on the main thread.
 */
package com.naver.android.techfinlib.certsign

import android.content.Context
import com.google.gson.Gson
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.base64Decode
import com.naver.android.techfinlib.base64Encode
import com.naver.android.techfinlib.certsign.model.CertValue
import com.naver.android.techfinlib.certsign.model.UniSignValue
import com.naver.android.techfinlib.common.AccountHolder
import com.naver.android.techfinlib.db.exception.CertSignEmptyException
import com.naver.android.techfinlib.keystore.TechFinKeyStoreManager
import com.naver.android.techfinlib.register.FinCorpType
import com.naver.android.techfinlib.repository.CertSignRepository
import com.naver.android.techfinlib.urlDecodeSafely
import com.naver.android.techfinlib.urlEncodeSafely
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import npki.NpkiManager

/**
 * Stateless apart from the lazily built repository, so every call stands alone and carries its own
 * transactionId and callback.
 */
internal object CertSignManager {

    const val TAG = "CertSignManager"

    /**
     * Created on first access and then shared by every method below, including resetCertInfo's
     * deleteAll and both getCertSign lookups.
     */
    val certSignRepository: CertSignRepository by lazy { CertSignRepository() }

    /**
     * Clears all stored certificate records and passes the repository's Boolean result through;
     * any error reports false instead.
     */
    fun deleteCertSession(context: Context, transactionId: String, callback: CertSignCallback) {
        resetCertInfo(
            context,
            onSuccess = { result ->
                callback.onCertDeleted(transactionId, result)
            },
            onError = {
                failDeleteSession(transactionId, callback)
            }
        )
    }

    /**
     * Always reports false for the given transaction, whatever caused the failure.
     */
    fun failDeleteSession(transactionId: String, callback: CertSignCallback) {
        callback.onCertDeleted(transactionId, false)
    }

    /**
     * The context must be a TechFinMainActivity, or the cast throws ClassCastException; the bank
     * type is fixed here and transactionId plays no part.
     */
    fun openCertPage(context: Context, transactionId: String) {
        val activity = context as TechFinMainActivity
        activity.showCopyNPKI(FinCorpType.BANK)
    }

    /**
     * Forwards the result unchanged to onCancelled.
     */
    fun notifyCertStatus(transactionId: String, result: Boolean, callback: CertSignCallback) {
        callback.onCancelled(transactionId, result)
    }

    fun notifyRefresh(transactionId: String, shouldRefresh: Boolean, callback: CertSignCallback) {
        callback.onRefreshRequested(transactionId, shouldRefresh)
    }

    /**
     * The repository's Single is subscribed on io and observed on main, so both onSuccess and
     * onError run on the main thread.
     */
    fun resetCertInfo(context: Context, onSuccess: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        certSignRepository.deleteAll()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = onError,
                onSuccess = onSuccess,
            )
    }

    /**
     * Forwards the result to onPasswordChecked, not to an onCertReset-style callback.
     */
    fun notifyCertReset(transactionId: String, result: Boolean, callback: CertSignCallback) {
        callback.onPasswordChecked(transactionId, result)
    }

    fun notifyCertResult(transactionId: String, result: Boolean, callback: CertSignCallback) {
        callback.onCompleted(transactionId, result)
    }

    /**
     * Runs loadCertificates synchronously on the caller's thread, then looks up the serial number
     * asynchronously; onSuccess therefore arrives later, on the main thread.
     */
    fun getCertificate(context: Context, transactionId: String, onSuccess: (RSKSWCertificate) -> Unit, onError: (Throwable) -> Unit) {
        // A load failure goes to onError and returns, as in getCertList.
        try {
            NpkiManager.loadCertificates(context)
        } catch (e: Exception) {
            onError(e)
            return
        }
        // The serial number comes from the record stored for this user and transaction, so a
        // request only finds a certificate that was saved for it beforehand.
        getSerialNumber(transactionId, { serialNumber ->
            try {
                val cert = NpkiManager.findCertificate(serialNumber)
                onSuccess(cert)
            } catch (e: Exception) {
                // Any exception, including a missing certificate or one thrown by the caller's
                // onSuccess, is reported as CertSignEmptyException, so the original cause is not
                // passed on.
                onError(CertSignEmptyException())
            }
        }, onError)
    }

    fun getSerialNumber(transactionId: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // The let returns the non-null subscription, so the elvis branch runs only when there is
        // no provider or no userName; onError is then called synchronously with
        // CertSignEmptyException.
        AccountHolder.provider?.userName?.let { userName: String ->
            certSignRepository.getCertSign(userName, transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = onError,
                    onSuccess = { data -> onSuccess(data.serialNumber) },
                )
        }
            ?: onError(CertSignEmptyException())
    }

    /**
     * Sends the stored serial number URL-encoded; a missing user or record reports an empty string
     * and false.
     */
    fun requestSerialNumber(context: Context, transactionId: String, callback: CertSignCallback) {
        getSerialNumber(transactionId, onSuccess = { serialNumber ->
            callback.onSerialNumberReceived(transactionId, serialNumber.urlEncodeSafely(), true)
        }, onError = {
            failSerialNumber(transactionId, callback)
        })
    }

    fun failSerialNumber(transactionId: String, callback: CertSignCallback) {
        callback.onSerialNumberReceived(transactionId, "", false)
    }

    /**
     * Sends the certificate's raw bytes after base64 and then URL encoding, the same two-step
     * encoding used for every signature result below.
     */
    fun requestCert(context: Context, transactionId: String, callback: CertSignCallback) {
        getCertificate(context, transactionId, onSuccess = { cert ->
            val certData = cert.certData
            callback.onCertReceived(transactionId, certData.base64Encode().urlEncodeSafely(), true)
        }, onError = {
            failCert(transactionId, callback)
        })
    }

    fun failCert(transactionId: String, callback: CertSignCallback) {
        callback.onCertReceived(transactionId, "", false)
    }

    /**
     * Builds a JSON object from the certificate's subject DN and policy OID; the else branch runs
     * only if toCertInfoJson yields null.
     */
    fun requestCertInfo(context: Context, transactionId: String, callback: CertSignCallback) {
        getCertificate(context, transactionId, onSuccess = { cert ->
            val subjectDN = cert.subjectDn
            val policyOid = cert.policyOid
            val json = toCertInfoJson(subjectDN, policyOid)
            if (json != null) {
                callback.onCertInfoReceived(transactionId, json, true)
            } else {
                failCertInfo(transactionId, callback)
            }
        }, onError = {
            failCertInfo(transactionId, callback)
        })
    }

    fun failCertInfo(transactionId: String, callback: CertSignCallback) {
        callback.onCertInfoReceived(transactionId, "", false)
    }

    /**
     * Works entirely synchronously; unlike getCertificate, it needs no stored record or user name
     * and lists every loaded certificate.
     */
    fun getCertList(context: Context, transactionId: String, onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        try {
            NpkiManager.loadCertificates(context)
        } catch (e: Exception) {
            onError(e)
            return
        }
        // The list must be read after loadCertificates succeeds; the early return above ensures
        // this.
        val certList = NpkiManager.getCertificates()
        val value = ArrayList<CertValue>()
        certList.forEach { cert ->
            val subjectCN = cert.subjectCn
            val policy = cert.policy
            val issuerOrg = cert.issuerOrg
            val endDate = cert.notAfterDate
            value.add(CertValue(subjectCN, policy, issuerOrg, endDate))
        }
        // Two loaded certificates produce a JSON array of two CertValue objects, and none produce
        // "[]", which is still reported as a success.
        onSuccess(Gson().toJson(value))
    }

    fun requestCertList(context: Context, transactionId: String, callback: CertSignCallback) {
        getCertList(context, transactionId,
            onSuccess = { certList ->
                callback.onCertListReceived(transactionId, certList, true)
            },
            onError = {
                failCertList(transactionId, callback)
            })
    }

    fun failCertList(transactionId: String, callback: CertSignCallback) {
        callback.onCertListReceived(transactionId, "", false)
    }

    /**
     * Reads the same stored record as getSerialNumber and decrypts its encodedPwd using the user
     * name, delivering the password bytes on the main thread.
     */
    private fun getPwArray(transactionId: String, onSuccess: (ByteArray) -> Unit, onError: (Throwable) -> Unit) {
        AccountHolder.provider?.userName?.let { userName ->
            certSignRepository.getCertSign(userName, transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(TechFinKeyStoreManager.cipherDispatcher)
                // Decrypt the stored certificate password on the key store's scheduler
                .map { data ->
                    TechFinKeyStoreManager.decryptString(
                        userName,
                        encryptedText = data.encodedPwd,
                    )
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = onError,
                    onSuccess = { pwArray ->
                        // A signing library failure, such as a wrong stored password, goes to onError.
                        try {
                            // The caller's signing code runs inside this call, so any exception it
                            // throws is caught here and routed to the caller's onError, which in
                            // turn calls the matching fail method.
                            onSuccess(pwArray.toByteArray())
                        } catch (e: Exception) {
                            onError(e)
                        }
                    },
                )
        }
            ?: onError(CertSignEmptyException())
    }

    /**
     * Needs the certificate first and then the decrypted password; a failure at either stage, or
     * in getRandom, ends in failRandom, so the callback fires exactly once.
     */
    fun requestRandom(context: Context, transactionId: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(
                transactionId,
                onSuccess = { pwArray ->

                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val randomR = certManager.getRandom(
                        cert,
                        pwArray,
                    )

                    callback.onRandomReceived(transactionId, randomR.base64Encode().urlEncodeSafely(), true)
                },
                onError = {
                    failRandom(transactionId, callback)
                }
            )
        }, onError = {
            failRandom(transactionId, callback)
        })
    }

    fun failRandom(transactionId: String, callback: CertSignCallback) {
        callback.onRandomReceived(transactionId, "", false)
    }

    /**
     * Signs the UTF-8 bytes of signSource as given, with no decoding, and returns the signature
     * base64- then URL-encoded.
     */
    fun requestSimpleSign(context: Context, transactionId: String, signSource: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(transactionId,
                onSuccess = { pwArray ->

                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val simpleSign = certManager.simpleSign(
                        cert,
                        signSource.toByteArray(),
                        pwArray,
                    )

                    callback.onSimpleSignReceived(transactionId, simpleSign.base64Encode().urlEncodeSafely(), true)
                },
                onError = {
                    failSimpleSign(transactionId, callback)
                })
        }, onError = {
            failSimpleSign(transactionId, callback)
        })
    }

    fun failSimpleSign(transactionId: String, callback: CertSignCallback) {
        callback.onSimpleSignReceived(transactionId, "", false)
    }

    /**
     * Produces four values with one certificate and password: a simple signature, a CMS signature
     * over the same source with an empty extra byte array, a random value, and the encoded
     * certificate. An exception in any of them aborts the whole result.
     */
    fun requestUniSignValue(context: Context, transactionId: String, signSource: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(transactionId,
                onSuccess = { pwArray ->
                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val simpleSign = certManager.simpleSign(
                        cert,
                        signSource.toByteArray(),
                        pwArray,
                    ).let {
                        it.base64Encode().urlEncodeSafely()
                    }

                    val cmsSign = certManager.cmsSign(
                        cert,
                        signSource.toByteArray(),
                        pwArray,
                        "".toByteArray(),
                    ).let {
                        it.base64Encode().urlEncodeSafely()
                    }

                    val randomR = certManager.getRandom(
                        cert,
                        pwArray,
                    ).let {
                        it.base64Encode().urlEncodeSafely()
                    }

                    val userCert = cert.certData.base64Encode().urlEncodeSafely()

                    val json: String? = toUniSignJson(simpleSign, cmsSign, randomR, userCert)

                    if (json != null) {
                        // The JSON fields hold strings that are already base64- and URL-encoded,
                        // so the receiver must decode each field separately after parsing the
                        // JSON.
                        callback.onSignValueReceived(transactionId, json, true)
                    } else {
                        failUniSignValue(transactionId, callback)
                    }
                },
                onError = {
                    failUniSignValue(transactionId, callback)
                })
        }, onError = {
            failUniSignValue(transactionId, callback)
        })
    }

    fun failUniSignValue(transactionId: String, callback: CertSignCallback) {
        callback.onSignValueReceived(transactionId, "", false)
    }

    /**
     * Keeps the argument order that UniSignValue's constructor expects; swapping two of these
     * strings would still compile and would mislabel the values.
     */
    private fun toUniSignJson(
        simpleSign: String,
        cmsSign: String,
        randomR: String,
        userCert: String
    ): String? {
        return Gson().toJson(
            UniSignValue(
                simpleSign,
                cmsSign,
                randomR,
                userCert
            )
        )
    }

    /**
     * Wraps the two strings in a CertInfo and serializes it with a new Gson instance, as
     * toUniSignJson does.
     */
    private fun toCertInfoJson(
        subjectDN: String,
        policyOid: String
    ): String {
        return Gson().toJson(
            CertInfo(
                subjectDN,
                policyOid
            )
        )
    }

    /**
     * Like requestSimpleSign, but uses cmsSign with an empty byte array as its last argument.
     */
    fun requestCmsSign(context: Context, transactionId: String, signSource: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(transactionId,
                onSuccess = { pwArray ->
                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val cmsSign = certManager.cmsSign(
                        cert,
                        signSource.toByteArray(),
                        pwArray,
                        "".toByteArray(),
                    )

                    callback.onCmsSignReceived(transactionId, cmsSign.base64Encode().urlEncodeSafely(), true)

                },
                onError = {
                    failCmsSign(transactionId, callback)
                })
        }, onError = {
            failCmsSign(transactionId, callback)
        })
    }

    fun failCmsSign(transactionId: String, callback: CertSignCallback) {
        callback.onCmsSignReceived(transactionId, "", false)
    }

    /**
     * The input goes through the reverse of the output encoding: it is URL-decoded and then
     * base64-decoded into the bytes that are signed. An input that fails to decode throws inside
     * the success path and so reports failCmsSignDetached.
     */
    fun requestCmsSignDetached(context: Context, transactionId: String, signSourceEncoded: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(transactionId,
                onSuccess = { pwArray ->
                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val cmsSignDetached = certManager.cmsSignDetached(
                        cert,
                        pwArray,
                        signSourceEncoded.urlDecodeSafely().base64Decode(),
                        "".toByteArray(),
                    )

                    callback.onCmsSignDetachedReceived(transactionId, cmsSignDetached.base64Encode().urlEncodeSafely(), true)

                },
                onError = {
                    failCmsSignDetached(transactionId, callback)
                })
        }, onError = {
            failCmsSignDetached(transactionId, callback)
        })
    }

    fun failCmsSignDetached(transactionId: String, callback: CertSignCallback) {
        callback.onCmsSignDetachedReceived(transactionId, "", false)
    }

    /**
     * Passes signSource as a String and sends the library's result to the callback as it is,
     * without the base64 and URL encoding the other signing results get.
     */
    fun requestCmsSignUCPID(context: Context, transactionId: String, signSource: String, callback: CertSignCallback) {

        getCertificate(context, transactionId, onSuccess = { cert ->
            getPwArray(transactionId,
                onSuccess = { pwArray ->
                    val certManager = RSKSWCertManager.getInstance(context)
                    certManager.setCertPwdModeDefault()

                    val cmsSignUcpid = certManager.cmsSignUCPID(
                        cert,
                        pwArray,
                        signSource,
                        "".toByteArray(),
                    )

                    callback.onCmsSignUcpidReceived(transactionId, cmsSignUcpid, true)

                },
                onError = {
                    failCmsSignUcpid(transactionId, callback)
                })
        }, onError = {
            failCmsSignUcpid(transactionId, callback)
        })
    }

    /**
     * Like the other fail methods, reports an empty string with false.
     */
    fun failCmsSignUcpid(transactionId: String, callback: CertSignCallback) {
        callback.onCmsSignUcpidReceived(transactionId, "", false)
    }

}
