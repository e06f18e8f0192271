/*
 * Runs a screen that exports a stored certificate to a PC or a phone once the user types a code in
 * three parts of four characters each. onCreate reads the arguments into npkiExportType, subjectDn
 * and the callback keys, and starts the view model observers. onCreateView inflates one layout and
 * binds four bindings to it. onActivityCreated then fills in the texts, adds text watchers for the
 * active type only, throttles the button and shows the matching layout. Each keystroke refreshes
 * the check captions and the button. A tap exports the joined code through the view model, and a
 * success shows a dialog that reports through the shared callback and finishes the activity.
 */
package com.naver.android.techfinlib.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider

import com.naver.android.techfinlib.R
import com.naver.android.techfinlib.TechFinMainActivity
import com.naver.android.techfinlib.TechfinNClicks
import com.naver.android.techfinlib.extension.addToAutoDisposeBag
import com.naver.android.techfinlib.extension.visible
import com.naver.android.techfinlib.fromHtml2
import com.naver.android.techfinlib.hideKeyboard
import com.naver.android.techfinlib.showKeyboard
import com.naver.android.techfinlib.model.RelayType
import com.naver.android.techfinlib.model.TechFinLcsCode
import com.naver.android.techfinlib.certsign.CertSignCallback
import com.naver.android.techfinlib.common.AnalyticsTrackerHolder
import com.naver.android.techfinlib.common.TokenHolder
import com.naver.android.techfinlib.repository.NClicksRepository
import com.naver.android.techfinlib.repository.RaonCertRepository
import com.naver.android.techfinlib.utils.LifecycleDisposables
import com.naver.android.techfinlib.utils.SharedCallbackRegistry
import com.naver.android.techfinlib.widget.TechfinAlertDialog

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

import logging.Logger

import java.util.concurrent.TimeUnit

import com.jakewharton.rxbinding2.view.RxView

import npki.NpkiManager

import ui.binding2.ConstraintButtonBinding
import ui.binding2.EditFormBinding
import ui.binding2.ExtendedFormBinding
import ui.binding2.ItemBinding

