/*
 * Declares the calls a page script can make on the object registered as nidapi. Each method has an
 * empty default body, so an implementer overrides only the calls it handles. All but
 * cancelAgreementFlow and joinCanceled take one nullable JSON string. Each carries a
 * NidAbsJSInterface name equal to its method name, except onPrivacyAuthCompleted.
 */
package com.navercorp.nid.browser.webkit.js

import androidx.annotation.Keep
import com.navercorp.nid.webkit.annotation.NidAbsJSInterface
import com.navercorp.nid.webkit.js.OnNidJavaScriptInterface

@Keep
interface OnNidApiJSListener : OnNidJavaScriptInterface {
    companion object {
        const val INTERFACE_NAME = "nidapi"
    }

    @NidAbsJSInterface(name = "requestPasskeyCredential")
    fun requestPasskeyCredential(json: String?) {}

    @NidAbsJSInterface(name = "registerPasskeyCredential")
    fun registerPasskeyCredential(json: String?) {}

    @NidAbsJSInterface(name = "checkPackage")
    fun checkPackage(json: String?) {}

    @NidAbsJSInterface(name = "checkAllPackages")
    fun checkAllPackages(json: String?) {}

    @NidAbsJSInterface(name = "checkFile")
    fun checkFile(json: String?) {}

    @NidAbsJSInterface(name = "checkFiles")
    fun checkFiles(json: String?) {}

    @NidAbsJSInterface(name = "checkUrl")
    fun checkUrl(json: String?) {}

    @NidAbsJSInterface(name = "uninstallPackage")
    fun uninstallPackage(json: String?) {}

    @NidAbsJSInterface(name = "updateAgreementStatus")
    fun updateAgreementStatus(json: String?) {}

    @NidAbsJSInterface(name = "cancelAgreementFlow")
    fun cancelAgreementFlow() {}

    @NidAbsJSInterface(name = "joinCompleted")
    fun joinCompleted(json: String?) {}

    @NidAbsJSInterface(name = "joinAndChangePassword")
    fun joinAndChangePassword(json: String?) {}

    @NidAbsJSInterface(name = "joinCanceled")
    fun joinCanceled() {}

    /**
     * The annotation name onPrivateAuthCompleted differs from the Kotlin name, so renaming the
     * method leaves the annotated name unchanged.
     */
    @NidAbsJSInterface(name = "onPrivateAuthCompleted")
    fun onPrivacyAuthCompleted(json: String?) {}

    @NidAbsJSInterface(name = "getPhoneNumber")
    fun getPhoneNumber(json: String?) {}

}
