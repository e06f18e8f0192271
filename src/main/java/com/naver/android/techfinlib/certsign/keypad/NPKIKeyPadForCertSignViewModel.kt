/*
 * Checks a password typed on a secure keypad against a chosen certificate, has a server validate a
 * signature made with it, and then registers that signing for a transaction. done() reads and
 * decrypts the keypad intent through keyPadHandler and checks the password locally. It then
 * launches a coroutine that calls verifyCertSign and then insertCertSign; both read the decrypted
 * bytes that keyPadHandler holds, so they only work after a successful decrypt. Results reach the
 * screen only through the LiveData pairs, each backed by a private mutable source.
 */
package com.naver.android.techfinlib.certsign.keypad

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.model.CertSignVerifyBody
import logging.Logger
import com.naver.android.techfinlib.base64Encode
import com.naver.android.techfinlib.certsign.exception.InvalidCertException
import com.naver.android.techfinlib.certsign.model.CertValidation
import com.naver.android.techfinlib.common.AccountHolder

import com.naver.android.techfinlib.register.keypad.KeyPadInputDataEmptyException
import com.naver.android.techfinlib.register.keypad.KeyPadInputDataLengthException
import com.naver.android.techfinlib.register.keypad.KeyPadResult
import com.naver.android.techfinlib.repository.CertSignRepository
import com.naver.android.techfinlib.retrofit.api.CertSignApi
import com.naver.android.techfinlib.scrap.util.awaitCompletion
import com.naver.android.techfinlib.urlEncodeSafely
import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * clickedCert may be null; done() then stops after the local password check and does no network
 * work.
 */
class NPKIKeyPadForCertSignViewModel(
    private val rSKSWCertManager: RSKSWCertManager,
    private val clickedCert: RSKSWCertificate? = null
) : ViewModel() {

    private val TAG = "CertSignViewModel"

    private val certSignRepository by lazy { CertSignRepository() }

    private var certSelectRequiredSource: MutableLiveData<Boolean> = MutableLiveData()
    var certSelectRequired: LiveData<Boolean> = certSelectRequiredSource

    private var keyPadEnabledSource: MutableLiveData<Boolean> = MutableLiveData()
    var keyPadEnabled: LiveData<Boolean> = keyPadEnabledSource

    private var validationResultSource: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    var validationResult: LiveData<Pair<Boolean, String>> = validationResultSource

    private var invalidInputSource: MutableLiveData<Boolean> = MutableLiveData()
    var invalidInput: LiveData<Boolean> = invalidInputSource

    private var lengthErrorSource: MutableLiveData<Boolean> = MutableLiveData()
    var lengthError: LiveData<Boolean> = lengthErrorSource

    private var certVerifiedSource: MutableLiveData<Boolean> = MutableLiveData()
    var certVerified: LiveData<Boolean> = certVerifiedSource

    val keyPadHandler: KeyPadResult = KeyPadResult()

    private val certApi = CertSignApi()

    private var errorSource: MutableLiveData<Throwable> = MutableLiveData()
    var error: LiveData<Throwable> = errorSource

    /**
     * A missing login ID sets invalidInput before the keypad is touched. An empty keypad result
     * returns quietly without changing any LiveData.
     */
    fun done(data: Intent?, transactionId: String) {
        val loginId = AccountHolder.provider?.userName
        if (loginId.isNullOrEmpty()) {
            invalidInputSource.value = true
            return
        }

        try {
            keyPadHandler.readDataLength(data)
            keyPadHandler.decryptKeypadData(data!!)

            if (!keyPadHandler.hasKeypadData()) {
                return
            }

            // A password that does not verify asks the screen to pick a certificate instead of
            // showing an input error.
            if (!keyPadHandler.verifyCertPassword(rSKSWCertManager, clickedCert)) {
                certSelectRequiredSource.value = true
                return
            }

            // A null certificate ends the flow here and posts nothing.
            clickedCert ?: return

            // Server validation runs first, so if it throws, registration never runs, certVerified
            // becomes false and the throwable goes to error. certVerified becomes true only after
            // both calls finish.
            viewModelScope.launch {
                try {
                    verifyCertSign()
                    insertCertSign(loginId, transactionId, clickedCert.serialNumber)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    certVerifiedSource.value = false
                    errorSource.value = e
                    return@launch
                }
                certVerifiedSource.value = true
            }
        } catch (e: KeyPadInputDataEmptyException) {
            invalidInputSource.value = true
        } catch (e: KeyPadInputDataLengthException) {
            lengthErrorSource.value = true
        } catch (e: Throwable) {
            e.printStackTrace()
            invalidInputSource.value = true
        }
    }

    /**
     * Waits on the IO dispatcher until the registration call completes. The !! throws if
     * keyPadHandler holds no decrypted data.
     */
    private suspend fun insertCertSign(loginId: String, transactionId: String, certSerialNumber: String) {
        withContext(Dispatchers.IO) {
            certSignRepository.registerCertSign(loginId, transactionId, certSerialNumber, keyPadHandler.keypadData!!.plainBytes)
                .awaitCompletion()
        }
    }

    /**
     * Signs the fixed text "checkCertValidation" with the certificate and keypad bytes, then
     * Base64- and URL-encodes the signature for the request body. A null response throws
     * InvalidCertException with no message; a response whose data is false throws it with the
     * server's message. done() ignores the returned value.
     */
    private suspend fun verifyCertSign(): CertValidation {
        return withContext(Dispatchers.IO) {
            with(rSKSWCertManager) {
                // Sets the password mode on the shared manager just before signing, on the IO
                // thread.
                setCertPwdModeDefault()
                val cmsSign = cmsSign(clickedCert, "checkCertValidation".toByteArray(), keyPadHandler.keypadData?.plainBytes, "".toByteArray())
                val response = certApi.createApi().verify(CertSignVerifyBody(cmsSign.base64Encode().urlEncodeSafely()))
                    ?: throw InvalidCertException(null)

                if (!response.data) {
                    Logger.logWarning("Certification Validation Error: ${response.errorMessage} / ${response.errorCode}")
                    throw InvalidCertException(response.errorMessage)
                }
                response
            }
        }
    }

}