class NPKIExportFragment : BaseRegisterFragment(), View.OnClickListener {
    /**
     * Lazy, so requireContext() runs only on first use. ViewModelFactory reads this when the view
     * model is first created.
     */
    val npkiImportRepository: RaonCertRepository by lazy { RaonCertRepository(requireContext()) }
    private val disposables: LifecycleDisposables = LifecycleDisposables()
    /**
     * Kept apart from disposables so onDestroyView can drop the click stream of the old view,
     * because onActivityCreated subscribes again for every new view.
     */
    private var clickDisposable: Disposable? = null
    /**
     * Lazy. Its first use is observeUi in onCreate, which builds it through ViewModelFactory.
     */
    val viewModel: NPKIExportViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this)).get(NPKIExportViewModel::class.java)
    }

    /**
     * Backing store for titleName. When it is null or empty the getter falls back to the PC title.
     */
    private var titleNameValue: String? = null
    /**
     * Back click code for analytics. onClick resets it from npkiExportType before sending it.
     */
    override var backClickCode: String = "cert.outpcodeback"

    /**
     * These are valid only between onCreateView and onDestroyView. The non-null getters throw
     * outside that window.
     */
    private var _binding: ConstraintButtonBinding? = null
    val binding get() = _binding!!
    private var footerBinding: ItemBinding? = null
    private val requireFooterBinding get() = footerBinding!!
    private var _exportToPcBinding: EditFormBinding? = null
    val exportToPcBinding get() = _exportToPcBinding!!
    private var _exportToPhoneBinding: ExtendedFormBinding? = null
    val exportToPhoneBinding get() = _exportToPhoneBinding!!

    /**
     * Chooses the layout, the input set, the watchers and the click codes. checkArgs sets it
     * before any view exists, and it defaults to PC.
     */
    var npkiExportType: NpkiCopyType = NpkiCopyType.PC

    /**
     * Used to look up the certificate at export. If it is null, exportCert returns before the view
     * model is called.
     */
    private var subjectDn: String? = null

    //region Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView and onActivityCreated, because both branch on
        // npkiExportType.
        checkArgs()
        observeUi()
        disposables.bind(lifecycle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ConstraintButtonBinding.inflate(layoutInflater, container, false)
        // All three extra bindings bind the same inflated root, so they refer to views inside the
        // one layout.
        footerBinding = ItemBinding.bind(binding.root)
        _exportToPcBinding = EditFormBinding.bind(binding.root)
        _exportToPhoneBinding = ExtendedFormBinding.bind(binding.root)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindTexts()
        // The result comes back through availableLiveData. An explicit false there calls
        // clearUiState.
        viewModel.updateAvailability()

        /**
         * 1초에 한번씩 클릭이 동작할 수 있도록 체크한다.
         */
        RxView.clicks(binding.button)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribeBy {
                // exportCert checks the code again, so a tap with an incomplete code does nothing.
                exportCert()
            }
            .also { clickDisposable = it }
            .addToAutoDisposeBag(disposables)

        requireFooterBinding.iconImage.setOnClickListener(this)

        // Runs after bindTexts so the watchers are already attached when the first input gets
        // focus.
        updateLayout()
        AnalyticsTrackerHolder.value?.trackScreen("MYMONEY_CERTCOPY")
        // The screen report uses RelayType.pc for PC and RelayType.mobile for PHONE.
        TokenHolder.provider?.reportScreen(
            TechFinLcsCode.certificateOut(
                if (npkiExportType == NpkiCopyType.PC) RelayType.pc else RelayType.mobile
            )
        )
    }

    override fun onClick(v: View?) {
        when (v) {
            requireFooterBinding.iconImage -> {
                // The registered callback gets false as isCancel, and then the base back handling
                // runs. The click code is picked and sent afterwards.
                onRegisterFinished(false)
                callOnBackButton()
                backClickCode = when (npkiExportType) {
                    NpkiCopyType.PC -> "cert.outpcodeback"
                    NpkiCopyType.PHONE -> "cert.outmcodeback"
                }
                NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), backClickCode)
            }
            else -> Unit
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Also cleared here, and not only at the end of the lifecycle, because a recreated view
        // subscribes again. The bindings are set to null so the destroyed view hierarchy is not
        // kept.
        clickDisposable?.dispose()
        clickDisposable = null
        _binding = null
        footerBinding = null
        _exportToPcBinding = null
        _exportToPhoneBinding = null
    }
    //endregion

    //region UI

    fun updateLayout() {
        val layoutPc: ConstraintLayout =
            binding.root.findViewById(R.id.layout_pc)
        val layoutPhone: ConstraintLayout =
            binding.root.findViewById(R.id.layout_phone)

        // Both containers are hidden first, so only the one for the current type is visible after
        // the when.
        layoutPc.visible = false
        layoutPhone.visible = false

        when (npkiExportType) {
            NpkiCopyType.PC -> {
                layoutPc.visible = true
                exportToPcBinding.firstInput.showKeyboard()
            }
            NpkiCopyType.PHONE -> {
                layoutPhone.visible = true
                exportToPhoneBinding.firstInput.showKeyboard()
            }
        }
    }

    /**
     * Fills the labels of both layouts whatever the type, turning HTML string resources into text
     * with fromHtml2. It then attaches watchers only for the active type.
     */
    fun bindTexts() {
        exportToPhoneBinding.tenthLabel.text =
            getString(R.string.export_cert_phone_info_text01).fromHtml2()
        exportToPhoneBinding.thirdLabel.text =
            getString(R.string.cert_ex_phone_info_sub_content_text01).fromHtml2()

        exportToPhoneBinding.fourthLabel.text =
            getString(R.string.cert_ex_phone_info_sub_content_text02_0).fromHtml2()
        exportToPhoneBinding.fifthLabel.text =
            getString(R.string.cert_ex_phone_info_sub_content_text02_1).fromHtml2()
        exportToPhoneBinding.sixthLabel.text =
            getString(R.string.cert_ex_phone_info_sub_content_text02_2).fromHtml2()
        exportToPhoneBinding.seventhLabel.text =
            getString(R.string.cert_ex_phone_info_sub_content_text02_3).fromHtml2()

        exportToPhoneBinding.eleventhLabel.text =
            getString(R.string.cert_ex_phone_info_text02).fromHtml2()
        exportToPhoneBinding.twelfthLabel.text =
            getString(R.string.cert_ex_phone_info_text03).fromHtml2()
        exportToPhoneBinding.thirteenthLabel.text =
            getString(R.string.export_cert_phone_info_text04).fromHtml2()

        exportToPcBinding.titleLabel.text =
            getString(R.string.cert_info_sub_content_text01).fromHtml2()
        exportToPcBinding.subtitleLabel.text =
            getString(R.string.cert_info_sub_content_text02).fromHtml2()
        exportToPcBinding.fourthCaption.text =
            getString(R.string.cert_info_text02).fromHtml2()
        exportToPcBinding.fifthCaption.text =
            getString(R.string.export_cert_pc_info_text03).fromHtml2()
        exportToPcBinding.sixthCaption.text =
            getString(R.string.export_cert_pc_info_text04).fromHtml2()
        bindTextWatchers()
    }

    fun bindTextWatchers() {
        when (npkiExportType) {
            NpkiCopyType.PC -> bindPcTextWatchers()
            NpkiCopyType.PHONE -> bindPhoneTextWatchers()
        }
    }

    /**
     * Moves focus on automatically. When the first input reaches four characters, focus goes to
     * the second, and when the second does, focus goes to the third. The third input only
     * refreshes state. Tapping a value view focuses its input.
     */
    fun bindPcTextWatchers() {
        val doNextAfterFirstInputComplete =
            { focusAndShowKeyboard(exportToPcBinding.secondInput) }

        val doNextAfterSecondInputComplete =
            { focusAndShowKeyboard(exportToPcBinding.thirdInput) }

        exportToPcBinding.firstInput.addTextChangedListener(afterTextChanged = {
            if (CERT_CODE_LENGTH == it?.length) {
                doNextAfterFirstInputComplete.invoke()
            }

            refreshButtonState()
        })

        exportToPcBinding.secondInput.addTextChangedListener(afterTextChanged = {
            if (CERT_CODE_LENGTH == it?.length) {
                doNextAfterSecondInputComplete.invoke()
            }

            refreshButtonState()
        })

        exportToPcBinding.thirdInput.addTextChangedListener(afterTextChanged = {
            refreshButtonState()
        })

        exportToPcBinding.firstValue.setOnClickListener { focusAndShowKeyboard(exportToPcBinding.firstInput) }
        exportToPcBinding.secondValue.setOnClickListener {
            focusAndShowKeyboard(
                exportToPcBinding.secondInput
            )
        }
        exportToPcBinding.thirdValue.setOnClickListener { focusAndShowKeyboard(exportToPcBinding.thirdInput) }
    }

    override fun callOnBackButton() {
        // Hides the keyboard from the first input of the active layout before the base class
        // handles back.
        when (npkiExportType) {
            NpkiCopyType.PC -> {
                exportToPcBinding.firstInput.hideKeyboard()
            }
            NpkiCopyType.PHONE -> {
                exportToPhoneBinding.firstInput.hideKeyboard()
            }
        }
        super.callOnBackButton()
    }

    /**
     * Same auto-advance and refresh logic as bindPcTextWatchers, but wired to the phone layout.
     */
    fun bindPhoneTextWatchers() {
        val doNextAfterFirstInputComplete =
            { focusAndShowKeyboard(exportToPhoneBinding.secondInput) }

        val doNextAfterSecondInputComplete =
            { focusAndShowKeyboard(exportToPhoneBinding.thirdInput) }

        exportToPhoneBinding.firstInput.addTextChangedListener(afterTextChanged = {
            if (CERT_CODE_LENGTH == it?.length) {
                doNextAfterFirstInputComplete.invoke()
            }

            refreshButtonState()
        })

        exportToPhoneBinding.secondInput.addTextChangedListener(afterTextChanged = {
            if (CERT_CODE_LENGTH == it?.length) {
                doNextAfterSecondInputComplete.invoke()
            }

            refreshButtonState()
        })

        exportToPhoneBinding.thirdInput.addTextChangedListener(afterTextChanged = {
            refreshButtonState()
        })

        exportToPhoneBinding.firstValue.setOnClickListener {
            focusAndShowKeyboard(
                exportToPhoneBinding.firstInput
            )
        }
        exportToPhoneBinding.secondValue.setOnClickListener {
            focusAndShowKeyboard(
                exportToPhoneBinding.secondInput
            )
        }
        exportToPhoneBinding.thirdValue.setOnClickListener {
            focusAndShowKeyboard(
                exportToPhoneBinding.thirdInput
            )
        }
    }

    override var titleName: String?
        set(value) {
            titleNameValue = value
        }
        get() {
            // Returns the PC title when no value is set. Returns null while detached, because
            // context is null then.
            return if (titleNameValue.isNullOrEmpty()) {
                context?.getString(R.string.export_cert_pc_title)
            } else {
                titleNameValue
            }
        }

    fun clearUiState() {}

    fun showMessage(message: String?) {
        when {
            message.isNullOrEmpty() -> Unit
            else -> message.length
        }
    }

    /**
     * 입력 UI를 활성화 시켜 키보드가 올라오도록 한다.
     */
    fun focusAndShowKeyboard(editText: EditText) {
        editText.requestFocus()
        editText.showKeyboard()
        // Puts the cursor at the end so further typing appends to the existing text.
        editText.setSelection(editText.length())
    }
    //endregion

    //region Props

    private fun checkArgs() {
        // Without arguments this returns early and npkiExportType stays PC.
        val bundle = this.arguments ?: return

        // Both fields come from BaseRegisterFragment. Together they later select and call the
        // shared callback.
        this.transactionId = bundle.getString(TRANSACTION_ID_KEY)
        this.selectedCorpId = bundle.getString(CALLBACK_KEY_KEY)
        subjectDn = bundle.getString(SUBJECT_DN_KEY)

        // A missing value, or a value of another type, falls back to PC.
        npkiExportType = (bundle.getSerializable(EXPORT_TYPE_KEY) as? NpkiCopyType) ?: NpkiCopyType.PC

        // Goes through the setter, so titleNameValue holds the title for the chosen type.
        titleName = if (npkiExportType == NpkiCopyType.PHONE) {
            getString(R.string.export_cert_phone_title)
        } else {
            getString(R.string.export_cert_pc_title)
        }
    }

    /**
     * The confirm button reports true through finishWithCertResult, then closes the dialog.
     */
    fun showSuccessDialog() {
        TechfinAlertDialog(requireContext())
            .setMessage(getString(R.string.msg_npki_export_success))
            .setPositiveButton("확인") { dialog, _ ->
                finishWithCertResult(true)
                dialog.dismiss()
            }
            .show()
    }

    //endregion

    //region View Model

    fun observeUi() {
        // Observers use the fragment as lifecycle owner and are registered in onCreate, so they
        // outlive any single view.
        viewModel.apply {
            messageLiveData.observe(this@NPKIExportFragment) {
                showMessage(it)
            }

            // Null errors are ignored. A non-null error logs errCode and shows the error dialog.
            errorLiveData.observe(this@NPKIExportFragment) {
                it?.let {
                    Logger.logWarning("Raon Module onErrorCode = ${it.errCode}")
                    showErrorDialog3(it)
                }
            }

            exportSuccess.observe(this@NPKIExportFragment) {
                // Any non-null value shows the success dialog, whatever that value is.
                it?.let {
                    showSuccessDialog()
                }
            }

            availableLiveData.observe(this@NPKIExportFragment) {
                // Only an explicit false clears the UI. Null and true are ignored.
                if (it == false) {
                    clearUiState()
                }
            }
        }
    }

    fun exportCert() {
        // This check is repeated here because the throttled button stream can fire even after the
        // inputs change.
        if (!isCertCodeComplete()) return

        val certCode = getCertPassword()
        // With no subject DN this returns, so neither the export nor the completion click event
        // happens.
        val certificate = NpkiManager.getCertificate(subjectDn ?: return)
        viewModel.exportCertification(certificate, certCode)

        NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), getCompleteClickCode())
    }

    //endregion

    fun isCertCodeComplete(): Boolean = when (npkiExportType) {
        NpkiCopyType.PC -> {
            // Every one of the three inputs must hold exactly four characters.
            exportToPcBinding.firstInput.length() == CERT_CODE_LENGTH && exportToPcBinding.secondInput.length() == CERT_CODE_LENGTH && exportToPcBinding.thirdInput.length() == CERT_CODE_LENGTH
        }
        NpkiCopyType.PHONE -> {
            exportToPhoneBinding.firstInput.length() == CERT_CODE_LENGTH && exportToPhoneBinding.secondInput.length() == CERT_CODE_LENGTH && exportToPhoneBinding.thirdInput.length() == CERT_CODE_LENGTH
        }
    }

    /**
     * Joins the three parts in order. For example, "1234", "5678" and "9012" give "123456789012".
     * exportCert calls it only after isCertCodeComplete passes.
     */
    fun getCertPassword(): String = when (npkiExportType) {
        NpkiCopyType.PC -> exportToPcBinding.firstInput.text.toString() + exportToPcBinding.secondInput.text.toString() + exportToPcBinding.thirdInput.text.toString()
        NpkiCopyType.PHONE -> exportToPhoneBinding.firstInput.text.toString() + exportToPhoneBinding.secondInput.text.toString() + exportToPhoneBinding.thirdInput.text.toString()
    }

    fun getCompleteClickCode(): String {
        return if (npkiExportType == NpkiCopyType.PC) {
            "cert.outpcomplete"
        } else {
            "cert.outmcomplete"
        }
    }

    /**
     * Called from every afterTextChanged listener of the active layout.
     */
    fun refreshButtonState() {
        when (npkiExportType) {
            NpkiCopyType.PC -> refreshPcState()
            NpkiCopyType.PHONE -> refreshPhoneState()
        }
    }

    fun refreshPcState() {
        updatePcCheckState()
        updatePcButton()
    }

    fun refreshPhoneState() {
        updatePhoneCheckState()
        updatePhoneButton()
    }

    fun updatePcButton() {
        // Enabled only for a complete code. While the code stays complete, each further text
        // change hides the keyboard and sends the typing event again.
        binding.button.isEnabled = isCertCodeComplete()
        if (isCertCodeComplete()) {
            exportToPcBinding.thirdInput.hideKeyboard()
            NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), "cert.outpcodetyping")
        }
    }

    fun updatePhoneButton() {
        binding.button.isEnabled = isCertCodeComplete()
        if (isCertCodeComplete()) {
            exportToPhoneBinding.thirdInput.hideKeyboard()
            NClicksRepository.sendNClick(TechfinNClicks.getNsCode(), "cert.outmcodetyping")
        }
    }

    fun updatePcCheckState() {
        // Each check caption is enabled once its input holds four characters. The third input has
        // no caption here.
        exportToPcBinding.seventhCaption.isEnabled = exportToPcBinding.firstInput.length() == CERT_CODE_LENGTH
        exportToPcBinding.eighthCaption.isEnabled = exportToPcBinding.secondInput.length() == CERT_CODE_LENGTH
    }

    fun updatePhoneCheckState() {
        // Phone counterpart of updatePcCheckState, using the fourteenth and fifteenth labels.
        exportToPhoneBinding.fourteenthLabel.isEnabled = exportToPhoneBinding.firstInput.length() == CERT_CODE_LENGTH
        exportToPhoneBinding.fifteenthLabel.isEnabled = exportToPhoneBinding.secondInput.length() == CERT_CODE_LENGTH
    }

    /**
     * Looks up the callback by selectedCorpId. Nothing is called if either key is null or the
     * entry is not a CertSignCallback.
     */
    override fun onRegisterFinished(isCancel: Boolean) {
        (selectedCorpId?.let { SharedCallbackRegistry.callbacks[it] } as? CertSignCallback)?.let { callback ->
            transactionId?.let { callback.onCompleted(it, isCancel) }
        }
    }

    /**
     * Does the same lookup and reports result. It then finishes the host only if it is a
     * TechFinMainActivity.
     */
    fun finishWithCertResult(result: Boolean) {
        (selectedCorpId?.let { SharedCallbackRegistry.callbacks[it] } as? CertSignCallback)?.let { callback ->
            transactionId?.let { callback.onCompleted(it, result) }
        }
        (activity as? TechFinMainActivity)?.finishAfterDelay()
    }

    companion object {
        const val TRANSACTION_ID_KEY = "param_transaction_id"
        const val SUBJECT_DN_KEY = "param_subject_dn"
        const val CALLBACK_KEY_KEY = "param_cached_callback_key"
        const val EXPORT_TYPE_KEY = "param_export_type"
        /**
         * Characters per input. A full code is 3 × 4 = 12 characters.
         */
        const val CERT_CODE_LENGTH = 4
    }
}
