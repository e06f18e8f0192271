/*
 * Host card emulation service that parses each command APDU, labels it as a detected transport
 * transaction or a failure, and sends that label in a local broadcast on the NFC payment action.
 * Every command is also logged as spaced hex, and the reader always receives the same success
 * status word whatever the label.
 */
package com.pririnor.payapp.common.nfc

import android.content.Intent
import android.nfc.cardemulation.HostApduService
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnor.payapp.core.extension.toSpacedHexString
import emv.EmvCommandApdu
import emv.EmvConstants
import emv.EmvParser
import logging.Logger

class PayAppHceService : HostApduService() {

    override fun onDeactivated(reason: Int) {
        Logger.log("PayAppHceService onDeactivated : $reason")
    }

    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray {
        val parsedApdu = EmvParser.parse(commandApdu)
        // A null parse result skips the transaction check and yields RESULT_FAILURE.
        val result = if (parsedApdu != null && EmvCommandApdu.isTransactionDetected(parsedApdu)) {
            NfcConstants.RESULT_TRANSACTION_DETECTED
        } else {
            NfcConstants.RESULT_FAILURE
        }

        // ✅ 내부 앱으로 결과 전달
        val intent = Intent(NfcConstants.ACTION_NFC_PAYMENT).apply {
            putExtra(NfcConstants.EXTRA_NFC_PAYMENT, result)
        }
        LocalBroadcastManager.getInstance(this@PayAppHceService)
            .sendBroadcast(intent)

        Logger.log(
            "PayAppHceService processCommandApdu apdu = { ${
                commandApdu?.toSpacedHexString()
            } }, result = { $result }"
        )

        return EmvConstants.StatusWords.success
    }

    companion object {
        const val MAX_APDU_SIZE = 1000
    }
}
