/*
 * Receives the results of certificate operations. Each result is keyed by the transaction id that
 * started it and comes with a boolean flag. Every method has an empty default body, so an
 * implementer overrides only the events it needs.
 */
package com.naver.android.techfinlib.certsign

interface CertSignCallback {
    /**
     * Payloads, including the certificate list, arrive as plain strings, so the receiver must
     * parse any structure inside them.
     */
    fun onCertListReceived(transactionId: String, certList: String, result: Boolean) {}
    fun onCertReceived(transactionId: String, cert: String, result: Boolean) {}
    fun onPasswordChecked(transactionId: String, result: Boolean) {}
    fun onCertRegistered(transactionId: String, result: Boolean) {}
    fun onCertDeleted(transactionId: String, result: Boolean) {}
    fun onCancelled(transactionId: String,result: Boolean){}
    fun onSignValueReceived(transactionId: String, signValue: String, result: Boolean) {}
    fun onSimpleSignReceived(transactionId: String, simpleSign: String, result: Boolean) {}
    fun onSerialNumberReceived(transactionId: String, serialNumber: String, result: Boolean) {}
    fun onCertInfoReceived(transactionId: String, certInfo: String, result: Boolean) {}
    fun onCompleted(transactionId: String, result: Boolean){}
    fun onCmsSignReceived(transactionId: String, cmsSign: String, result: Boolean) {}
    fun onCmsSignUcpidReceived(transactionId: String, cmsSignUCPID: String, result: Boolean) {}
    fun onCmsSignDetachedReceived(transactionId: String, cmsSignDetached: String, result: Boolean) {}
    fun onRandomReceived(transactionId: String, random: String, result: Boolean) {}
    fun onRefreshRequested(transactionId: String, shouldRefresh: Boolean){}
}
