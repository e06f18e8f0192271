/*
 * Turns the keypad activity's result Intent into usable password data. readDataLength rejects a
 * null Intent or a zero length and stores the length. decryptKeypadData decrypts the cipher text
 * into a buffer of that length using the Intent's secure key, and keeps the result together with
 * the Base64 form of the cipher text. keypadData stays null until a decryption succeeds;
 * hasKeypadData reports this and verifyCertPassword depends on it.
 */
package com.naver.android.techfinlib.register.keypad

import android.content.Intent

import com.dalleria.ksw.RSKSWCertManager
import com.dalleria.ksw.RSKSWCertificate
import com.dalleria.ksw.RSKSWException
import com.dalleria.ksw.RSKSWUtils
import com.quarira.transkey.TransKeyCipher

import logging.Logger

class KeyPadResult {
    private val TAG = KeyPadResult::class.java.simpleName

    var keypadData: KeypadData? = null

    var dataLength: Int = 0

    data class KeypadData(
        private val plain: ByteArray,
        private val encryptedDataByPBKDF2: String
    ) {
        val plainBytes get() = plain

        val encryptedPassword get() = encryptedDataByPBKDF2
    }

    /**
     * A missing mTK_dataLength extra reads as 0, so it fails the same way as a real zero.
     */
    fun readDataLength(data: Intent?) {
        if (data == null) {
            throw KeyPadInputDataEmptyException()
        }

        dataLength = data.getIntExtra("mTK_dataLength", 0)

        if (dataLength == 0) {
            throw KeyPadInputDataLengthException()
        }
    }

    @Throws(RSKSWException::class)
    fun verifyCertPassword(rSKSWCertManager: RSKSWCertManager, clickedCert: RSKSWCertificate?): Boolean {
        // The return inside run leaves the whole function, so only a null keypadData reaches
        // false. A null clickedCert while data is present throws NullPointerException.
        keypadData?.run {
            val body = RSKSWUtils.decode(encryptedPassword, 1)
            return rSKSWCertManager.checkPassword(clickedCert!!, body)
        }
        return false
    }

    fun hasKeypadData():Boolean {
        return keypadData != null
    }

    fun decryptKeypadData(data: Intent) {
        // Reads the length into a local, so the dataLength field set by readDataLength is not
        // updated here. A missing extra gives a zero-size buffer.
        val dataLength = data.getIntExtra("mTK_dataLength", 0)
        val cipherData = data.getStringExtra("mTK_cipherData")
        val cipherDataex = data.getStringExtra("mTK_cipherDataEx")
        val cipherDataexp = data.getStringExtra("mTK_cipherDataExPadding")
        // Only the lengths are logged, never the contents.
        Logger.debug(TAG, "cipherData length : ${cipherData?.length}")
        Logger.debug(TAG, "cipherDataex length : ${cipherDataex?.length}")
        Logger.debug(TAG, "cipherDataexp length : ${cipherDataexp?.length}")
        val cPassWordCrytper = TransKeyCipher("SEED")
        cPassWordCrytper.setSecureKey(data.getByteArrayExtra("mTK_secureKey"))
        val encryptedPasswd = cPassWordCrytper.toBase64(data.getStringExtra("mTK_cipherData"))
        val buffer = ByteArray(dataLength)
        // When decryptInto reports failure, keypadData keeps whatever value it had before.
        if (cPassWordCrytper.decryptInto(cipherData, buffer)) {
            keypadData = KeypadData(buffer, encryptedPasswd)
        }
    }

}
