/*
 * Password keypad screen for exporting a chosen certificate. checkArgs reads the subject DN,
 * transaction id, cached callback key and export type from the arguments. done then hands the
 * keypad result to a view model that checks it. observeUi turns the view model's LiveData into UI:
 * wrong passwords are counted and block the user at five, errors show a dialog that leaves the
 * screen, and success opens the export screen through the host activity. The view model is built
 * lazily from clickedCert, so the arguments must be read before it is first used.
 */
package com.naver.android.techfinlib.certsign.keypad

import android.content.DialogInterface
import android.content.DialogInterface.OnClickListener
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.certsign.exception.InvalidCertException
import com.naver.android.techfinlib.extension.getStringRes
import com.naver.android.techfinlib.register.NpkiCopyType
import com.naver.android.techfinlib.register.keypad.NPKIKeyPadFragment
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.setToastGravity
import com.naver.android.techfinlib.widget.TechfinAlertDialog
import logging.Logger
import npki.NpkiManager

class NPKIKeyPadForCertExportFragment : NPKIKeyPadFragment() {
    /**
     * ViewModelProvider calls this factory only when no view model is stored for this fragment
     * yet. The clickedCert captured at that moment stays in the view model even if the field
     * changes later.
     */
    private val npkiCertExportViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return NPKIKeyPadForCertExportViewModel(certManager, clickedCert) as T
            }
        }).get(NPKIKeyPadForCertExportViewModel::class.java)
    }
    /**
     * Read by moveToNpkiExport. If the argument was missing, that read throws because the property
     * was never set.
     */
    private lateinit var cachedCallbackKey: String
    /**
     * Stays PHONE when the argument is missing or is not an NpkiCopyType.
     */
    private var npkiExportType: NpkiCopyType = NpkiCopyType.PHONE
    override var backClickCode: String = "cert.outmback"


    override fun checkArgs() {
        arguments?.let{
            it.getString("param_cert_subject_dn")?.let {
                // If clickedCert ends up null, moveToNpkiExport later does nothing.
                clickedCert = NpkiManager.getCertificate(it)

                Logger.debug("NPKIKeyPadFragment", "onCreate clicked subjectDN ${clickedCert?.subjectDn}")
            }
            it.getString(PARAM_TRANSACTION_ID)?.let {
                transactionId = it
            }
            it.getString(PARAM_CACHED_CALLBACK_KEY)?.let {
                cachedCallbackKey = it
            }
            (it.getSerializable("param_export_type") as? NpkiCopyType)?.let {
                npkiExportType = it
            }
        }
    }

    /**
     * Without a transaction id the keypad input is dropped, but the click log is still sent.
     */
    override fun done(data: Intent?) {
        transactionId?.let {
            npkiCertExportViewModel.submit(data, it)
        }
        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), getPasswordTypingClickCode())
    }

    override fun observeUi() {
        npkiCertExportViewModel.apply {
            invalidPassword.observe(this@NPKIKeyPadForCertExportFragment, Observer {
                if(it == true) {
                    // passwordFailCount comes from the base keypad fragment and grows by one for
                    // each wrong password the view model reports.
                    passwordFailCount++
                    // the user is blocked after the fifth wrong password
                    if(passwordFailCount >= 5) {
                        successBlockUser()
                    } else {
                        // For failures one to four, the dialog shows the running count; for
                        // example, the third wrong password shows 3. Confirming clears the input.
                        val dialog = TechfinAlertDialog(requireContext())
                            .setMessage(requireContext().getString(R.string.password_fail_count, passwordFailCount))
                            .setPositiveButton(R.string.confirm, ClearInputListener(this@NPKIKeyPadForCertExportFragment))
                        dialog.show()
                    }
                }
            })
            emptyInput.observe(this@NPKIKeyPadForCertExportFragment, Observer {
                if (it == true) {
                    val toast = Toast.makeText(context, R.string.empty_password_msg, Toast.LENGTH_SHORT)
                    toast.setToastGravity(Gravity.CENTER_VERTICAL)
                    showKeypad(true)
                }

            })
            lengthInvalid.observe(this@NPKIKeyPadForCertExportFragment, Observer {
                if (it == true) {
                    val toast = Toast.makeText(context, R.string.invalid_password_length_msg, Toast.LENGTH_SHORT)
                    toast.setToastGravity(Gravity.CENTER_VERTICAL)
                    showKeypad(true)
                }
            })
            // A null value means no error and is ignored. An InvalidCertException shows its own
            // message, or the invalid-cert text when it has none. Any other error shows the
            // generic export failure text.
            error.observe(this@NPKIKeyPadForCertExportFragment, Observer {
                when (it) {
                    null -> {}
                    is InvalidCertException -> exportFailed(it.message ?: getStringRes(R.string.invalid_cert_msg))
                    else -> showExportError()
                }
            })
            done.observe(this@NPKIKeyPadForCertExportFragment, Observer {
                if (it == true) {
                    moveToNpkiExport()
                }
            })
        }
    }

    fun moveToNpkiExport() {
        // Both the certificate and the transaction id must be set, or nothing happens. The host
        // must be a TechFinMainActivity, or the cast throws.
        clickedCert?.let { cert ->
            transactionId?.let { transactionId ->
                (activity as TechFinMainActivity).showNpkiExport(transactionId, cert.subjectDn, cachedCallbackKey, npkiExportType)
            }
        }
    }

    fun exportFailed(message: String) {
        showMessageDialog(message)
    }

    fun showExportError() {
        showMessageDialog(getStringRes(R.string.cert_export_fail_msg))
    }

    fun showMessageDialog(message: String) {
        TechfinAlertDialog(requireContext()).apply {
            setMessage(message)
            // Confirming dismisses the dialog and pops the back stack, so both error paths leave
            // the keypad screen.
            setPositiveButton(R.string.confirm) { dialog, _ ->
                dialog.dismiss()
                this@NPKIKeyPadForCertExportFragment.popupBackStack()
            }
            show()
        }
    }

    fun getPasswordTypingClickCode(): String {
        return "cert.outmpwtyping"
    }

    companion object {
        const val PARAM_TRANSACTION_ID = "param_transaction_id"
        const val PARAM_CACHED_CALLBACK_KEY = "param_cached_callback_key"
    }

    /**
     * Resets both the fragment's input text and the keypad state, so the user can retype the
     * password from scratch after a wrong attempt.
     */
    class ClearInputListener(private val fragment: NPKIKeyPadForCertExportFragment) : OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            fragment.clearInputText()
            fragment.keypadControll.clearInput()
            fragment.keypadControll.changeKeyPadType(5)
        }
    }
}
