/*
 * Runs certificate-password entry for signing on top of the shared keypad fragment. checkArgs
 * takes the subject DN, transaction id and callback key from the arguments, and the view model is
 * then built from the fragment's certManager and clickedCert. done hands the keypad data to the
 * view model. observeUi turns the view model's LiveData events into a retry dialog, a redisplayed
 * keypad, an error dialog that pops the back stack, or a success report. On success the callback
 * registered under the cached key gets the transaction id, and the host activity finishes after a
 * delay.
 */
package com.naver.android.techfinlib.certsign.keypad

import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.certsign.exception.InvalidCertException
import com.naver.android.techfinlib.extension.getStringRes
import com.naver.android.techfinlib.register.keypad.NPKIKeyPadFragment
import com.naver.android.techfinlib.setToastGravity
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import logging.Logger
import npki.NpkiManager

class NPKIKeyPadForCertSignFragment : NPKIKeyPadFragment() {
    /**
     * Created on first access through the factory, which copies certManager and clickedCert at
     * that moment, so checkArgs must have set clickedCert before anything touches this property.
     */
    val npkiCertSignViewModel: NPKIKeyPadForCertSignViewModel by lazy {
        ViewModelProvider(this, NPKIKeyPadForCertSignViewModelFactory(this)).get(
            NPKIKeyPadForCertSignViewModel::class.java
        )
    }
    /**
     * Set only when the arguments carry PARAM_CACHED_CALLBACK_KEY; notifyResult reads it, so if
     * the key was absent that read throws as an uninitialized lateinit.
     */
    private lateinit var cachedCallbackKey: String

    /**
     * The dialog cannot be cancelled, so its confirm button is the only way to close it, and that
     * button leaves the screen through onDialogConfirmed.
     */
    private fun showErrorDialog2(description: String) {
        TechfinAlertDialog(requireContext()).setMessage(description)
            .setPositiveButton(R.string.confirm) { dialog: DialogInterface, which: Int ->
                onDialogConfirmed(this, dialog, which)
            }
            .setCancelable(false)
            .show()
    }

    private fun showErrorMessage(
        description: String
    ) {
        showErrorDialog2(description)
    }

    private fun showGenericError() {
        showErrorDialog2(getStringRes(R.string.error_default_message))
    }

    /**
     * Reports only if the registry holds a CertSignCallback under the cached key and transactionId
     * is set; the activity is still finished when either is missing.
     */
    private fun notifyResult(isSuccess: Boolean) {
        (SharedCallbackRegistry.callbacks[cachedCallbackKey] as? CertSignCallback)?.let { callback ->
            transactionId?.let { callback.onCertRegistered(it, isSuccess) }
        }
        (activity as? TechFinMainActivity)?.finishAfterDelay()
    }

    private fun onSuccess() {
        notifyResult(true)
    }

    /**
     * A missing argument leaves its field untouched; the subject DN is resolved to a certificate
     * through NpkiManager, and the other two are copied as plain strings.
     */
    override fun checkArgs() {
        arguments?.let {
            it.getString("param_cert_subject_dn")?.let { subjectDN ->
                clickedCert = NpkiManager.findCertBySubjectDn(subjectDN)
                Logger.debug("NPKIKeyPadFragment", "onCreate clicked subjectDN ${clickedCert?.subjectDn}")
            }
            it.getString(PARAM_TRANSACTION_ID)?.let { s -> transactionId = s }
            it.getString(PARAM_CACHED_CALLBACK_KEY)?.let { s -> cachedCallbackKey = s }
        }
    }

    override fun observeUi() {
        npkiCertSignViewModel.run {
            // A true value asks for re-entry, and confirming the dialog clears both the shown text
            // and the keypad input through ClearInputClickListener.
            certSelectRequired.observe(this@NPKIKeyPadForCertSignFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    it?.let {
                        if (it as Boolean) {
                            context?.let {
                                TechfinAlertDialog(it)
                                    .setMessage(R.string.keypad_retry_message)
                                    .setPositiveButton(R.string.confirm, ClearInputClickListener(this@NPKIKeyPadForCertSignFragment))
                                    .show()
                            }
                        }
                    }
                }
            })
            invalidInput.observe(this@NPKIKeyPadForCertSignFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    // Null and false values are ignored in each of these observers; only true
                    // acts.
                    it?.let {
                        if (it as Boolean) {
                            val toast: Toast = Toast.makeText(
                                context,
                                R.string.keypad_input_error_message,
                                Toast.LENGTH_SHORT
                            )
                            toast.setToastGravity(Gravity.CENTER_VERTICAL)
                            // Brings the keypad back so the user can type the password again.
                            showKeypad(true)
                        }
                    }
                }
            })
            lengthError.observe(this@NPKIKeyPadForCertSignFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    it?.let {
                        if (it as Boolean) {
                            val toast: Toast = Toast.makeText(
                                context,
                                R.string.keypad_length_error_msg,
                                Toast.LENGTH_SHORT
                            )
                            toast.setToastGravity(Gravity.CENTER_VERTICAL)
                            showKeypad(true)
                        }
                    }
                }
            })
            // 인증서 검증 성공
            certVerified.observe(this@NPKIKeyPadForCertSignFragment, object : Observer<Any?> {
                // Only a true value counts as success and leads to the callback report and the
                // activity finish.
                override fun onChanged(it: Any?) {
                    it?.let {
                        if (it as Boolean) {
                            onSuccess()
                        }
                    }
                }
            })
            // 기타 오류
            error.observe(this@NPKIKeyPadForCertSignFragment, object : Observer<Any?> {
                override fun onChanged(it: Any?) {
                    it?.let {
                        // An InvalidCertException shows its own message, or the invalid-cert text
                        // when it has none; any other throwable gets the default error message.
                        if (it is InvalidCertException) {
                            showErrorMessage(it.message ?: getStringRes(R.string.invalid_cert_message))
                        } else {
                            showGenericError()
                        }
                    }
                }
            })
        }
    }

    /**
     * Without a transaction id the keypad result is dropped and the view model is never asked to
     * verify it.
     */
    override fun done(data: Intent?) {
        transactionId?.let {
            npkiCertSignViewModel.done(
                data,
                it,
            )
        }
    }

    companion object {
        /**
         * Dismisses the dialog, then pops this fragment off the back stack.
         */
        private fun onDialogConfirmed(
            fragment: NPKIKeyPadForCertSignFragment,
            it: DialogInterface,
            which: Int
        ) {
            it.dismiss()
            fragment.popupBackStack()
        }

        /** 미리 등록해놓은 콜백을 꺼내서 사용하기 위한 키 */
        const val PARAM_CACHED_CALLBACK_KEY = "param_cached_callback_key"

        /**
         * Argument key for the id that notifyResult passes back to the callback.
         */
        const val PARAM_TRANSACTION_ID = "param_transaction_id"
    }
}
